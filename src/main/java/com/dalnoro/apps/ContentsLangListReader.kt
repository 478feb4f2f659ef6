/*
 * Reads one Contents_lang item of a response list as a nested object, with ContentsLangReader
 * building its fields.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContentsLangListReader : (ResponseReader.ListItemReader) -> MainPageQuery.Contents_lang {
  public override fun invoke(reader: ResponseReader.ListItemReader): MainPageQuery.Contents_lang =
      reader.readObject<MainPageQuery.Contents_lang>(ContentsLangReader)
}
