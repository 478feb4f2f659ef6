/*
 * Reads one Notice_board item of a response list as a nested object, with DataNoticeBoardReader
 * building its fields.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataNoticeBoardListReader : (ResponseReader.ListItemReader) -> MainPageQuery.Notice_board {
  public override fun invoke(reader: ResponseReader.ListItemReader): MainPageQuery.Notice_board =
      reader.readObject<MainPageQuery.Notice_board>(DataNoticeBoardReader)
}
