/*
 * Wraps Sticker_lang.invoke as a function object so StickerInfoLangsReader can hand it to
 * readObject as the per-item reader.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseReader

internal object StickerInfoLangReader : Function1<ResponseReader, ContentsVenuePageQuery.Sticker_lang> {
  override fun invoke(reader: ResponseReader): ContentsVenuePageQuery.Sticker_lang = ContentsVenuePageQuery.Sticker_lang.invoke(reader)
}
