/*
 * Wraps Sticker_info.invoke as a function object so DataStickerInfoListReader can hand it to
 * readObject as the per-item reader.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataStickerInfoReader : Function1<ResponseReader, ContentsVenuePageQuery.Sticker_info> {
  override fun invoke(reader: ResponseReader): ContentsVenuePageQuery.Sticker_info =
      ContentsVenuePageQuery.Sticker_info.invoke(reader)
}
