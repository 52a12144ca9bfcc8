/*
 * Holds one train's daily timetable as parsed by Gson: train details plus its list of stop times.
 */
package com.jaldario.easychecktr.logic.ptx

import com.google.gson.annotations.SerializedName

data class RailDailyTimetable(
    var TrainDate: String,
    @SerializedName("DailyTrainInfo") var dailyTrainInfo: RailDailyTrainInfo,
    @SerializedName("StopTimes") var stopTimes: List<RailStopTime>
)
