package com.jaldario.easychecktr.logic.ptx

/**
 * Being a data class, equals and copy() cover TrainDate, DailyTrainInfo and StopTimes.
 */
data class RailDailyTimetable(
    var TrainDate: String,
    var DailyTrainInfo: RailDailyTrainInfo,
    var StopTimes: List<RailStopTime>
)
