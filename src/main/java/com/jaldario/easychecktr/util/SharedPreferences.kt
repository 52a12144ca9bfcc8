/*
 * Stores the station list and recent search records as Gson JSON in the private "data"
 * preferences, with separate record keys for the TRA and THSR modes chosen by
 * MainActivity.isTRA(). storeSearchRecords builds a record from MainActivity's selected stations,
 * moves it to the front, keeps at most ten and writes them back; getSearchRecords reads the list
 * for the current mode.
 */
package com.jaldario.easychecktr.util

import android.app.Activity
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import android.util.Log

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jaldario.easychecktr.logic.ptx.RailStation
import com.jaldario.easychecktr.logic.ptx.SearchRecord
import com.jaldario.easychecktr.ui.MainActivity

import java.util.ArrayList

/**
 * Runs the caller's edits on one editor, then apply() saves them in the background.
 */
inline fun SharedPreferences.open(block: SharedPreferences.Editor.() -> Unit) {
    val editor = edit()
    editor.block()
    editor.apply()
}

fun getSearchRecords(activity: Activity): ArrayList<SearchRecord>? {
    val pref = activity.getSharedPreferences("data", MODE_PRIVATE)
    pref?.let {
        val json = if (MainActivity.isTRA())
            it.getString("SearchRecord", "")
        else
            it.getString("SearchRecord_THSR", "")
        val gson = Gson()
        val type = object : TypeToken<ArrayList<SearchRecord?>?>() {}.type
        // A missing key yields "" and Gson returns null for empty input, so callers get null
        // rather than an empty list.
        val searchRecords: ArrayList<SearchRecord>? = gson.fromJson(json, type)
        searchRecords?.forEach {
            Log.d(
                "GetSearchRecords",
                "### " + it.startStationName + " " + it.endStationName
            )
        }
        return searchRecords
    }
    return null
}

fun getStations(activity: Activity): List<RailStation>? {
    val pref = activity.getSharedPreferences("data", MODE_PRIVATE)
    pref?.let {
        val json = it.getString("Station", "")
        val gson = Gson()
        val type = object : TypeToken<ArrayList<RailStation?>?>() {}.type
        val stations: List<RailStation>? = gson.fromJson(json, type)
        return stations
    }
    return null
}

fun storeSearchRecords(activity: Activity, searchRecords: ArrayList<SearchRecord>) {
    // These placeholder labels mean a station is not chosen yet, so nothing is stored.
    if (MainActivity.query_station_start == "起站"
        || MainActivity.query_station_end == "迄站"
    ) // check if start st or end st are not selected yet
        return

    var duplicateIndex = 0
    val searchRecord = SearchRecord(MainActivity.query_station_start, MainActivity.query_station_end)

    // Drops an existing record with the same start and end, then breaks at once so the list is not
    // walked after removal: storing C→D into [A→B, C→D] gives [C→D, A→B].
    for (record in searchRecords) {
        if (record.startStationName == searchRecord.startStationName &&
            record.endStationName == searchRecord.endStationName
        ) {
            searchRecords.removeAt(duplicateIndex)
            break
        }
        ++duplicateIndex
    }

    searchRecords.add(0, searchRecord)

    // erase the items whose position is bigger or equal to 10
    while (searchRecords.size > 10) {
        // The tail holds the oldest searches, so those are dropped.
        searchRecords.removeAt(searchRecords.size - 1)
    }

    val gson = Gson()
    val json: String = gson.toJson(searchRecords)
    activity.getSharedPreferences("data", MODE_PRIVATE)?.open { // Open the SharedPreferences named "data"
        if (MainActivity.isTRA())
            putString("SearchRecord", json)
        else
            putString("SearchRecord_THSR", json)
    }

    // Also saves the current mode as the text "true" or "false" under ISTRA, in a second edit.
    activity.getSharedPreferences("data", MODE_PRIVATE)?.open {
        putString("ISTRA", MainActivity.isTRA().toString())
        Log.d("TEST", "### STRORE QUERY TYPE: " + MainActivity.isTRA() + " ")
    }
}
