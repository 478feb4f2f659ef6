/*
 * Writes each Banner_lang of the list as a nested object through its own marshaller, in list
 * order; a null list writes no items.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseWriter

internal object BannerLangListWriter : (List<MainPageQuery.Banner_lang>?, ResponseWriter.ListItemWriter) -> Unit {
  public override fun invoke(
    list: List<MainPageQuery.Banner_lang>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
      list?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
