/*
 * Matches a user ticket to the given contents when the two ciIdx values are equal. Unlike the
 * registered variant, the payment type is ignored.
 */
package com.dalnoro.apps.page

import com.dalnoro.apps.data.model.ContentsModel
import com.dalnoro.apps.data.model.UserTicketListModel

internal class ContentsTicketPredicate (private val contents : ContentsModel) : (UserTicketListModel) -> Boolean{

    override operator fun invoke(model: UserTicketListModel): Boolean {
        return contents.ciIdx.equals(model.ciIdx)
    }
}
