/*
 * Writes the query's ci_idx value as an Apollo input field named ci_idx, and only when the value
 * is marked defined.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class ContentsVenuePageQueryCiIdxMarshaller(private val query: ContentsVenuePageQuery) :
  InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    if (query.ci_idx.defined) {
      writer.writeInt("ci_idx", query.ci_idx.value)
    }
  }
}
