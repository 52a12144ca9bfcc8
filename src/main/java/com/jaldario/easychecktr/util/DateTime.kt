/*
 * Formats the current clock time as zero-padded "HH:mm" and the date as "yyyy-MM-dd", and does
 * arithmetic on "HH:mm" strings. The difference methods split on ":" and expect two numeric
 * fields. calTimeDiff builds readable text with the min and hour string resources, while
 * calTimeDiffInt and getTimeDiffFromCurrTime return plain minute counts.
 */
package com.jaldario.easychecktr.util

import com.jaldario.easychecktr.R

import java.util.Calendar

import xdroid.core.Global

/**
 * Reads its date and time fields from a new Calendar on each use, so "now" is always the current
 * moment.
 */
object DateTime {
    val calendar: Calendar get() = Calendar.getInstance()

    val currentTime: String get() {
        val hours = calendar[Calendar.HOUR_OF_DAY]
        val minutes = calendar[Calendar.MINUTE]

        return "${hours.toString().padStart(2, '0')}:${minutes.toString().padStart(2, '0')}"
    }

    val currentDate: String get() {
        val year = calendar[Calendar.YEAR]
        // Calendar.MONTH counts from 0, so January reads 0 and becomes 1.
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]

        val monthText = month.toString().padStart(2, '0')
        val dayText = day.toString().padStart(2, '0')
        return "$year-$monthText-$dayText"
    }

    fun getCurrentDateTimeInt(): Int {
        // Minutes since 1970: grows with the time and fits an Int, which the digits yyMMddHHmm
        // (2612170647 for 2026-12-17 06:47) no longer do after 2021.
        return (calendar.timeInMillis / 60_000).toInt()
    }

    fun calTimeDiff(start: String, end: String): String {
        val minText = Global.getResources().getString(R.string.min)
        val hourText = Global.getResources().getString(R.string.hour)
        val departureHM = start.split(":")
        val arrivalHM = end.split(":")
        // A negative hour gap wraps past midnight: 23:50 to 01:10 gives hr -22, then 2; min -40
        // borrows an hour, giving 1 hour 20 min.
        var hr = arrivalHM[0].toInt() - departureHM[0].toInt()
        if (hr < 0) {
            hr = 24 + hr
        }
        var min = arrivalHM[1].toInt() - departureHM[1].toInt()
        if (min < 0) {
            hr--
            min = 60 + min
        }
        // Under an hour, only the minute part is shown.
        return if (hr == 0)
            "$min$minText"
        else
            "$hr$hourText$min$minText"
    }

    fun calTimeDiffInt(start: String, end: String): Int {
        val departureHM = start.split(":")
        val arrivalHM = end.split(":")
        val hr = arrivalHM[0].toInt() - departureHM[0].toInt()
        val min = arrivalHM[1].toInt() - departureHM[1].toInt()
        // No midnight wrap here, so an end before start is negative: 10:30 to 09:15 gives -75.
        return (hr * 60) + min
    }

    fun getCurrentTimeAdjust(adjust: Int): String {
        val timesCurrentTime = currentTime.split(":")
        var hours = timesCurrentTime[0].toInt()
        val minutes = timesCurrentTime[1]

        // Only the hour moves and minutes keep their text: 08:05 with adjust 2 gives "10:05".
        hours += (adjust)
        val hoursFinal = hours.toString().padStart(2, '0')

        return "$hoursFinal:$minutes"
    }

    fun getTimeDiffFromCurrTime(time: String): Int {
        val currentTimeHM = currentTime.split(":")
        val departureHM = time.split(":")
        val hr = departureHM[0].toInt() - currentTimeHM[0].toInt()
        val min = departureHM[1].toInt() - currentTimeHM[1].toInt()
        // Positive when time is later than now: now 08:40, time 09:10 gives 30.
        return (hr * 60) + min
    }
}
