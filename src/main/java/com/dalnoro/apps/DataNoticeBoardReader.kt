/*
 * Function object building a Notice_board from a response reader; DataNoticeBoardListReader
 * applies it to each list item.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataNoticeBoardReader : (ResponseReader) -> MainPageQuery.Notice_board {
  public override fun invoke(reader: ResponseReader): MainPageQuery.Notice_board =
      MainPageQuery.Notice_board(reader)
}
