package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseReader
import com.dalnoro.apps.ContentsDetailPageQuery.Contents_video_lang

/**
 * Reads each contents_video_langs list entry as an object, passing the nested reader to
 * ContentsDetailContentsVideoLangReader.
 */
internal object ContentsDetailContentsVideoLangsReader :
    Function1<ResponseReader.ListItemReader, Contents_video_lang> {
  /**
   * Each entry is read through its nested object reader, one Contents_video_lang per entry, in
   * list order.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): Contents_video_lang =
      reader.readObject<Contents_video_lang>(
    ContentsDetailContentsVideoLangReader
  )
}
