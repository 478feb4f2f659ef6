/*
 * Writes every Contents_lang of the list as a nested object through its own marshaller, in list
 * order; a null list writes nothing.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ContentsLangListWriter : (List<MainPageQuery.Contents_lang>?, ResponseWriter.ListItemWriter) -> Unit {
  public override fun invoke(
    list: List<MainPageQuery.Contents_lang>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
      list?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
