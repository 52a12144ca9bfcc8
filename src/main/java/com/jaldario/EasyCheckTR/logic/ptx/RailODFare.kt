package com.jaldario.easychecktr.logic.ptx

/**
 * Both station names reuse the TrainTypeName type.
 */
data class RailODFare(
    var OriginStationID: String,
    var OriginStationName: TrainTypeName,
    var DestinationStationID: String,
    var DestinationStationName: TrainTypeName,
    var Fares: List<Fare>
)
