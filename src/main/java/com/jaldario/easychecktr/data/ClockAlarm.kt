package com.jaldario.easychecktr.data

/**
 * The one arrival alarm the app keeps: set from a timetable row, shown by the alarm icon on the
 * home screen.
 */
object ClockAlarm {
    var isSetAlarm = false
    var trainId = 0
    var departure = ""
    var destination = ""
    var arriveTime = ""
}
