/*
 * Adapts Apollo's ResponseFieldMapper interface to Contents_good by handing the reader straight to
 * Contents_good.invoke, which does all the parsing.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.dalnoro.apps.ContentsDetailPageQuery.Contents_good

class ContentsDetailContentsGoodMapper : ResponseFieldMapper<Contents_good> {
  override fun map(responseReader: ResponseReader): Contents_good =
      Contents_good.invoke(responseReader)
}
