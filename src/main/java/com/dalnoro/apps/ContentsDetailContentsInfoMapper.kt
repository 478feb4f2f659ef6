/*
 * Adapts Apollo's ResponseFieldMapper interface to Contents_info by handing the reader straight to
 * Contents_info.invoke, which does all the parsing.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.dalnoro.apps.ContentsDetailPageQuery.Contents_info

class ContentsDetailContentsInfoMapper : ResponseFieldMapper<Contents_info> {
  override fun map(responseReader: ResponseReader): Contents_info =
      Contents_info.invoke(responseReader)
}
