/*
 * Reads one Contents_lang list item as a nested object through ContentsInfoLangReader; if the item
 * reads as null, the !! throws instead of returning null.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object ContentsInfoLangsReader : Function1<ListItemReader, ContentsVenuePageQuery.Contents_lang> {
  override fun invoke(reader: ListItemReader): ContentsVenuePageQuery.Contents_lang = reader.readObject<ContentsVenuePageQuery.Contents_lang>(ContentsInfoLangReader)!!
}
