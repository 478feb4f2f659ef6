/*
 * Lets Apollo build a notice board entry from a response reader, returned typed as Any.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class NoticeBoardMapper : ResponseFieldMapper<Any> {
    override fun map(responseReader: ResponseReader): Any = MainPageQuery.Notice_board.invoke(responseReader)
}
