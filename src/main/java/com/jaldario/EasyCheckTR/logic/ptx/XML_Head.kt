package com.jaldario.easychecktr.logic.ptx

/**
 * Infos defaults to null, so this can be built with no arguments.
 */
data class XML_Head(

        var Infos: Infos? = null
)
