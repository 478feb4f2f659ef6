/*
 * Writes every Contents_lang1 of the list as a nested object through its own marshaller, in list
 * order; a null list writes nothing.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ContentsLang1ListWriter : (List<MainPageQuery.Contents_lang1>?, ResponseWriter.ListItemWriter) -> Unit {
  public override fun invoke(
    list: List<MainPageQuery.Contents_lang1>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
      list?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
