package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseReader
import com.dalnoro.apps.ContentsDetailPageQuery.Contents_lang

/**
 * Reads each contents_langs list entry as an object, passing the nested reader to
 * ContentsDetailContentsInfoLangReader.
 */
internal object ContentsDetailContentsInfoLangsReader :
    Function1<ResponseReader.ListItemReader, Contents_lang> {
  /**
   * Each entry is read through its nested object reader, one Contents_lang per entry, in list
   * order.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): Contents_lang =
      reader.readObject<Contents_lang>(
    ContentsDetailContentsInfoLangReader
  )
}
