/*
 * Writes each Sticker_metum to the list writer in list order as a nested object through its own
 * marshaller; a null list writes no items.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object StickerInfoMetaWriter : Function2<List<ContentsVenuePageQuery.Sticker_metum>?, ListItemWriter, Unit> {
  override fun invoke(list: List<ContentsVenuePageQuery.Sticker_metum>?, listItemWriter: ListItemWriter): Unit {
    list?.forEach {
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
