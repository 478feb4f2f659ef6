/*
 * Wraps building a notice board language entry from a response reader as a reusable function
 * object.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseReader

object NoticeBoardLangReader : Function1<ResponseReader, MainPageQuery.Notice_board_lang> {
    override fun invoke(reader: ResponseReader): MainPageQuery.Notice_board_lang = MainPageQuery.Notice_board_lang.invoke(reader)
}
