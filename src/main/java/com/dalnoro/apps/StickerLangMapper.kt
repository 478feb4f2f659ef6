/*
 * Supplies a ResponseFieldMapper that builds Sticker_lang from the response reader by delegating
 * straight to the companion invoke of Sticker_lang.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class StickerLangMapper : ResponseFieldMapper<ContentsVenuePageQuery.Sticker_lang> {
  override fun map(responseReader: ResponseReader): ContentsVenuePageQuery.Sticker_lang =
      ContentsVenuePageQuery.Sticker_lang.invoke(responseReader)
}
