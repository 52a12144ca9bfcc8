package com.jaldario.easychecktr.ui.home

import android.util.Log
import android.widget.ArrayAdapter
import android.widget.Spinner

import com.jaldario.easychecktr.ui.MainActivity

import kotlin.jvm.internal.Ref

/**
 * Applies a found end city index p1 and station index p2 to the spinners; -1 means not found.
 */
class StationSearchEndLambda(
    private val isInitialEnd: Ref.BooleanRef,
    private val spinnerCityEnd: Spinner,
    private val homeFragment: HomeFragment,
    private val spinnerStationEnd: Spinner
) : Function2<Int, Int, Unit> {
    override fun invoke(p1: Int, p2: Int) {
        // Makes the city spinner listener skip the selection made below
        isInitialEnd.element = true
        Log.d(HomeFragment.TAG, "### FOUND INDEX: $p1, $p2")
        if (p1 != -1) {
            // The city spinner is one entry ahead of stationCity_cn, so index 3 selects position
            // 4. The listener hears of it once, at the next layout, and skips it.
            spinnerCityEnd.setSelection(p1 + 1, false)
            val result_city_name = MainActivity.stationCity_cn[p1]
            val result_station = MainActivity.getStationsFromCity(result_city_name)
            Log.d(HomeFragment.TAG, "### FOUND END STATIONS: $result_station ")
            val aa = ArrayAdapter(
                homeFragment.requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                result_station
            )
            spinnerStationEnd.adapter = aa
            // Without a found station, the new adapter keeps its default first selection.
            if (p2 != -1) spinnerStationEnd.setSelection(p2)
        }
    }
}
