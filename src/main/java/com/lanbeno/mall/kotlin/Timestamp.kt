/*
 * Converts between epoch milliseconds, date strings and Date objects, and turns a timestamp into a
 * short label relative to the current time. Each call builds its own SimpleDateFormat with the
 * China locale and the device's default time zone.
 */
package com.lanbeno.mall.kotlin

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class Timestamp {
    fun transToString(time: Long, pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
        val format = SimpleDateFormat(pattern, Locale.CHINA)
        return format.format(time)
    }

    /**
     * Parsing with a ParsePosition returns null instead of throwing when the text does not match
     * the pattern.
     */
    fun transToTimeStamp(date: String): Date? {
        return SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss",
            Locale.CHINA
        ).parse(date, ParsePosition(0))
    }

    /**
     * start must be epoch milliseconds written as decimal digits; otherwise toLong throws
     * NumberFormatException.
     */
    fun formatChatTime(start: String): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
        val startDate: Date
        val now: Date?
        startDate = Date(start.toLong())
        now = Date(System.currentTimeMillis())
        // The fixed yyyy-MM-dd HH:mm layout lets the fixed substring offsets below pick out the
        // year, month, day, hour and minute.
        val timStart = sdf.format(startDate)
        val startYear = (timStart.substring(0, 4).toInt())                  //date 年份
        val startMonth = (timStart.substring(5, 7).toInt())                 //date 月份
        val startDay = (timStart.substring(8, 10).toInt())                  //date 日

        val timeNow = sdf.format(now)
        val nowYear = timeNow.substring(0, 4).toInt()                    //now 年份
        val nowMonth = timeNow.substring(5, 7).toInt()                    //now 月份
        val nowDay = timeNow.substring(8, 10).toInt()                    //now 日

        // Fields are compared in order: a later current year or month gives the full date. For
        // example, a start on day 10 against a current day of 12 in the same month gives dayDiff
        // 2, so "前天" is returned.
        if (nowYear > startYear) {
            return "${startYear}-${timStart.substring(5, 7)}-${timStart.substring(8, 10)}"
        }else if (nowMonth > startMonth) {
            return "${startYear}-${timStart.substring(5, 7)}-${timStart.substring(8, 10)}"
        }else if (nowDay > startDay) {
            val dayDiff = nowDay - startDay
            if (dayDiff > 2) {
                return "${startYear}-${timStart.substring(5, 7)}-${timStart.substring(8, 10)}"
            } else {
                if (dayDiff == 2) {
                    return "前天"
                } else if (dayDiff == 1) {
                    return "昨天"
                } else {
                    return "${timStart.substring(11, 13)}:${timStart.substring(14, 16)}"

                }
            }
        } else {
            // This is reached when start falls on the current day, or on a later year, month or
            // day than now. It shows only hour and minute.
            return "${timStart.substring(11, 13)}:${timStart.substring(14, 16)}"
        }

    }
}
