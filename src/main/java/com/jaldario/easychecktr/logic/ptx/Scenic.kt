/*
 * Holds a single nullable XML_Head value, null by default.
 */
package com.jaldario.easychecktr.logic.ptx

data class Scenic(
    var XML_Head: XML_Head? = null,
)
