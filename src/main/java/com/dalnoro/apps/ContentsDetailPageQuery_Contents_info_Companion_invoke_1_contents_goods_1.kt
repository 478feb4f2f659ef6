package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseReader
import com.dalnoro.apps.ContentsDetailPageQuery.Contents_good

/**
 * Reads each contents_goods list entry as an object, passing the nested reader to the
 * single-object mapper above.
 */
internal object ContentsDetailPageQuery_Contents_info_Companion_invoke_1_contents_goods_1 :
    Function1<ResponseReader.ListItemReader, Contents_good> {
  override fun invoke(reader: ResponseReader.ListItemReader): Contents_good =
      reader.readObject<Contents_good>(
    ContentsDetailPageQuery_Contents_info_Companion_invoke_1_contents_goods_1_1
  )
}
