package com.jaldario.easychecktr.ui.home

import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner

import com.jaldario.easychecktr.ui.MainActivity

/**
 * Stores the chosen start station as the query value and shows it.
 */
class StartStationSpinnerListener(
    private val spinnerStationStart: Spinner,
    private val homeFragment: HomeFragment
) : AdapterView.OnItemSelectedListener {
    /**
     * query_station_start always holds the Chinese name, whatever the display language.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // If app language is english, need to convert the station name back to the chinese one
        if (!MainActivity.is_current_language_chinese()) {
            // Get selected station name
            val selected_station_en =
                spinnerStationStart.selectedItem as String
            // Get the chinese station name of the selected one and set the value of query_station_start
            MainActivity.query_station_start =
                MainActivity.getStationNameCN(
                    selected_station_en
                )
        } else {
            MainActivity.query_station_start = spinnerStationStart.selectedItem as String
        }

        // The label shows the name as listed, which may be English while the query is Chinese.
        homeFragment.binding.startStationTextview.text = spinnerStationStart.selectedItem as String
        homeFragment.binding.startStationTextview.invalidate()
        Log.d("HomeFragment", "### Query_station_start: ${MainActivity.query_station_start}")
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
