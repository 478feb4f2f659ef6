/*
 * Reads one Sticker_lang list item as a nested object through StickerInfoLangReader; if the item
 * reads as null, the !! throws instead of returning null.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object StickerInfoLangsReader : Function1<ListItemReader, ContentsVenuePageQuery.Sticker_lang> {
  override fun invoke(reader: ListItemReader): ContentsVenuePageQuery.Sticker_lang = reader.readObject<ContentsVenuePageQuery.Sticker_lang>(StickerInfoLangReader)!!
}
