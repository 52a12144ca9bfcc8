/*
 * Logs a raw JSON timetable response, the query URL and how many RailDailyTimetableResponse rows
 * Gson parses from it. The parsed rows are then discarded.
 */
package com.jaldario.easychecktr.ui

import android.util.Log
import com.google.gson.Gson
import com.jaldario.easychecktr.logic.model.RailDailyTimetableResponse
import com.jaldario.easychecktr.ui.MainActivity.Companion.TAG

internal class PtxTestQueryCallback(private val urlTest: String?) : (String) -> Unit {

    override fun invoke(json: String) {
        Log.d(TAG, "### ### Test query: $json")
        val gson = Gson()
        val type = PtxTestQueryTypeToken().type
        Log.d(TAG, "### Test query: $urlTest")
        val rows: List<RailDailyTimetableResponse> = gson.fromJson(json, type)
        Log.d(TAG, "### Test Infor: "+rows.size.toString())
    }
}
