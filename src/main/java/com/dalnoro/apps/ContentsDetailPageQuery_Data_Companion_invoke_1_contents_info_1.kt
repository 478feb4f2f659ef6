package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseReader
import com.dalnoro.apps.ContentsDetailPageQuery.Contents_info

/**
 * Reads each contents_info list entry as an object, passing the nested reader to the single-object
 * mapper above.
 */
internal object ContentsDetailPageQuery_Data_Companion_invoke_1_contents_info_1 :
    Function1<ResponseReader.ListItemReader, Contents_info> {
  override fun invoke(reader: ResponseReader.ListItemReader): Contents_info =
      reader.readObject<Contents_info>(
    ContentsDetailPageQuery_Data_Companion_invoke_1_contents_info_1_1
  )
}
