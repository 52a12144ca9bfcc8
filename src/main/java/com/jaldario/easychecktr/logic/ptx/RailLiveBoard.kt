/*
 * Gson model that pairs a train number with its reported delay time.
 */
package com.jaldario.easychecktr.logic.ptx

import com.google.gson.annotations.SerializedName

class RailLiveBoard(
    @SerializedName("TrainNo") var trainNo: String,
    @SerializedName("DelayTime") var delayTime: Int
)
