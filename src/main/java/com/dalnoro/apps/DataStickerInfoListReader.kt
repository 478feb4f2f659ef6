/*
 * Reads one Sticker_info list item as a nested object through DataStickerInfoReader; if the item
 * reads as null, the !! throws instead of returning null.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object DataStickerInfoListReader : Function1<ListItemReader, ContentsVenuePageQuery.Sticker_info> {
  override fun invoke(reader: ListItemReader): ContentsVenuePageQuery.Sticker_info =
      reader.readObject<ContentsVenuePageQuery.Sticker_info>(DataStickerInfoReader)!!
}
