/*
 * Writes each Sticker_lang to the list writer in list order as a nested object through its own
 * marshaller; a null list writes no items.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object StickerInfoLangsWriter : Function2<List<ContentsVenuePageQuery.Sticker_lang>?, ListItemWriter, Unit> {
  override fun invoke(list: List<ContentsVenuePageQuery.Sticker_lang>?, listItemWriter: ListItemWriter): Unit {
    list?.forEach {
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
