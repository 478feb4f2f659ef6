/*
 * Wraps Contents_lang.invoke as a function object so that ContentsDetailContentsInfoLangsReader
 * can pass it to readObject for each list entry.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseReader
import com.dalnoro.apps.ContentsDetailPageQuery.Contents_lang

internal object ContentsDetailContentsInfoLangReader :
    Function1<ResponseReader, Contents_lang> {
  override fun invoke(reader: ResponseReader): Contents_lang = Contents_lang.invoke(reader)
}
