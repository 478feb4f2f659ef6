package com.dalnoro.apps.data.model

import com.google.gson.annotations.SerializedName

/**
 * The two second counts use different types: remainSec is a Long and forcedExitSec an Int, so
 * arithmetic combining them widens to Long.
 */
data class ContentsEndTimeModel(
    //콘서트가 종료 되는 시간
    @SerializedName("endDt")
    val endDt: String,
    //콘서트가 끝난 후 나가게 되는 강제적인 시간
    @SerializedName("forcedExitSec")
    val forcedExitSec: Int,
    //콘서트 종료까지 남아있는 시간
    @SerializedName("remainSec")
    val remainSec: Long
) {
}
