package com.jaldario.easychecktr.logic.ptx

/**
 * Info has no default, so it must be given; an empty list is accepted.
 */
data class Infos(var Info:List<Info>)
