/*
 * Supplies a ResponseFieldMapper that builds Contents_info from the response reader by delegating
 * straight to the companion invoke of Contents_info.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContentsInfoMapper : ResponseFieldMapper<ContentsVenuePageQuery.Contents_info> {
  override fun map(responseReader: ResponseReader): ContentsVenuePageQuery.Contents_info =
      ContentsVenuePageQuery.Contents_info.invoke(responseReader)
}
