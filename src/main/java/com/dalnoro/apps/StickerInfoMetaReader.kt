/*
 * Wraps Sticker_metum.invoke as a function object so StickerInfoMetaListReader can hand it to
 * readObject as the per-item reader.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseReader

internal object StickerInfoMetaReader : Function1<ResponseReader, ContentsVenuePageQuery.Sticker_metum> {
  override fun invoke(reader: ResponseReader): ContentsVenuePageQuery.Sticker_metum =
      ContentsVenuePageQuery.Sticker_metum.invoke(reader)
}
