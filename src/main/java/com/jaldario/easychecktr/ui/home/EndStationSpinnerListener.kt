package com.jaldario.easychecktr.ui.home

import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner

import com.jaldario.easychecktr.ui.MainActivity

/**
 * Stores the chosen end station as the query value and shows it.
 */
class EndStationSpinnerListener(
    private val spinnerStationEnd: Spinner,
    private val homeFragment: HomeFragment
) : AdapterView.OnItemSelectedListener {
    /**
     * query_station_end always holds the Chinese name, whatever the display language.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        // If app language is english, need to convert the station name back to the chinese one
        if (!MainActivity.is_current_language_chinese()) {
            // Get selected station name
            val selected_station_en =
                spinnerStationEnd.selectedItem as String
            // Get the chinese station name of the selected one and set the value of query_station_end
            MainActivity.query_station_end =
                MainActivity.getStationNameCN(
                    selected_station_en
                )
        } else {
            MainActivity.query_station_end =
                spinnerStationEnd.selectedItem as String
        }

        // The label shows the name as listed, which may be English while the query is Chinese.
        homeFragment.binding.endStationTextview.text = spinnerStationEnd.selectedItem as String
        homeFragment.binding.endStationTextview.invalidate()
        Log.d("HomeFragment", "### Query_station_start: ${MainActivity.query_station_start}")
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
