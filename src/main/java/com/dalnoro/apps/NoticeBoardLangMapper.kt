/*
 * Lets Apollo build a notice board language entry from a response reader, returned typed as Any.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class NoticeBoardLangMapper : ResponseFieldMapper<Any> {
    override fun map(responseReader: ResponseReader): Any = MainPageQuery.Notice_board_lang.invoke(responseReader)
}
