/*
 * Builds a train-search screen that gathers a start station, an end station, a date and a time
 * window, and writes every choice into shared static fields on MainActivity rather than returning
 * a result. onCreate loads saved search records and rebuilds the shared recent-suggestion list
 * from them, then onViewCreated renders that list as tappable rows. onCreateView picks one of two
 * station-selection setups depending on MainActivity.isTRA(): a city-then-station pair of
 * spinners, or a single station list per end. Spinner and picker callbacks fire independently, so
 * the last callback to run decides the values of search_date, search_time, search_time_end and
 * search_time_period.
 */
package com.jaldario.easychecktr.ui.search

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.TimePicker
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.transition.MaterialSharedAxis
import com.jaldario.easychecktr.R
import com.jaldario.easychecktr.data.SearchSuggestion
import com.jaldario.easychecktr.data.SearchSuggestionStore.YESTERDAY_SUGGESTIONS
import com.jaldario.easychecktr.databinding.FragmentSearchBinding
import com.jaldario.easychecktr.databinding.SearchRecordItemBinding
import com.jaldario.easychecktr.databinding.SearchRecordTitleBinding
import com.jaldario.easychecktr.logic.ptx.SearchRecord
import com.jaldario.easychecktr.ui.MainActivity
import com.jaldario.easychecktr.ui.MainActivity.Companion.adView
import com.jaldario.easychecktr.ui.MainActivity.Companion.is_current_language_chinese
import com.jaldario.easychecktr.ui.MainActivity.Companion.search_date
import com.jaldario.easychecktr.ui.MainActivity.Companion.search_time
import com.jaldario.easychecktr.ui.MainActivity.Companion.search_time_end
import com.jaldario.easychecktr.ui.MainActivity.Companion.search_time_period
import com.jaldario.easychecktr.ui.MainActivity.Companion.sel_note
import com.jaldario.easychecktr.ui.MainActivity.Companion.stationEtCs_thsr
import com.jaldario.easychecktr.ui.MainActivity.Companion.stationIds_thsr
import com.jaldario.easychecktr.ui.MainActivity.Companion.stationIds_thsr_en
import com.jaldario.easychecktr.util.DateTime
import com.jaldario.easychecktr.util.getSearchRecords
import com.jaldario.easychecktr.util.storeSearchRecords
import java.util.Calendar

class SearchFragment : Fragment() {
    /**
     * Assigned in onCreateView; every method except onCreate reads it, so they must run only after
     * the view exists.
     */
    lateinit var binding: FragmentSearchBinding
    /**
     * Starts empty in onCreate and is replaced by the stored list when one exists; saved back
     * unchanged when the mail button is pressed.
     */
    private lateinit var searchRecords: ArrayList<SearchRecord>
    val TAG = "SearchFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
            duration = resources.getInteger(R.integer.reply_motion_duration_large).toLong()
        }
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
            duration = resources.getInteger(R.integer.reply_motion_duration_large).toLong()
        }

        searchRecords = ArrayList<SearchRecord>()
        this.activity?.let {

            // Replaces the empty default only when getSearchRecords returns non-null, so a missing
            // store leaves an empty list rather than null.
            getSearchRecords(it)?.let { records -> searchRecords = records }
        }
        // The suggestion list is shared and outlives this fragment, so it is cleared before
        // refilling; without this, each re-creation would append the same records again.
        YESTERDAY_SUGGESTIONS.clear()
        // Each record becomes one suggestion with the schedule icon, the start station as title
        // and the end station as subtitle.
        for (record in searchRecords) {
            YESTERDAY_SUGGESTIONS.add(
                SearchSuggestion(
                    R.drawable.ic_schedule,
                    record.startStationName,
                    record.endStationName
                )
            )
        }
        // Cleared on each creation so an end time left by an earlier visit is not reused before a
        // picker or spinner sets a new one.
        MainActivity.search_time_end = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchBinding.inflate(inflater, container, false)

        binding.searchMailIB.setOnClickListener {
            // Writes back the list loaded in onCreate, then leaves the screen; the station and
            // time choices have already been placed in MainActivity fields by the listeners.
            storeSearchRecords(requireActivity(), searchRecords)
            activity?.onBackPressed()
        }

        // Each setup fills searchStationStart and searchStationEnd with its own adapters and
        // listeners, so only one of them may run per view.
        if (MainActivity.isTRA()) {
            launchStationSearchialog()
        } else {
            launchStationTHSRSearchialog()
        }

        val withinTime = binding.withinTime
        val trainType = binding.trainType
        val timeArrayAdapter = ArrayAdapter<String>(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            resources.getStringArray(R.array.within_time)
        )
        val trainTypeArrayAdapter = ArrayAdapter<String>(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            resources.getStringArray(R.array.train_type)
        )
        withinTime.adapter = timeArrayAdapter
        trainType.adapter = trainTypeArrayAdapter

        // Spinners report their initial selection once laid out, so this runs with position 0 even
        // when the user never touches it.
        trainType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                val trainTypeNotes = resources.getStringArray(R.array.train_type)
                // position indexes this list directly, so entries of R.array.train_type map to
                // these notations by order alone; trainTypeNotes is not read.
                val trainTypeNotes_notation = listOf("全部", "每日行駛")
                sel_note = trainTypeNotes_notation[position]
                Log.d(TAG, "*** Sel Note: $sel_note")

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // Captured once per view, so both pickers open at the moment the view was created, not at
        // the last value picked.
        val cal = Calendar.getInstance()

        binding.btnDatePickerDialog.setOnClickListener {

            val year = cal.get(Calendar.YEAR)
            val month = cal.get(Calendar.MONTH)
            val day = cal.get(Calendar.DAY_OF_MONTH)
            // date picker dialog
            DatePickerDialog(requireActivity(),
                object : DatePickerDialog.OnDateSetListener {

                    override fun onDateSet(
                        view: DatePicker,
                        year: Int,
                        monthOfYear: Int,
                        dayOfMonth: Int
                    ) {
                        Log.d("HomeFragment", "### $year + year  + (${monthOfYear} + 1) + month  + ${dayOfMonth} + day")
                        // monthOfYear is zero-based, so monthOfYear 2 and dayOfMonth 7 give the
                        // text month 03 and day 07, in year-month-day order.
                        binding.btnDatePickerDialog.text = "$year-${(monthOfYear + 1).toString().padStart(2, '0') }-${dayOfMonth.toString().padStart(2, '0')}"
                        search_date = binding.btnDatePickerDialog.text.toString()
                        // A plain string comparison, so it only matches when DateTime.currentDate
                        // uses the same zero-padded year-month-day text as built above.
                        if (search_date==DateTime.currentDate){
                            // For today the window runs from now to one hour later via the local
                            // getCurrentTimeAdjust; for any other day it covers the whole day.
                            search_time = DateTime.currentTime
                            search_time_end = getCurrentTimeAdjust(1)
                            search_time_period = "一小時內"
                        } else {
                            search_time = "00:00"
                            search_time_end = "24:00"
                            search_time_period = "全天"
                        }
                           }
                }, year, month, day
            ).show()
        }

        binding.btnTimePickerDialog.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {

                // get the current hour and minute
                val hour = cal.get(Calendar.HOUR_OF_DAY)
                val minute = cal.get(Calendar.MINUTE)
                // time picker dialog
                TimePickerDialog(requireActivity(),
                    object : TimePickerDialog.OnTimeSetListener {
                        override fun onTimeSet(
                            view: TimePicker, hourOfDay: Int,
                            minute: Int
                        ) {
                            Log.d("HomeFragment", "***  $hourOfDay + hour  + $minute + minute")
                            // The button text is not padded, while search_time below is; for hour
                            // 9 and minute 5 the button shows 9:5 and search_time becomes 09:05.
                            binding.btnTimePickerDialog.text = "$hourOfDay:$minute"
                            search_time = "${hourOfDay.toString().padStart(2, '0')}:${minute.toString().padStart(2, '0')}"
                            // Picking a start time always extends the window to 24:00, so the
                            // period string for the example above is 09:05~24:00.
                            search_time_end = "24:00"
                            search_time_period = search_time + "~" + search_time_end
                        }
                    }, hour, minute, true
                ).show()
            }
        })

        withinTime.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Kept only as the human-readable period label stored at the end of this callback.
                val itemSelected = withinTime.selectedItem as String
                // position indexes this list, so R.array.within_time must keep these seven entries
                // in this order for the start and end times to match the label shown.
                val listDur = listOf("一小時內", "兩小時內", "三小時內", "上午", "下午", "晚上", "全天")
                // The first three entries start at the current time, the next three use fixed
                // windows 00:00-12:00, 12:00-18:00 and 18:00-24:00, and the last covers
                // 00:00-24:00.
                search_time = when (listDur[position]){
                    "上午" ->  "00:00"
                    "下午" ->  "12:00"
                    "晚上" -> "18:00"
                    "一小時內" -> DateTime.currentTime
                    "兩小時內" -> DateTime.currentTime
                    "三小時內" -> DateTime.currentTime
                    else -> {"00:00"}
                }
                // The first three entries end one, two or three hours after now, computed by
                // DateTime.getCurrentTimeAdjust rather than this class's own method.
                search_time_end = when (listDur[position]){
                     "上午" ->  "12:00"
                    "下午" ->  "18:00"
                    "晚上" ->  "24:00"
                    "全天" ->  "24:00"
                    "一小時內" -> DateTime.getCurrentTimeAdjust(1)
                    "兩小時內" -> DateTime.getCurrentTimeAdjust(2)
                    "三小時內" -> DateTime.getCurrentTimeAdjust(3)
                    else -> "24:00"
                }
                Log.d(TAG, "*** Search time: ${search_time} -->  ${search_time_end}")
                // Overwrites any period set by the date or time picker, because the spinner's
                // initial selection event arrives after the view is built.
                search_time_period = itemSelected
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        // Sets only the two button labels to now; search_date and search_time are left to the
        // listeners.
        setCurrentDateTime()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back arrow uses the navigation graph, while the mail button and suggestion taps use the
        // activity's back handling instead.
        binding.searchToolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        val suggestionContainer = binding.searchSuggestionContainer
        setUpSuggestions(suggestionContainer)
    }

    /**
     * Sets up the city-then-station flow: choosing a city fills the matching station spinner, and
     * choosing a station stores its name in Chinese on MainActivity.
     */
    private fun launchStationSearchialog() { ////////// TRA //////////////////////

        val stationCities_cn = MainActivity.stationCity_cn // CN
        val stationCities_en = MainActivity.stationCity_en // En
        val startStationDummy = this.resources.getString(R.string.station_selection_dialog_spinner_start_station)
        val endStationDummy = this.resources.getString(R.string.station_selection_dialog_spinner_end_station)
        // Chosen by language so the spinner shows names in the user's language; both lists are
        // read by index later, so they must be parallel.
        val stationCities:  MutableList<String>
         when(is_current_language_chinese()){
            true ->  {
                stationCities = stationCities_cn
            }
            false -> {
                stationCities = stationCities_en
            }
        }
        // Copies are made so that inserting the placeholder at index 0 does not alter the shared
        // city lists on MainActivity.
        var startStationCities = ArrayList(stationCities)
        var endStationCities = ArrayList(stationCities)
        // The placeholder at index 0 is what the spinner selects at first, letting the listeners
        // ignore the automatic initial selection event.
        startStationCities.add(0, startStationDummy)
        endStationCities.add(0, endStationDummy)

        val cityStart = binding.searchCityStart
        val stationStart = binding.searchStationStart
        val cityEnd = binding.searchCityEnd
        val stationEnd = binding.searchStationEnd

        val initialStationsAdapter_SearchCityStart =
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                startStationCities
            )

        val initialStationsAdapter_SearchCityEnd =
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                endStationCities
            )

        cityStart.adapter = initialStationsAdapter_SearchCityStart
        cityEnd.adapter = initialStationsAdapter_SearchCityEnd

        // The station row stays hidden until a real city is chosen on either side.
        binding.searchStation.visibility =  View.GONE
        cityStart.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                p0: AdapterView<*>?,
                p1: View?,
                position: Int,
                p3: Long
            ) {

                val query_city_start = cityStart.selectedItem as String
                Log.d("HomeFragment", "*** Query_city_start: $query_city_start")
                 // Ignores the placeholder, which is what arrives from the spinner's automatic
                 // first selection.
                 if (query_city_start==startStationDummy){
                     return
                 }
                var cityname =
                    when (MainActivity.is_current_language_chinese()) {
                        true -> {
                            query_city_start
                        }
                        false -> {
                              // Maps an English city to Chinese by its position in the English
                              // list; a name absent from that list gives index -1 and this lookup
                              // throws.
                              stationCities_cn[stationCities_en.indexOf(query_city_start)]
                 }
                    }

                // Station lookup takes only Chinese city names, which is why the English case is
                // translated first.
                val stations:MutableList<String> = MainActivity.getStationsFromCity(cityname)


                Log.d(TAG, "### Spinner ${stations} ")
                val stationsAdapter =
                    ArrayAdapter(
                        requireContext(),
                        android.R.layout.simple_spinner_dropdown_item,
                        stations
                    )
                // Replacing the adapter makes the station spinner report its first station as
                // selected, so query_station_start is set without a further tap.
                stationStart.adapter = stationsAdapter
                binding.searchStation.visibility =  View.VISIBLE
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

        }

        stationStart.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                var station = ""
                when(is_current_language_chinese()) {
                    false -> {
                        station = stationStart.selectedItem as String
                         // Query fields always hold Chinese names, whichever language the list
                         // shows.
                         station = MainActivity.getStationNameCN(station) // English name to Chinese
                        MainActivity.query_station_start = station
                    }
                    true -> {
                        station = stationStart.selectedItem as String
                        MainActivity.query_station_start = station }
                }
                Log.d("HomeFragment", "*** Query_station_start: $MainActivity.query_station_start")

            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

        }


        cityEnd.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                p0: AdapterView<*>?,
                p1: View?,
                position: Int,
                p3: Long
            ) {

                val query_city_end_dummy = cityEnd.selectedItem as String
                if (query_city_end_dummy==endStationDummy){
                    return
                }

                val query_city_end = when (MainActivity.is_current_language_chinese()) {
                    true -> {
                        query_city_end_dummy
                    }
                    false -> {
                        // Same index-based English-to-Chinese mapping as the start city, with the
                        // same need for parallel lists.
                        stationCities_cn[stationCities_en.indexOf(query_city_end_dummy)]
                    }
                }

                // The end station adapter is cleared before the new city's stations are loaded.
                stationEnd.adapter = null
                Log.d("HomeFragment", "*** Query_city_start: $query_city_end")
                val stations = MainActivity.getStationsFromCity(query_city_end)

                val stationsAdapter =
                    ArrayAdapter(
                        requireContext(),
                        android.R.layout.simple_spinner_dropdown_item,
                        stations
                    )
                stationEnd.adapter = stationsAdapter
                binding.searchStation.visibility =  View.VISIBLE
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

        }


        stationEnd.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                var station_end = ""
                when(is_current_language_chinese()) {
                    false -> {
                        station_end = stationEnd.selectedItem as String
                        // Same conversion as the start station, so both query fields use Chinese
                        // names.
                        station_end = MainActivity.getStationNameCN(station_end) // English name to Chinese
                        MainActivity.query_station_end = station_end
                    }
                    true -> {
                        station_end = stationEnd.selectedItem as String
                        MainActivity.query_station_end = station_end }
                }
                Log.d("HomeFragment", "*** Query_station_start: $MainActivity.query_station_end")

            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // adView is one shared instance. A View can have only one parent, so it is detached in
        // onPause and onDestroyView before any later addView, and comes back here after each pause.
        binding.adViewContainer.addView(adView)
    }

    override fun onPause() {
        super.onPause();
        binding.adViewContainer.removeAllViews()
    }

    override fun onDestroyView() {
        super.onDestroyView();
        binding.adViewContainer.removeAllViews()
    }

    /**
     * Sets up the single-list flow where each spinner lists stations directly, without a city
     * step.
     */
    private fun launchStationTHSRSearchialog() { ////////////////////THSR ////////////////////////////

        val startStationDummy = this.resources.getString(R.string.station_selection_dialog_spinner_start_station)
        val endStationDummy = this.resources.getString(R.string.station_selection_dialog_spinner_end_station)

        var stations:MutableList<String>


        // The English or Chinese name-to-value map is turned into a list of names ordered by
        // value; toMap keeps that sorted order, so keys come out sorted.
        when(!is_current_language_chinese()) {
            true ->  {
                stations =
                    stationIds_thsr_en.toList().sortedBy { (_, value) -> value }.toMap().keys
                        .toMutableList()
            }
            false -> {
                stations =
                    stationIds_thsr.toList().sortedBy { (_, value) -> value }.toMap().keys
                    .toMutableList()
            }

        }

        // Copies receive the placeholder at index 0 without changing the shared maps.
        var startStationCities = ArrayList(stations)
        var endStationCities = ArrayList(stations)
        startStationCities.add(0, startStationDummy)
        endStationCities.add(0, endStationDummy)

        val start_station = binding.searchStationStart
        val end_station = binding.searchStationEnd

        val initialStationsAdapter_SearchCityStart =
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                startStationCities
            )

        val initialStationsAdapter_SearchCityEnd =
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                endStationCities
            )

        start_station.adapter = initialStationsAdapter_SearchCityStart
        end_station.adapter = initialStationsAdapter_SearchCityEnd


        start_station.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                var start_station_sel = start_station.selectedItem as String
                // Skips the placeholder delivered by the spinner's automatic first selection, so
                // no query station is set until a real one is chosen.
                if (start_station_sel==startStationDummy){
                    return
                }

                    if(!is_current_language_chinese()){
                        // Converts an English name to Chinese; the !! throws if the name has no
                        // entry, so both maps must cover the same stations.
                        start_station_sel = stationEtCs_thsr(start_station_sel)!!
                    }

                Log.d(TAG, "### SEL START STATION: ${start_station_sel} ")
                MainActivity.query_station_start = start_station_sel
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

        }

        end_station.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                var end_station_sel = end_station.selectedItem as String
                if (end_station_sel==endStationDummy){
                    return
                }
                if(!is_current_language_chinese()){
                    // Same English-to-Chinese conversion as the start list, with the same need for
                    // a matching entry.
                    end_station_sel = stationEtCs_thsr(end_station_sel)!!
                }
                MainActivity.query_station_end = end_station_sel
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

        }

    }


    // Simple util methods to set up the suggestion containing view.
    private fun setUpSuggestions(suggestionContainer: ViewGroup) {
        // Adds one heading followed by one row per entry of the shared suggestion list, in list
        // order.
        addSuggestionTitleView(
            suggestionContainer,
            R.string.search_suggestion_title_recent_search
        )
        addSuggestionItemViews(
            suggestionContainer,
            YESTERDAY_SUGGESTIONS
        )
    }

    private fun addSuggestionTitleView(parentView: ViewGroup, titleId: Int) {
        val inflater = LayoutInflater.from(parentView.context)
        // Inflated without attaching so the binding can be kept; the view is then added by hand
        // and the title bound afterwards.
        SearchRecordTitleBinding.inflate(inflater, parentView, false).also {
            parentView.addView(it.root)
            it.title = titleId
        }
    }

    private fun addSuggestionItemViews(parentView: ViewGroup, suggestions: List<SearchSuggestion>) {
        for (suggestion in suggestions) {
            val inflater = LayoutInflater.from(parentView.context)
            SearchRecordItemBinding.inflate(inflater, parentView, false).also {
                // Translation is done on a copy so the shared suggestion entries keep their
                // Chinese names for the click handler below and for later visits.
                val c_suggestion = suggestion.copy()
                if (!MainActivity.is_current_language_chinese()) {
                    if (MainActivity.isTRA()) {
                        // The !! throws if a stored station name has no English entry in the map
                        // used for the current mode.
                        c_suggestion.title = MainActivity.stationCtEs[suggestion.title]!!
                        c_suggestion.subtitle = MainActivity.stationCtEs[suggestion.subtitle]!!
                    } else {
                        c_suggestion.title = MainActivity.stationCtEs_thsr(suggestion.title)!!
                        c_suggestion.subtitle = MainActivity.stationCtEs_thsr(suggestion.subtitle)!!
                    }
                }
                it.suggestion = c_suggestion
                parentView.addView(it.root)
                // Uses the untranslated suggestion, so query fields receive Chinese names as in
                // the spinner paths, then leaves the screen without saving records.
                it.root.setOnClickListener {
                    Log.d(TAG, "### CLICK ${suggestion.title}  ${suggestion.subtitle}")
                    MainActivity.query_station_start = suggestion.title
                    MainActivity.query_station_end = suggestion.subtitle
                    activity?.onBackPressed()
                }

            }
        }
    }

    private fun setCurrentDateTime() {
        val cal = Calendar.getInstance()

        // get the current date
        val year = cal.get(Calendar.YEAR)
        val month = cal.get(Calendar.MONTH)
        val day = cal.get(Calendar.DAY_OF_MONTH)

        // get the current hour and minute
        val hour = cal.get(Calendar.HOUR_OF_DAY)
        val minute = cal.get(Calendar.MINUTE)

        // Uses the same padded year-month-day format as the date picker, so the label matches what
        // a pick of today would show.
        binding.btnDatePickerDialog.text = "$year-${(month + 1).toString().padStart(2, '0') }-${day.toString().padStart(2, '0')}"
        // Hour and minute are not padded, so 9:05 would show as 9:5.
        binding.btnTimePickerDialog.text = ("${hour}:${minute}")
    }

    /**
     * Splits DateTime.currentTime on a colon and adds plus_hour to the hour part only, keeping the
     * minutes; for 13:45 and plus_hour 1 it returns 14:45.
     */
    fun  getCurrentTimeAdjust(plus_hour: Int): String {
        val time = DateTime.currentTime.split(":")
        val h = time[0]
        // The hour is padded to two digits, so 08:30 plus 1 gives 09:30 rather than 9:30.
        var  h_t = (h.toInt() + plus_hour).toString().padStart(2, '0')
        var time_query = h_t +":"+time[1]
        Log.d(TAG, "### Search Time Adjust: $time_query")
        return time_query
    }

    companion object

}
