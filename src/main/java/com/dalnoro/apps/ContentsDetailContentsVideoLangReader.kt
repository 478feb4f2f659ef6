/*
 * Wraps Contents_video_lang.invoke as a function object so that
 * ContentsDetailContentsVideoLangsReader can pass it to readObject for each list entry.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseReader
import com.dalnoro.apps.ContentsDetailPageQuery.Contents_video_lang

internal object ContentsDetailContentsVideoLangReader :
    Function1<ResponseReader, Contents_video_lang> {
  override fun invoke(reader: ResponseReader): Contents_video_lang =
      Contents_video_lang.invoke(reader)
}
