package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseReader
import com.dalnoro.apps.ContentsDetailPageQuery.Contents_video

/**
 * Reads each contents_videos list entry as an object, passing the nested reader to the
 * single-object mapper above.
 */
internal object ContentsDetailPageQuery_Contents_info_Companion_invoke_1_contents_videos_1 :
    Function1<ResponseReader.ListItemReader, Contents_video> {
  override fun invoke(reader: ResponseReader.ListItemReader): Contents_video =
      reader.readObject<Contents_video>(
    ContentsDetailPageQuery_Contents_info_Companion_invoke_1_contents_videos_1_1
  )
}
