/*
 * Maps a response reader to MainPageQuery.Contents_lang1 by passing it directly to that type's
 * reading constructor.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContentsLang1Mapper : ResponseFieldMapper<MainPageQuery.Contents_lang1> {
  public override fun map(responseReader: ResponseReader): MainPageQuery.Contents_lang1 =
      MainPageQuery.Contents_lang1(responseReader)
}
