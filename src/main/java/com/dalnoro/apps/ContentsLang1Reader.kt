/*
 * Function object building a Contents_lang1 from a response reader; ContentsLang1ListReader
 * applies it to each list item.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContentsLang1Reader : (ResponseReader) -> MainPageQuery.Contents_lang1 {
  public override fun invoke(reader: ResponseReader): MainPageQuery.Contents_lang1 =
      MainPageQuery.Contents_lang1(reader)
}
