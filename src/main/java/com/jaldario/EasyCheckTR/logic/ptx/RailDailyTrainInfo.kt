package com.jaldario.easychecktr.logic.ptx

/**
 * This is a plain class, so two instances with identical fields still compare unequal.
 */
class RailDailyTrainInfo(
    var TrainTypeCode: String,
    val Direction: Int,
    var TrainNo: String,
    var TrainTypeName: TrainTypeName,
    val TripLine: Int,
    val Note: NameType,
    val EndingStationID: String,
    var StartingStationID: String,
    val WheelchairFlag: Int,
    val DiningFlag: Int,
    val BikeFlag: Int,
    val BreastFeedingFlag: Int,
    val ServiceAddedFlag: Boolean,
)
