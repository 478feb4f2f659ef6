/*
 * Supplies a ResponseFieldMapper that builds Sticker_info from the response reader by delegating
 * straight to the companion invoke of Sticker_info.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class StickerInfoMapper : ResponseFieldMapper<ContentsVenuePageQuery.Sticker_info> {
  override fun map(responseReader: ResponseReader): ContentsVenuePageQuery.Sticker_info =
      ContentsVenuePageQuery.Sticker_info.invoke(responseReader)
}
