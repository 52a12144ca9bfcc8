package com.jaldario.easychecktr.logic.model

import com.google.gson.annotations.SerializedName

import com.jaldario.easychecktr.logic.ptx.DailyTrainInfo
import com.jaldario.easychecktr.logic.ptx.RailStopTime

/**
 * 定义数据对象，接收来自网络的响应
 */
class RailDailyTimetableResponse(
    val TrainDate: String,
    @SerializedName("DailyTrainInfo") val dailyTrainInfo: DailyTrainInfo,
    @SerializedName("StopTimes") var stopTimes: List<RailStopTime>,
)
