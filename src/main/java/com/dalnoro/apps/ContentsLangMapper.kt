/*
 * Supplies a ResponseFieldMapper that builds Contents_lang from the response reader by delegating
 * straight to the companion invoke of Contents_lang.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContentsLangMapper : ResponseFieldMapper<ContentsVenuePageQuery.Contents_lang> {
  override fun map(responseReader: ResponseReader): ContentsVenuePageQuery.Contents_lang =
      ContentsVenuePageQuery.Contents_lang.invoke(responseReader)
}
