package com.jaldario.easychecktr.ui.home

import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner

import com.jaldario.easychecktr.databinding.StationSelectionDialogBinding
import com.jaldario.easychecktr.ui.MainActivity

import kotlin.jvm.internal.Ref

/**
 * Rebuilds the start station list each time a real start city is picked.
 */
class StartCitySpinnerListener(
    private val isInitialStart: Ref.BooleanRef,
    private val spinnerCityStart: Spinner,
    private val startStationDummy: String,
    private val homeFragment: HomeFragment,
    private val spinnerStationStart: Spinner,
    private val dialogBinding: StationSelectionDialogBinding
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        Log.d(HomeFragment.TAG, "### IS INITIAL : ${isInitialStart.element}")
        // Skip the one selection flagged as initial
        if (isInitialStart.element) {
            // Cleared here so only one programmatic selection is skipped and the next pick runs
            // normally.
            isInitialStart.element = false
            return
        }
        // stationCity_en and stationCity_cn must share order; a name missing from stationCity_en
        // gives -1 and the lookup throws.
        var selected = spinnerCityStart.selectedItem as String
        // To make sure you won't click the dummy choice at first
        if (selected == startStationDummy) return
        // If app language is english, need to convert the city name back to the chinese one for
        // stations searching
        if (!MainActivity.is_current_language_chinese()) {
            // Get index of selected eng city name
            val idx = MainActivity.stationCity_en.indexOf(selected)
            // Get chinese city name from the list using the index
            selected = MainActivity.stationCity_cn[idx]
        }
        val result_station = MainActivity.getStationsFromCity(selected)
        Log.d(HomeFragment.TAG, "### Spinner $result_station ")
        val aa = ArrayAdapter(
            homeFragment.requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            result_station
        )
        // A new adapter drops the earlier station choice, so the list always matches the city.
        spinnerStationStart.adapter = aa
        // Station search and spacer stay hidden until a real city is chosen.
        dialogBinding.searchStationStart.visibility = View.VISIBLE
        dialogBinding.spacerV2.visibility = View.VISIBLE
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
