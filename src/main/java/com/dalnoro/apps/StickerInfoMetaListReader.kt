/*
 * Reads one Sticker_metum list item as a nested object through StickerInfoMetaReader; if the item
 * reads as null, the !! throws instead of returning null.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object StickerInfoMetaListReader : Function1<ListItemReader, ContentsVenuePageQuery.Sticker_metum> {
  override fun invoke(reader: ListItemReader): ContentsVenuePageQuery.Sticker_metum =
      reader.readObject<ContentsVenuePageQuery.Sticker_metum>(StickerInfoMetaReader)!!
}
