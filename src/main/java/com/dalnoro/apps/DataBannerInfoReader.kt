/*
 * Function object building a Banner_info from a response reader; DataBannerInfoListReader applies
 * it per list item.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataBannerInfoReader : (ResponseReader) -> MainPageQuery.Banner_info {
  public override fun invoke(reader: ResponseReader): MainPageQuery.Banner_info =
      MainPageQuery.Banner_info(reader)
}
