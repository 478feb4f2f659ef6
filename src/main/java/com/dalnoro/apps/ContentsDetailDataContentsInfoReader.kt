/*
 * Wraps Contents_info.invoke as a function object so that ContentsDetailDataContentsInfoListReader
 * can pass it to readObject for each list entry.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseReader
import com.dalnoro.apps.ContentsDetailPageQuery.Contents_info

internal object ContentsDetailDataContentsInfoReader :
    Function1<ResponseReader, Contents_info> {
  override fun invoke(reader: ResponseReader): Contents_info = Contents_info.invoke(reader)
}
