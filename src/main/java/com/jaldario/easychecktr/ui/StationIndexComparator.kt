/*
 * Orders string pairs by their second element alone, with null sorting before any string.
 */
package com.jaldario.easychecktr.ui

internal class StationIndexComparator : Comparator<Pair<String?, String?>> {
    override fun compare(a: Pair<String?, String?>, b: Pair<String?, String?>): Int =
        compareValues(a.second, b.second)
}
