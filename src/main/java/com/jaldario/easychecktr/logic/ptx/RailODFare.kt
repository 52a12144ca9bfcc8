/*
 * Gson model of the fares between an origin and a destination station, with station names typed as
 * TrainTypeName.
 */
package com.jaldario.easychecktr.logic.ptx

import com.google.gson.annotations.SerializedName

data class RailODFare(
    var OriginStationID: String,
    var OriginStationName: TrainTypeName,
    var DestinationStationID: String,
    var DestinationStationName: TrainTypeName,
    @SerializedName("Fares") var fares: List<Fare>
)
