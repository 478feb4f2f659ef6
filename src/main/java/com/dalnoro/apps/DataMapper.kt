/*
 * Builds ContentsVenuePageQuery.Data from a ResponseReader through the companion invoke of Data,
 * exactly as ContentsVenuePageQueryResponseMapper does.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataMapper : ResponseFieldMapper<ContentsVenuePageQuery.Data> {
  override fun map(responseReader: ResponseReader): ContentsVenuePageQuery.Data = ContentsVenuePageQuery.Data.invoke(responseReader)
}
