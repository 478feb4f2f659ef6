/*
 * Maps a whole response reader to ContentsVenuePageQuery.Data by delegating to the companion
 * invoke of Data, the same way DataMapper does.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContentsVenuePageQueryResponseMapper :
    ResponseFieldMapper<ContentsVenuePageQuery.Data> {
  override fun map(responseReader: ResponseReader): ContentsVenuePageQuery.Data = ContentsVenuePageQuery.Data.invoke(responseReader)
}
