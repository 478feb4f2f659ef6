/*
 * Adapts Apollo's ResponseFieldMapper interface to Contents_lang by handing the reader straight to
 * Contents_lang.invoke, which does all the parsing.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.dalnoro.apps.ContentsDetailPageQuery.Contents_lang

class ContentsDetailContentsLangMapper : ResponseFieldMapper<Contents_lang> {
  override fun map(responseReader: ResponseReader): Contents_lang =
      Contents_lang.invoke(responseReader)
}
