/*
 * Adapts Apollo's ResponseFieldMapper interface to Contents_video by handing the reader straight
 * to Contents_video.invoke, which does all the parsing.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.dalnoro.apps.ContentsDetailPageQuery.Contents_video

class ContentsDetailContentsVideoMapper : ResponseFieldMapper<Contents_video> {
  override fun map(responseReader: ResponseReader): Contents_video =
      Contents_video.invoke(responseReader)
}
