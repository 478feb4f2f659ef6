/*
 * Maps the query's response reader into Data through Data.invoke, so it gives the same result as
 * ContentsDetailDataMapper for the same reader.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.dalnoro.apps.ContentsDetailPageQuery.Data

class ContentsDetailPageQueryResponseMapper : ResponseFieldMapper<Data> {
  override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
}
