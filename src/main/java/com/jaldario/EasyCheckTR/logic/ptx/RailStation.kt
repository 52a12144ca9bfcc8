package com.jaldario.easychecktr.logic.ptx

/**
 * Every property has a default, so an instance can be built with no arguments and filled field by
 * field; VersionID is 0 when unset.
 */
data class RailStation(
    var StationUID: String? = null,
    var StationID: String? = null,
    var StationName: NameType? =null,
    var StationPosition: PointType? =null,
    var StationAddress: String? = null,
    var StationPhone: String? = null,
    var OperatorID: String? = null,
    var StationClass: String? = null,
    var ReservationCode: String? = null,
    var UpdateTime: String? = null,
    var VersionID: Int = 0,
    var LocationCity: String? = null,
    var LocationTown: String? = null,
)
