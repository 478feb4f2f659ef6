/*
 * Reads one Contents_lang1 item of a response list as a nested object, with ContentsLang1Reader
 * building its fields.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContentsLang1ListReader : (ResponseReader.ListItemReader) -> MainPageQuery.Contents_lang1 {
  public override fun invoke(reader: ResponseReader.ListItemReader): MainPageQuery.Contents_lang1 =
      reader.readObject<MainPageQuery.Contents_lang1>(ContentsLang1Reader)
}
