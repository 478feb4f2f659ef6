/*
 * Supplies a ResponseFieldMapper that builds Sticker_metum from the response reader by delegating
 * straight to the companion invoke of Sticker_metum.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class StickerMetumMapper : ResponseFieldMapper<ContentsVenuePageQuery.Sticker_metum> {
  override fun map(responseReader: ResponseReader): ContentsVenuePageQuery.Sticker_metum =
      ContentsVenuePageQuery.Sticker_metum.invoke(responseReader)
}
