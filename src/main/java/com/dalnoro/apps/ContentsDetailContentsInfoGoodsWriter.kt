/*
 * Writes a list of Contents_good into an Apollo list writer as one object item per element, using
 * each element's own marshaller.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseWriter
import com.dalnoro.apps.ContentsDetailPageQuery.Contents_good

internal object ContentsDetailContentsInfoGoodsWriter :
    Function2<List<Contents_good>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<Contents_good>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null list writes no items, and items keep the list's order.
    list?.forEach { value: Contents_good ->
      listItemWriter.writeObject(value.marshaller())
    }
  }
}
