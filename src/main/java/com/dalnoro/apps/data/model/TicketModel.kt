package com.dalnoro.apps.data.model

import com.google.gson.annotations.SerializedName

/**
 * The signed-in user's tickets (my tickets answer of the contents service).
 */
data class TicketModel(
    @SerializedName("userTicketList")
    val userTicketList: ArrayList<UserTicketListModel>
)
