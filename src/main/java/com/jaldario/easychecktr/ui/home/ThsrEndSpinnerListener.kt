/*
 * Reacts to end-station spinner picks: unless the pick is flagged or the placeholder, the shown
 * name fills the home view's end-station text, and query_station_end gets that name as it is in
 * Chinese or as mapped by stationEtCs_thsr otherwise.
 */
package com.jaldario.easychecktr.ui.home

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner

import com.jaldario.easychecktr.ui.MainActivity

import kotlin.jvm.internal.Ref

class ThsrEndSpinnerListener(
    private val isInitialEnd: Ref.BooleanRef,
    private val spinnerStationEnd: Spinner,
    private val endStationDummy: String,
    private val homeFragment: HomeFragment
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        // Skip the one selection flagged as initial
        if (isInitialEnd.element) {
            // Clearing the flag means each setting of it swallows exactly one callback.
            isInitialEnd.element = false
            return
        }
        val selected_station = spinnerStationEnd.selectedItem as String
        // To make sure you won't click the dummy choice at first
        if (selected_station == endStationDummy) return

        homeFragment.binding.endStationTextview.text = selected_station
        homeFragment.binding.endStationTextview.invalidate()

        val selected = if (MainActivity.is_current_language_chinese()) {
            selected_station
        } else {
            // A name with no mapping makes !! throw NullPointerException.
            MainActivity.stationEtCs_thsr(selected_station)!!
        }

        MainActivity.query_station_end = selected
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
