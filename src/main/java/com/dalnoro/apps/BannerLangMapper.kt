/*
 * Maps a response reader to MainPageQuery.Banner_lang by passing it to that type's reading
 * constructor.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class BannerLangMapper : ResponseFieldMapper<MainPageQuery.Banner_lang> {
  public override fun map(responseReader: ResponseReader): MainPageQuery.Banner_lang =
      MainPageQuery.Banner_lang(responseReader)
}
