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
 * Rebuilds the end station list each time a real end city is picked.
 */
class EndCitySpinnerListener(
    private val isInitialEnd: Ref.BooleanRef,
    private val spinnerCityEnd: Spinner,
    private val endStationDummy: String,
    private val homeFragment: HomeFragment,
    private val spinnerStationEnd: Spinner,
    private val dialogBinding: StationSelectionDialogBinding
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        // Skip the one selection flagged as initial
        if (isInitialEnd.element) {
            // Cleared here so only one programmatic selection is skipped and the next pick runs
            // normally.
            isInitialEnd.element = false
            return
        }
        // stationCity_en and stationCity_cn must share order; a name missing from stationCity_en
        // gives -1 and the lookup throws.
        var selected = spinnerCityEnd.selectedItem as String
        // To make sure you won't click the dummy choice at first
        if (selected == endStationDummy) return
        // If app language is english, need to convert the city name back to the chinese one for
        // stations searching
        if (!MainActivity.is_current_language_chinese()) {
            // Get index of selected eng city name
            val idx = MainActivity.stationCity_en.indexOf(selected)
            // Get chinese city name from the list using the index
            selected = MainActivity.stationCity_cn[idx]
        }

        val result_station =
            MainActivity.getStationsFromCity(selected)
        Log.d(HomeFragment.TAG, "### Spinner $result_station ")
        val aa = ArrayAdapter(
            homeFragment.requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            result_station
        )
        // A new adapter drops the earlier station choice, so the list always matches the city.
        spinnerStationEnd.adapter = aa
        // Station search stays hidden until a real city is chosen.
        dialogBinding.searchStationEnd.visibility = View.VISIBLE
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
