/*
 * Function object building a Banner_lang from a response reader; BannerLangListReader applies it
 * to each list item.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseReader

internal object BannerLangReader : (ResponseReader) -> MainPageQuery.Banner_lang {
  public override fun invoke(reader: ResponseReader): MainPageQuery.Banner_lang =
      MainPageQuery.Banner_lang(reader)
}
