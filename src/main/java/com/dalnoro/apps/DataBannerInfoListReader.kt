/*
 * Reads one Banner_info item of a response list as a nested object, with DataBannerInfoReader
 * building its fields.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataBannerInfoListReader : (ResponseReader.ListItemReader) -> MainPageQuery.Banner_info {
  public override fun invoke(reader: ResponseReader.ListItemReader): MainPageQuery.Banner_info =
      reader.readObject<MainPageQuery.Banner_info>(DataBannerInfoReader)
}
