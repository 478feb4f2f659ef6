/*
 * Wraps Contents_video.invoke as a function object so that ContentsDetailContentsInfoVideosReader
 * can pass it to readObject for each list entry.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseReader
import com.dalnoro.apps.ContentsDetailPageQuery.Contents_video

internal object ContentsDetailContentsInfoVideoReader :
    Function1<ResponseReader, Contents_video> {
  override fun invoke(reader: ResponseReader): Contents_video = Contents_video.invoke(reader)
}
