/*
 * Writes a list of Contents_video_lang into an Apollo list writer as one object item per element,
 * using each element's own marshaller.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseWriter
import com.dalnoro.apps.ContentsDetailPageQuery.Contents_video_lang

internal object ContentsDetailContentsVideoLangsWriter :
    Function2<List<Contents_video_lang>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<Contents_video_lang>?, listItemWriter: ResponseWriter.ListItemWriter):
      Unit {
    // A null list writes no items at all, and the items keep the list's order.
    list?.forEach { value: Contents_video_lang ->
      listItemWriter.writeObject(value.marshaller())
    }
  }
}
