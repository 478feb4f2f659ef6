package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseReader
import com.dalnoro.apps.ContentsDetailPageQuery.Contents_good

/**
 * Reads each contents_goods list entry as an object, passing the nested reader to
 * ContentsDetailContentsInfoGoodReader.
 */
internal object ContentsDetailContentsInfoGoodsReader :
    Function1<ResponseReader.ListItemReader, Contents_good> {
  /**
   * Each entry is read through its nested object reader, one Contents_good per entry, in list
   * order.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): Contents_good =
      reader.readObject<Contents_good>(
    ContentsDetailContentsInfoGoodReader
  )
}
