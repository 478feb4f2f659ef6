/*
 * Writes the variables of a ContentsDetailPageQuery into an Apollo InputFieldWriter, emitting the
 * ci_idx field only when the query's input marks it as defined.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import java.io.IOException

class ContentsDetailPageQueryVariablesMarshaller(private val query: ContentsDetailPageQuery) : InputFieldMarshaller {
    /**
     * Any IOException from the writer is passed on to the caller.
     */
    @Throws(IOException::class)
    override fun marshal(writer: InputFieldWriter) {
        // ci_idx is only written when the input was explicitly set
        if (query.ci_idx.defined) {
            writer.writeInt("ci_idx", query.ci_idx.value)
        }
    }
}
