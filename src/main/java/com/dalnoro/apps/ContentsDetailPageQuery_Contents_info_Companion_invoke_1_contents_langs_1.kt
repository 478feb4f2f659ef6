package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseReader
import com.dalnoro.apps.ContentsDetailPageQuery.Contents_lang

/**
 * Reads each contents_langs list entry as an object, passing the nested reader to the
 * single-object mapper above.
 */
internal object ContentsDetailPageQuery_Contents_info_Companion_invoke_1_contents_langs_1 :
    Function1<ResponseReader.ListItemReader, Contents_lang> {
  override fun invoke(reader: ResponseReader.ListItemReader): Contents_lang =
      reader.readObject<Contents_lang>(
    ContentsDetailPageQuery_Contents_info_Companion_invoke_1_contents_langs_1_1
  )
}
