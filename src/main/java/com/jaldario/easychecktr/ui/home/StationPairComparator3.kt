package com.jaldario.easychecktr.ui.home

import java.util.Comparator

import kotlin.Pair
import kotlin.comparisons.compareValues

/**
 * Sorts Pairs by their second String value, nulls first; other types throw ClassCastException.
 */
class StationPairComparator3<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val (_, stationDTitle) = a as Pair<*, *>
        val (_, stationTTitle) = b as Pair<*, *>
        return compareValues(stationDTitle as String?, stationTTitle as String?)
    }
}
