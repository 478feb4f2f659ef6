package com.dalnoro.apps.service

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Offset of the device clock from the server's (device time - server time, in ms), taken from the
 * Date header of each native API answer; server time is device time minus this offset.
 */
class TimeService private constructor() {

    @JvmField
    @Volatile
    var differenceBetweenDeviceAndServer: Long = 0L

    fun getDifferenceBetweenDeviceAndServer(): Long = differenceBetweenDeviceAndServer

    fun setServerDate(httpDate: String, deviceTime: Long = System.currentTimeMillis()) {
        val serverTime = runCatching {
            // This parses an RFC 1123 HTTP date in English so day and month names match on any
            // device locale. A bad header leaves the offset unchanged.
            SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.ENGLISH).parse(httpDate)
        }.getOrNull() ?: return
        // Example: device time 10 000 and server time 9 000 give 1 000, so server time is device
        // time minus 1 000.
        differenceBetweenDeviceAndServer = deviceTime - serverTime.time
    }

    companion object {
        @JvmField
        val shared = TimeService()
    }
}
