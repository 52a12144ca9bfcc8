/*
 * Reacts to start-station spinner picks: unless flagged or the placeholder, the pick fills the
 * home view's start-station text and sets query_station_start, converted by stationEtCs_thsr when
 * the language isn't Chinese.
 */
package com.jaldario.easychecktr.ui.home

import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner

import com.jaldario.easychecktr.ui.MainActivity

import kotlin.jvm.internal.Ref

class ThsrStartSpinnerListener(
    private val isInitialStart: Ref.BooleanRef,
    private val spinnerStationStart: Spinner,
    private val startStationDummy: String,
    private val homeFragment: HomeFragment
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        Log.d(HomeFragment.TAG, "### IS INITIAL : ${isInitialStart.element}")
        // Skip the one selection flagged as initial
        if (isInitialStart.element) {
            // Clearing the flag means each setting of it swallows exactly one callback.
            isInitialStart.element = false
            return
        }
        val selected_station = spinnerStationStart.selectedItem as String
        // To make sure you won't click the dummy choice at first
        if (selected_station == startStationDummy) return

        // The text keeps the spinner's displayed name; only the stored query value is converted.
        homeFragment.binding.startStationTextview.text = selected_station
        homeFragment.binding.startStationTextview.invalidate()

        val selected = if (MainActivity.is_current_language_chinese()) {
            selected_station
        } else {
            // A name with no mapping makes !! throw NullPointerException.
            MainActivity.stationEtCs_thsr(selected_station)!!
        }
        Log.d(HomeFragment.TAG, "### SEL START STATION: $selected ")
        MainActivity.query_station_start = selected
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
