/*
 * Describes one stop of a train run, read by Gson from the capitalised JSON keys.
 */
package com.jaldario.easychecktr.logic.ptx

import com.google.gson.annotations.SerializedName

/**
 * stopSequence and stationID have no defaults, so Kotlin callers must pass both.
 */
data class RailStopTime(
    @SerializedName("StopSequence") var stopSequence: Int,
    @SerializedName("StationID") var stationID: String,
    @SerializedName("StationName") var stationName: NameType? = null,
    @SerializedName("ArrivalTime") var arrivalTime: String? = null,
    @SerializedName("DepartureTime") var departureTime: String? = null
)
