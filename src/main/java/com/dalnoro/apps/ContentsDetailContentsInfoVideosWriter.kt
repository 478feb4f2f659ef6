/*
 * Writes a list of Contents_video into an Apollo list writer as one object item per element, using
 * each element's own marshaller.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseWriter
import com.dalnoro.apps.ContentsDetailPageQuery.Contents_video

internal object ContentsDetailContentsInfoVideosWriter :
    Function2<List<Contents_video>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<Contents_video>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null list writes no items, and items keep the list's order.
    list?.forEach { value: Contents_video ->
      listItemWriter.writeObject(value.marshaller())
    }
  }
}
