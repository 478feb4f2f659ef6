/*
 * Serializes each notice board entry of a list into an Apollo response list writer, one object per
 * element.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseWriter

object NoticeBoardListWriter : Function2<List<MainPageQuery.Notice_board>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<MainPageQuery.Notice_board>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no items.
        list?.forEach { listItemWriter.writeObject(it.marshaller()) }
    }
}
