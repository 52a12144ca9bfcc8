package com.jaldario.easychecktr.logic.ptx

/**
 * StopSequence and StationID have no defaults and must always be given; the name and both times
 * may stay null.
 */
data class RailStopTime(
    var StopSequence: Int,
    var StationID: String,
    var StationName: NameType? = null,
    var ArrivalTime: String? = null,
    var DepartureTime: String? = null
)
