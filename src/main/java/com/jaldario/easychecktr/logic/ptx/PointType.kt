/*
 * Gson reads "PositionLon" and "PositionLat" into nullable Doubles, which stay null when their key
 * is absent.
 */
package com.jaldario.easychecktr.logic.ptx

import com.google.gson.annotations.SerializedName

data class PointType(@SerializedName("PositionLon") var positionLon: Double? = null,
                     @SerializedName("PositionLat") var positionLat: Double? = null)
