/*
 * Wraps Contents_info.invoke as a function object so DataContentsInfoListReader can hand it to
 * readObject as the per-item reader.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataContentsInfoReader : Function1<ResponseReader, ContentsVenuePageQuery.Contents_info> {
  override fun invoke(reader: ResponseReader): ContentsVenuePageQuery.Contents_info =
      ContentsVenuePageQuery.Contents_info.invoke(reader)
}
