/*
 * Builds a MainPageQuery.Banner_info by handing the Apollo response reader straight to that type's
 * constructor.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class BannerInfoMapper : ResponseFieldMapper<MainPageQuery.Banner_info> {
  public override fun map(responseReader: ResponseReader): MainPageQuery.Banner_info =
      MainPageQuery.Banner_info(responseReader)
}
