/*
 * Holds one rail station record that Gson fills from JSON. Fields with @SerializedName get
 * lower-case Kotlin names, and the rest keep the JSON key as their name.
 */
package com.jaldario.easychecktr.logic.ptx

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor and a missing key
 * leaves null, or 0 for VersionID.
 */
data class RailStation(
    var StationUID: String? = null,
    @SerializedName("StationID") var stationID: String? = null,
    @SerializedName("StationName") var stationName: NameType? =null,
    @SerializedName("StationPosition") var stationPosition: PointType? =null,
    var StationAddress: String? = null,
    var StationPhone: String? = null,
    var OperatorID: String? = null,
    var StationClass: String? = null,
    var ReservationCode: String? = null,
    var UpdateTime: String? = null,
    var VersionID: Int = 0,
    @SerializedName("LocationCity") var locationCity: String? = null,
    var LocationTown: String? = null,
)
