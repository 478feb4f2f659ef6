/*
 * Reads one Banner_lang item of a response list as a nested object, with BannerLangReader building
 * its fields.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseReader

internal object BannerLangListReader : (ResponseReader.ListItemReader) -> MainPageQuery.Banner_lang {
  public override fun invoke(reader: ResponseReader.ListItemReader): MainPageQuery.Banner_lang =
      reader.readObject<MainPageQuery.Banner_lang>(BannerLangReader)
}
