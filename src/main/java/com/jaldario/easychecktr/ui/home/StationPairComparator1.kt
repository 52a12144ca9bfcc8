package com.jaldario.easychecktr.ui.home

import java.util.Comparator

import kotlin.Pair
import kotlin.comparisons.compareValues

/**
 * Sorts Pairs by their second String value, nulls first; other types throw ClassCastException.
 */
class StationPairComparator1<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val (_, stationSTitle) = a as Pair<*, *>
        val (_, stationYTitle) = b as Pair<*, *>
        return compareValues(stationSTitle as String?, stationYTitle as String?)
    }
}
