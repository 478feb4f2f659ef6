package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseReader
import com.dalnoro.apps.ContentsDetailPageQuery.Contents_info

/**
 * Reads each contents_info list entry as an object, passing the nested reader to
 * ContentsDetailDataContentsInfoReader.
 */
internal object ContentsDetailDataContentsInfoListReader :
    Function1<ResponseReader.ListItemReader, Contents_info> {
  /**
   * Each entry is read through its nested object reader, one Contents_info per entry, in list
   * order.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): Contents_info =
      reader.readObject<Contents_info>(
    ContentsDetailDataContentsInfoReader
  )
}
