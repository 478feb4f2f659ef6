/*
 * Writes each Sticker_info to the list writer in list order as a nested object through its own
 * marshaller; a null list writes no items.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object DataStickerInfoWriter : Function2<List<ContentsVenuePageQuery.Sticker_info>?, ListItemWriter, Unit> {
  override fun invoke(list: List<ContentsVenuePageQuery.Sticker_info>?, listItemWriter: ListItemWriter): Unit {
    list?.forEach {
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
