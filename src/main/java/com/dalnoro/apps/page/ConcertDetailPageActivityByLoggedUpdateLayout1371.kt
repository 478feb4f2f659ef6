package com.dalnoro.apps.page

import com.dalnoro.apps.data.model.ContentsModel
import com.dalnoro.apps.data.model.UserTicketListModel

/**
 * Same check as the 1332 predicate: matching ciIdx and a paymentType of exactly "R".
 */
internal class ConcertDetailPageActivityByLoggedUpdateLayout1371 (private val contents : ContentsModel) : (UserTicketListModel) -> Boolean{

    override operator fun invoke(model: UserTicketListModel): Boolean {
        return model.ciIdx.equals(contents.ciIdx) && model.paymentType.equals("R")
    }
}
