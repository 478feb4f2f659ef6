/*
 * Reads one notice board language item from a response list, handing the object's fields to
 * NoticeBoardLangReader.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseReader

object NoticeBoardLangsItemReader : Function1<ResponseReader.ListItemReader, MainPageQuery.Notice_board_lang> {
    override fun invoke(reader: ResponseReader.ListItemReader): MainPageQuery.Notice_board_lang = reader.readObject(NoticeBoardLangReader)
}
