/*
 * Function object building a Contents_lang from a response reader; ContentsLangListReader applies
 * it to each list item.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContentsLangReader : (ResponseReader) -> MainPageQuery.Contents_lang {
  public override fun invoke(reader: ResponseReader): MainPageQuery.Contents_lang =
      MainPageQuery.Contents_lang(reader)
}
