/*
 * Computes the milliseconds left until a start moment on server time, and zero-pads numbers for
 * display.
 */
package com.dalnoro.apps.common

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CountDownUtil {
    companion object {
        fun calculate(startDate: String, differenceBetweenDeviceAndServer: Long): Long {
            // An empty start string returns 0 at once instead of failing in parse.
            if (startDate.isEmpty()) {
                return 0L
            }
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN)
            val currentDate = Date().time - differenceBetweenDeviceAndServer
            val startTime = dateFormat.parse(startDate).time
            val diff = startTime - currentDate

            return diff
        }

        /**
         * Pads only values below 10: 5 gives "05", while 42 stays "42".
         */
        fun formatTo2Digits(number: Long): String = when {
            number < 10 -> {
                "0$number"
            }
            else -> {
                number.toString()
            }
        }
    }
}
