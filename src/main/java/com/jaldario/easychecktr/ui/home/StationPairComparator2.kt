package com.jaldario.easychecktr.ui.home

import java.util.Comparator

import kotlin.Pair
import kotlin.comparisons.compareValues

/**
 * Sorts Pairs by their second String value, nulls first; other types throw ClassCastException.
 */
class StationPairComparator2<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val (_, stationNTitle) = a as Pair<*, *>
        val (_, stationTTitle) = b as Pair<*, *>
        return compareValues(stationNTitle as String?, stationTTitle as String?)
    }
}
