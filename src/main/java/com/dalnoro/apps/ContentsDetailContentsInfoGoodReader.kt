/*
 * Wraps Contents_good.invoke as a function object so that ContentsDetailContentsInfoGoodsReader
 * can pass it to readObject for each list entry.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseReader
import com.dalnoro.apps.ContentsDetailPageQuery.Contents_good

internal object ContentsDetailContentsInfoGoodReader :
    Function1<ResponseReader, Contents_good> {
  override fun invoke(reader: ResponseReader): Contents_good = Contents_good.invoke(reader)
}
