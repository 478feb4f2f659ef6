/*
 * Maps a response reader to MainPageQuery.Contents_info1 by passing it directly to that type's
 * reading constructor.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContentsInfo1Mapper : ResponseFieldMapper<MainPageQuery.Contents_info1> {
  public override fun map(responseReader: ResponseReader): MainPageQuery.Contents_info1 =
      MainPageQuery.Contents_info1(responseReader)
}
