package com.jaldario.easychecktr.util

/**
 * Maps this value from [inputMin]..[inputMax] onto [outputMin]..[outputMax] linearly. Values
 * outside the input range give the nearer end of the output range.
 */
fun Float.normalize(
    inputMin: Float,
    inputMax: Float,
    outputMin: Float,
    outputMax: Float
): Float {
    if (this <= inputMin) return outputMin
    if (this >= inputMax) return outputMax

    val fraction = (this - inputMin) / (inputMax - inputMin)
    return outputMin + fraction * (outputMax - outputMin)
}
