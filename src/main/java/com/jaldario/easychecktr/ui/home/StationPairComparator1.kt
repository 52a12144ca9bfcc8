/*
 * Compares two Pairs by their second values as nullable Strings; first values are ignored and null
 * sorts first.
 */
package com.jaldario.easychecktr.ui.home

import java.util.Comparator

import kotlin.Pair
import kotlin.comparisons.compareValues

/**
 * Orders Pairs by second value cast to String?, with null before any string and non-Pair input
 * throwing ClassCastException.
 */
class StationPairComparator1<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val (_, valueA) = a as Pair<*, *>
        val (_, valueB) = b as Pair<*, *>
        return compareValues(valueA as String?, valueB as String?)
    }
}
