/*
 * Pairs a station id with its NameType name, and both are read-only.
 */
package com.jaldario.easychecktr.logic.ptx

data class TransferStation(
    val id: String,
    val name: NameType
)
