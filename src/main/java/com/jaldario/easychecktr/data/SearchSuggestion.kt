/*
 * Suggestion value whose iconResId is fixed but whose title and subtitle can be reassigned.
 */
package com.jaldario.easychecktr.data

data class SearchSuggestion(
        val iconResId: Int,

        var title: String,
        var subtitle: String
)
