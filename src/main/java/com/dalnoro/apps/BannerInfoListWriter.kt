/*
 * Serializes each banner entry of a list into an Apollo response list writer, one object per
 * element.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseWriter

object BannerInfoListWriter : Function2<List<MainPageQuery.Banner_info>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<MainPageQuery.Banner_info>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no items; order follows the list.
        list?.forEach { listItemWriter.writeObject(it.marshaller()) }
    }
}
