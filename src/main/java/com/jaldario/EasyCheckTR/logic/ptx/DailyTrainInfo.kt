package com.jaldario.easychecktr.logic.ptx

/**
 * Plain holder for one train's daily data. TrainTypeCode, TrainNo, TrainTypeName and
 * StartingStationID can be reassigned after construction.
 */
class DailyTrainInfo(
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
    val BreastFeedingFlag: Int
)
