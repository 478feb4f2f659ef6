package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseReader
import com.dalnoro.apps.ContentsDetailPageQuery.Contents_video

/**
 * Reads each contents_videos list entry as an object, passing the nested reader to
 * ContentsDetailContentsInfoVideoReader.
 */
internal object ContentsDetailContentsInfoVideosReader :
    Function1<ResponseReader.ListItemReader, Contents_video> {
  /**
   * Each entry is read through its nested object reader, one Contents_video per entry, in list
   * order.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): Contents_video =
      reader.readObject<Contents_video>(
    ContentsDetailContentsInfoVideoReader
  )
}
