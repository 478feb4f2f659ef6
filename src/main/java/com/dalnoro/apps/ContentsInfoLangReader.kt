/*
 * Wraps Contents_lang.invoke as a function object so ContentsInfoLangsReader can hand it to
 * readObject as the per-item reader.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContentsInfoLangReader : Function1<ResponseReader, ContentsVenuePageQuery.Contents_lang> {
  override fun invoke(reader: ResponseReader): ContentsVenuePageQuery.Contents_lang = ContentsVenuePageQuery.Contents_lang.invoke(reader)
}
