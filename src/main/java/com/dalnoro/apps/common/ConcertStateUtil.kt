package com.dalnoro.apps.common

import com.dalnoro.apps.data.model.BannerDetailModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ConcertStateUtil {
    companion object {
        /**
         * @param startDate 회차 시작일시
         * @param endDate 회차 종료일시
         * @param differenceBetweenDeviceAndServer: (현지시간 - 서버시간)의 값, 디바이스와 서버와의 오차를 전달하여 currentDate 오차를 보정 한다.
         * @return 0: 구매 대기(D-3일 전까지),
         * 1: 구매(D-3일~D-10분 전),
         * 2: 구매 마감(D-10분~회차 시작),
         * 3: 공연 중(회차 시작~회차 종료),
         * 4: 녹화 중(공연 종료~10분 후),
         * 5: 녹화 중(공연 종료 10분~1시간 후),
         * 6: 녹화 종료(공연 종료 1시간 이후),
         */
        fun getConcertState(
            startDate: String,
            endDate: String,
            differenceBetweenDeviceAndServer: Long
        ): Int {
            // parse throws ParseException when the text does not match this exact pattern.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN)

            val start = dateFormat.parse(startDate)
            val end = dateFormat.parse(endDate)
            // The device–server offset is subtracted to get server time. For example, if the
            // device runs 5000 ms fast, 5000 is taken off the device clock.
            val currentDate = Date().time - differenceBetweenDeviceAndServer

            val startToCurrentDate = start.time - currentDate
            val endToCurrentDate = end.time - currentDate

            // Checks run from latest to earliest, so the first match wins. 3600000 ms is one hour
            // after end and 600000 ms is ten minutes.
            return if (endToCurrentDate <= -3600000L) {
                6
            } else if (endToCurrentDate <= -600000L) {
                5
            } else if (endToCurrentDate <= 0L) {
                4
            } else if (startToCurrentDate <= 0L) {
                3
            } else if (startToCurrentDate <= 600000L) {
                2
            } else if (startToCurrentDate <= 259200000L) {
                1
            } else {
                0
            }
        }

        /**
         * 홈배너 노출 종료 시간 계산
         */
        fun isHomeBannerEndDisplay(
            bannerDetailModel: BannerDetailModel,
            now: Date
        ): Boolean {
            // If neither end time is set, the result is false, meaning the banner keeps showing.
            var isEndDt = false

            if (bannerDetailModel.displayEndDt != null && !bannerDetailModel.displayEndDt.isNullOrBlank()
            ) {
                // 노출 시작, 종료일 내에 있어야 한다.
                val serverDisplayEndDate =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(bannerDetailModel.displayEndDt)

                val endDtToCurrentDate = serverDisplayEndDate.time - now.time
                // Dividing by 1000 truncates toward zero, so anything under one second left (down
                // to -999 ms) counts as ended.
                if (0 >= endDtToCurrentDate / 1000) {
                    isEndDt = true
                }
            }
            // Contents end time is checked only if the banner's own display end has not already
            // passed.
            if (!isEndDt && bannerDetailModel.contents != null){
                if (bannerDetailModel.contents.endDt != null && !bannerDetailModel.contents.endDt.isNullOrBlank() ){
                    val serverContentsEndDate =
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(bannerDetailModel.contents.endDt)
                    val endDtToCurrentDate = serverContentsEndDate.time - now.time
                    if (0 >= endDtToCurrentDate / 1000) {
                        isEndDt = true
                    }
                }
            }

            return isEndDt
        }
    }
}
