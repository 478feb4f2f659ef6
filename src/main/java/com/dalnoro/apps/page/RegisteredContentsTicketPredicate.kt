/*
 * Accepts a user ticket only when its ciIdx equals the contents' ciIdx and its paymentType equals
 * "R". The payment check is case-sensitive, so "r" fails.
 */
package com.dalnoro.apps.page

import com.dalnoro.apps.data.model.ContentsModel
import com.dalnoro.apps.data.model.UserTicketListModel

internal class RegisteredContentsTicketPredicate (private val contents : ContentsModel) : (UserTicketListModel) -> Boolean{

    override operator fun invoke(model: UserTicketListModel): Boolean {
        return model.ciIdx.equals(contents.ciIdx) && model.paymentType.equals("R")
    }
}
