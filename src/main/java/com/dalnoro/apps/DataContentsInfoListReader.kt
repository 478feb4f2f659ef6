/*
 * Reads one Contents_info list item as a nested object through DataContentsInfoReader; if the item
 * reads as null, the !! throws instead of returning null.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object DataContentsInfoListReader : Function1<ListItemReader, ContentsVenuePageQuery.Contents_info> {
  override fun invoke(reader: ListItemReader): ContentsVenuePageQuery.Contents_info =
      reader.readObject<ContentsVenuePageQuery.Contents_info>(DataContentsInfoReader)!!
}
