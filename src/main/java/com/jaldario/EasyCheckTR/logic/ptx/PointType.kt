package com.jaldario.easychecktr.logic.ptx

/**
 * Both default to null, so a missing position stays distinct from 0.0.
 */
data class PointType(var PositionLon: Double? = null,
                     var PositionLat: Double? = null)
