/*
 * Gson model of one train's daily details, such as number, type, direction, stations, note and
 * service flags.
 */
package com.jaldario.easychecktr.logic.ptx

import com.google.gson.annotations.SerializedName

class RailDailyTrainInfo(
    @SerializedName("TrainTypeCode") var trainTypeCode: String,
    val Direction: Int,
    @SerializedName("TrainNo") var trainNo: String,
    @SerializedName("TrainTypeName") var trainTypeName: TrainTypeName,
    val TripLine: Int,
    @SerializedName("Note") val note: NameType,
    @SerializedName("EndingStationID") val endingStationID: String,
    @SerializedName("StartingStationID") var startingStationID: String,
    @SerializedName("WheelchairFlag") val wheelchairFlag: Int,
    @SerializedName("DiningFlag") val diningFlag: Int,
    @SerializedName("BikeFlag") val bikeFlag: Int,
    @SerializedName("BreastFeedingFlag") val breastFeedingFlag: Int,
    val ServiceAddedFlag: Boolean,
)
