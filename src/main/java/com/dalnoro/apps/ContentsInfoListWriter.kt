/*
 * Serializes each contents entry of a list into an Apollo response list writer, keeping list
 * order.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseWriter

object ContentsInfoListWriter : Function2<List<MainPageQuery.Contents_info1>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<MainPageQuery.Contents_info1>?,
            listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes nothing.
        list?.forEach { listItemWriter.writeObject(it.marshaller()) }
    }
}
