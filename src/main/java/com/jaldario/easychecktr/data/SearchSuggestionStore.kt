package com.jaldario.easychecktr.data

/**
 * One shared list, refilled by whichever screen shows suggestions: recent searches in the search
 * screen, a train's stops in the timetable screen.
 */
object SearchSuggestionStore {
    val YESTERDAY_SUGGESTIONS = mutableListOf<SearchSuggestion>()
}
