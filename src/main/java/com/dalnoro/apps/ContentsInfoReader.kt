/*
 * Function object that builds a MainPageQuery.Contents_info from the fields of the given response
 * reader.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContentsInfoReader : (ResponseReader) -> MainPageQuery.Contents_info {
  public override fun invoke(reader: ResponseReader): MainPageQuery.Contents_info =
      MainPageQuery.Contents_info(reader)
}
