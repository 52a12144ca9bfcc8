package com.jaldario.easychecktr.logic.ptx

/**
 * This is a plain class, so instances compare by identity, not by TrainNo.
 */
class RailLiveBoard(
    var TrainNo: String,
    var DelayTime: Int
)
