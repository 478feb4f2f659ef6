/*
 * Serializes each notice board language entry into an Apollo response list writer, keeping list
 * order.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseWriter

object NoticeBoardLangListWriter : Function2<List<MainPageQuery.Notice_board_lang>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<MainPageQuery.Notice_board_lang>?,
            listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no items.
        list?.forEach { listItemWriter.writeObject(it.marshaller()) }
    }
}
