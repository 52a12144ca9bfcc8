package com.jaldario.easychecktr.data

import com.jaldario.easychecktr.ui.home.RailType

/**
 * One train between the searched stations, as Repository builds it for a timetable row.
 */
data class RailTimeTable(
    var trainInfo: TrainInfo = TrainInfo(),
    var railType: RailType = RailType.區間,
    var startingStationID: String = "",
    var endingStationID: String = "",
    var departure_time: String = "",
    var arrive_time: String = "",
    var duration: String = "",
    var delay: String = "",
    var delay_destination: String = "",
    var isdelay: Boolean = false,
    var isdelay_destination: Boolean = false,
    var within_driving_time: Boolean = false,
    var fare: String = "",
    var note: String = "",
    var full_note: String = "",
    var isdaily: Boolean = false,
    var wheelchairFlag: Boolean = false,
    var diningFlag: Boolean = false,
    var bikeFlag: Boolean = false,
    var breastFeedingFlag: Boolean = false,
    var serviceAddedFlag: Boolean = false,
    var canOrderTicket: Boolean = false,
    var transferFound: Boolean = false,
    var toTHSR: Boolean = false,
    var transferInfo: String = ""
)
