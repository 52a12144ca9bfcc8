package com.jaldario.easychecktr.logic.ptx

/**
 * A plain class, not a data class, so two instances with the same names are not equal, and no copy
 * or field-listing toString is generated.
 */
class TrainTypeName(
    var Zh_tw: String,
    var En: String
)
