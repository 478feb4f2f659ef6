/*
 * Adapts Apollo's ResponseFieldMapper interface to Contents_video_lang by handing the reader
 * straight to Contents_video_lang.invoke, which does all the parsing and reads no fields itself.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.dalnoro.apps.ContentsDetailPageQuery.Contents_video_lang

class ContentsDetailContentsVideoLangMapper : ResponseFieldMapper<Contents_video_lang> {
  override fun map(responseReader: ResponseReader): Contents_video_lang =
      Contents_video_lang.invoke(responseReader)
}
