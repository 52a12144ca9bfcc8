/*
 * Runs the timetable search screen, where the user picks two stations and the fragment chains PTX
 * requests: the fare first, then a transfer station's trains, then both stations' live boards, and
 * finally the view model's daily timetable search. Results arrive on RailDailyTimetableViewModel's
 * LiveData and are written into RailTimeTableStore, and the store's list for the mailbox argument
 * feeds the adapter. Station names, ids, dates and the rail system live in static fields on
 * MainActivity that other screens share, so the ids written in startQuery are what openScenic
 * reads. The fragment also sets and cancels an arrival alarm through AlarmManager and answers the
 * alarm broadcast with a dialog.
 */
package com.jaldario.easychecktr.ui.home

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.Toast

import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jaldario.easychecktr.R
import com.jaldario.easychecktr.data.ClockAlarm
import com.jaldario.easychecktr.data.RailTimeTable
import com.jaldario.easychecktr.data.RailTimeTableStore
import com.jaldario.easychecktr.databinding.FragmentHomeBinding
import com.jaldario.easychecktr.databinding.StationSelectionDialogBinding
import com.jaldario.easychecktr.logic.AlarmReceiver
import com.jaldario.easychecktr.logic.MyBroadcastListener
import com.jaldario.easychecktr.logic.Repository
import com.jaldario.easychecktr.logic.model.RailDailyTimetableViewModel
import com.jaldario.easychecktr.logic.ptx.PTX_API_ADDRESS
import com.jaldario.easychecktr.logic.ptx.TransferStations
import com.jaldario.easychecktr.logic.ptx.TransferTimeTableViewModels
import com.jaldario.easychecktr.logic.ptx.ptx_query
import com.jaldario.easychecktr.ui.MainActivity
import com.jaldario.easychecktr.ui.PtxFareQueryCallback
import com.jaldario.easychecktr.ui.PtxFareQueryNewCallback
import com.jaldario.easychecktr.ui.PtxTransferTimetableQueryCallback
import com.jaldario.easychecktr.ui.PtxTransferTimetableQueryThsrCallback
import com.jaldario.easychecktr.util.DateTime
import com.jaldario.easychecktr.util.getSearchRecords
import com.jaldario.easychecktr.util.open
import com.jaldario.easychecktr.util.storeSearchRecords

import java.util.Calendar

import kotlin.jvm.internal.Ref

/**
 * The home screen: the two stations, the date and time window, and the trains found between them.
 */
class HomeFragment : Fragment(), RailTimeTableAdapter.RailTimeTableAdapterListener, MyBroadcastListener {

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: FragmentHomeBinding
    /**
     * Its mailbox value chooses which list RailTimeTableStore hands to the adapter.
     */
    private val args: HomeFragmentArgs by NavArgsLazy(HomeFragmentArgs::class, FragmentArgumentsLambda(this))
    private lateinit var viewModel: RailDailyTimetableViewModel
    /**
     * Created on first use, which is after the view exists. The fragment is passed for both
     * arguments, and it also implements the adapter's listener.
     */
    private val adapter by lazy { RailTimeTableAdapter(this, this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // startAlarm parses this date, so it must never stay empty once the screen is shown.
        if (MainActivity.search_date.isEmpty()) MainActivity.search_date = DateTime.currentDate
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        binding.home = this
        binding.main = activity as MainActivity
        binding.alarm = ClockAlarm
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The enter transition waits until the runnable added below fires once, just before the
        // view's first draw.
        postponeEnterTransition()
        OneShotPreDrawListener.add(view, PostponedEnterRunnable(view, this))
        (activity as MainActivity).broadcastListener = this
        // Back on home, a train opened next is one of these rows, not a transfer.
        MainActivity.isNavFromTransferDialog = false
        // Chooses the title from the system currently active; switchRailSystem changes it when the
        // user switches.
        binding.titleTextView.text = getString(if (MainActivity.isTRA()) R.string.tr_timetable else R.string.thsr_timetable)

        binding.recyclerView.adapter = adapter
        ItemTouchHelper(ReboundingSwipeActionCallback()).attachToRecyclerView(binding.recyclerView)
        // This is the only path to the adapter: each setRailTimeTables call on the store, here and
        // in switchRailSystem, reaches the list through this observer.
        RailTimeTableStore.getRailTimeTables(args.mailbox).observe(viewLifecycleOwner) { adapter.submitList(it) }

        viewModel = ViewModelProvider(this).get(RailDailyTimetableViewModel::class.java)
        // One emission for each viewModel.searchRailDailyTimetables call, reached at the end of
        // the chain in startQuery.
        viewModel.railDailyTimetableLiveData.observe(viewLifecycleOwner) { result ->
            binding.progressBar.visibility = View.GONE
            // A failed Result gives null, so the warning is shown and the rows already on screen
            // are left as they are.
            val timeTables = result.getOrNull()
            if (timeTables == null) {
                Toast.makeText(context, getString(R.string.warning_network_not_stable), Toast.LENGTH_SHORT).show()
                return@observe
            }
            // An empty success still flows on and replaces the old rows with an empty list, unlike
            // a failure.
            if (timeTables.isEmpty()) {
                Toast.makeText(context, getString(R.string.warning_nothing_found), Toast.LENGTH_SHORT).show()
            }
            // The search screen's train type: TRA trains that run daily, or all.
            val daily = MainActivity.sel_note == "每日行駛" && MainActivity.isTRA()
            // For example, when 10 trains are found and 4 are daily with that filter on, the store
            // gets only the 4.
            RailTimeTableStore.setRailTimeTables(if (daily) timeTables.filter { it.isdaily } else timeTables)
        }

        binding.traToThsrButton.setOnClickListener { switchRailSystem() }
        binding.startStationTextview.setOnClickListener { launchStationSelectionDialog() }
        binding.endStationTextview.setOnClickListener { launchStationSelectionDialog() }
        // Only the names are swapped. startQuery looks the ids up again from these names, so they
        // follow the swap.
        binding.swapImageButton.setOnClickListener {
            val temp = MainActivity.query_station_start
            MainActivity.query_station_start = MainActivity.query_station_end
            MainActivity.query_station_end = temp
            // Refreshes every bound expression, including the station texts that read
            // MainActivity's fields.
            binding.invalidateAll()
            search()
        }
        binding.showAlarm.setOnClickListener { cancelAlarm() }
        binding.shareBt.setOnClickListener {
            val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, getString(R.string.share_msg) + "https://play.google.com/store/apps/details?id=com.jaldario.easychecktr")
            startActivity(Intent.createChooser(intent, null))
        }
        binding.scenicTextview.setOnClickListener { openScenic("scenic") }
        binding.hotelTextview.setOnClickListener { openScenic("hotel") }
        binding.foodTextview.setOnClickListener { openScenic("food") }
        binding.goodiesTextview.setOnClickListener { openScenic("goodies") }

        // Back from the search screen or a train, the list follows the choices made there.
        search()
    }

    override fun onResume() {
        super.onResume()
        // The ad view is shared across screens. It is detached in onPause, which always runs
        // before the view goes, because a View can have only one parent, so it comes back here
        // after each pause.
        binding.adViewContainer.addView(MainActivity.adView)
    }

    override fun onPause() {
        super.onPause()
        binding.adViewContainer.removeAllViews()
    }

    override fun onDestroyView() {
        (activity as MainActivity).broadcastListener = null
        super.onDestroyView()
    }

    private fun openScenic(scenicType: String) {
        // There is no destination id until startQuery has resolved one, so nothing opens before a
        // search.
        val end = MainActivity.query_station_id_end ?: return
        // Spots are kept under TRA stations: a THSR destination needs a TRA station beside it.
        if (!MainActivity.isTRA() && TransferStations.getTRAStationFromTHSR(end) == null) return
        findNavController().navigate(HomeFragmentDirections.actionHomeFragmentToScenicFragment(scenicType))
    }

    /** TRA and THSR have their own stations, so the choice starts the stations afresh. */
    private fun switchRailSystem() {
        // Read once, so the value stored and the title below both use the new system.
        val toTRA = !MainActivity.isTRA()
        requireActivity().getSharedPreferences("data", Context.MODE_PRIVATE).open {
            putString("ISTRA", toTRA.toString())
        }
        // These placeholder names are what search() tests for, so no search runs until new
        // stations are chosen.
        MainActivity.query_station_start = "起站"
        MainActivity.query_station_end = "迄站"
        MainActivity.query_station_id_start = null
        MainActivity.query_station_id_end = null
        // Clears the rows left from the other system through the store observer.
        RailTimeTableStore.setRailTimeTables(arrayListOf())
        binding.titleTextView.text = getString(if (toTRA) R.string.tr_timetable else R.string.thsr_timetable)
        binding.invalidateAll()
    }

    /** Searches between the chosen stations; nothing happens until both are chosen. */
    fun search() {
        // Either name still being a placeholder means that side has not been chosen yet.
        if (MainActivity.query_station_start == "起站" || MainActivity.query_station_end == "迄站") return
        // For stations A and B, the filter keeps trains whose stop times contain a stop named A
        // and a stop named B. The names sit inside quotes, and the network layer URL-encodes the
        // whole expression.
        startQuery("StopTimes/any(d:d/StationName/Zh_tw eq '${MainActivity.query_station_start}') and StopTimes/any(d:d/StationName/Zh_tw eq '${MainActivity.query_station_end}')")
    }

    /**
     * Fares first, then the transfer station's trains, then the live boards of both stations, then
     * the day's timetable, so every row is built with its fare, transfers and delays.
     */
    fun startQuery(search_string: String) {
        // The system is read once, so the whole chain and its URLs use the same one even if a
        // switch happens midway.
        val isTRA = MainActivity.isTRA()
        val ids = if (isTRA) MainActivity.stationIds else MainActivity.stationIds_thsr
        // A name missing from the map leaves its id null, and the return below ends the search
        // before the progress bar is shown.
        MainActivity.query_station_id_start = ids[MainActivity.query_station_start]
        MainActivity.query_station_id_end = ids[MainActivity.query_station_end]
        val idStart = MainActivity.query_station_id_start ?: return
        val idEnd = MainActivity.query_station_id_end ?: return
        binding.progressBar.visibility = View.VISIBLE
        // Runs before any request, so this happens even when the requests fail.
        storeSearchRecords(requireActivity(), getSearchRecords(requireActivity()) ?: ArrayList())

        val system = if (isTRA) "TRA" else "THSR"
        // Held in a Ref because the fare callbacks take the Ref itself rather than the string.
        val urlFare = Ref.ObjectRef<String?>()
        urlFare.element = "${PTX_API_ADDRESS}$system/ODFare/$idStart/to/$idEnd?\$format=JSON"
        val activity = requireActivity()
        // LiveData.observe must run on the main thread, and this lambda runs from a ptx_query
        // callback, so the work is posted to the UI thread.
        val search = {
            activity.runOnUiThread {
                // Nothing to show when the screen was left while the earlier queries ran.
                if (view == null) return@runOnUiThread
                // Each live board emission starts the timetable search, whose result reaches the
                // observer set in onViewCreated.
                Repository.queryLiveBoard(idStart, idEnd).observe(viewLifecycleOwner) {
                    viewModel.searchRailDailyTimetables(search_string)
                }
            }
        }
        // Sets the chain order: fare, then transfer timetables, then search.
        val next = { loadTransferTimetables(isTRA, idEnd, search) }
        // The chain goes on only when ptx_query calls back. runCatching swallows a parse error, so
        // next() still runs when the body is not a fare.
        ptx_query(urlFare.element!!) { json ->
            // A pair the API has no fare for still gets its timetable.
            runCatching { if (isTRA) PtxFareQueryNewCallback(urlFare) {}.invoke(json) else PtxFareQueryCallback(urlFare).invoke(json) }
            next()
        }
    }

    /**
     * The trains leaving the destination's transfer station, which Repository matches against the
     * rows: THSR at a TRA station beside it, the branch line at a TRA transfer station, TRA at a THSR
     * station beside one.
     */
    private fun loadTransferTimetables(isTRA: Boolean, idEnd: String, next: () -> Unit) {
        // Cleared first so that trains from an earlier destination's transfer station cannot match
        // the new rows.
        TransferTimeTableViewModels.allTimeTables.clear()
        val date = MainActivity.query_date
        // The first matching branch wins. A TRA destination that passes both the THSR test and the
        // transfer station test loads THSR trains.
        val (url, callback) = when {
            isTRA && TransferStations.isToHTHSR(idEnd) ->
                "THSR/DailyTimetable/Station/${TransferStations.getStationMapingId(idEnd)}/$date" to PtxTransferTimetableQueryThsrCallback
            isTRA && TransferStations.isTRATransferStation(idEnd) ->
                "TRA/DailyTimetable/Station/$idEnd/$date" to PtxTransferTimetableQueryCallback
            !isTRA && TransferStations.canTransferFromTHSR(idEnd) ->
                "TRA/DailyTimetable/Station/${TransferStations.getTRAStationFromTHSR(idEnd)}/$date" to PtxTransferTimetableQueryCallback
            else -> {
                // With no transfer station, the chain goes straight to the live boards and
                // timetable.
                next()
                return
            }
        }
        // The callback fills the transfer timetables before next(), so they are in place when the
        // rows are built.
        ptx_query("$PTX_API_ADDRESS$url?\$format=JSON") { json ->
            callback(json)
            next()
        }
    }

    private fun launchStationSelectionDialog() {
        // Inflated without a parent because the alert dialog supplies the container.
        val dialogBinding = StationSelectionDialogBinding.inflate(layoutInflater)
        dialogBinding.main = activity as MainActivity
        val startStationDummy = getString(R.string.station_selection_dialog_spinner_start_station)
        val endStationDummy = getString(R.string.station_selection_dialog_spinner_end_station)
        val stationStart = dialogBinding.searchStationStart
        val stationEnd = dialogBinding.searchStationEnd
        // Shared between each spinner's listener and the code below that preselects a station, so
        // that the event fired by that programmatic selection can be told apart from a user's
        // choice.
        val isInitialStart = Ref.BooleanRef()
        val isInitialEnd = Ref.BooleanRef()

        if (MainActivity.isTRA()) {
            val cities = if (MainActivity.is_current_language_chinese()) MainActivity.stationCity_cn else MainActivity.stationCity_en
            val cityStart = dialogBinding.searchCityStart
            val cityEnd = dialogBinding.searchCityEnd
            // Position 0 holds the placeholder, so a real entry at list index i sits at spinner
            // position i + 1.
            cityStart.adapter = spinnerAdapter(listOf(startStationDummy) + cities)
            cityEnd.adapter = spinnerAdapter(listOf(endStationDummy) + cities)
            cityStart.onItemSelectedListener = StartCitySpinnerListener(isInitialStart, cityStart, startStationDummy, this, stationStart, dialogBinding)
            cityEnd.onItemSelectedListener = EndCitySpinnerListener(isInitialEnd, cityEnd, endStationDummy, this, stationEnd, dialogBinding)
            stationStart.onItemSelectedListener = StartStationSpinnerListener(stationStart, this)
            stationEnd.onItemSelectedListener = EndStationSpinnerListener(stationEnd, this)
            // Preselects the current start station's city and station through the lambda, which
            // receives both indices or -1.
            findStation(MainActivity.query_station_start, StationSearchStartLambda(isInitialStart, cityStart, this, stationStart))
            findStation(MainActivity.query_station_end, StationSearchEndLambda(isInitialEnd, cityEnd, this, stationEnd))
        } else {
            val ids = if (MainActivity.is_current_language_chinese()) MainActivity.stationIds_thsr else MainActivity.stationIds_thsr_en
            // The map goes from name to id, so the stations are ordered by their ids and shown by
            // name.
            val stations = ids.toList().sortedBy { (_, value) -> value }.toMap().keys.toList()
            stationStart.adapter = spinnerAdapter(listOf(startStationDummy) + stations)
            stationEnd.adapter = spinnerAdapter(listOf(endStationDummy) + stations)
            stationStart.onItemSelectedListener = ThsrStartSpinnerListener(isInitialStart, stationStart, startStationDummy, this)
            stationEnd.onItemSelectedListener = ThsrEndSpinnerListener(isInitialEnd, stationEnd, endStationDummy, this)
            // True only when the current station was found, which means its first selection event
            // came from code.
            isInitialStart.element = selectStation(stationStart, MainActivity.query_station_start, stations)
            isInitialEnd.element = selectStation(stationEnd, MainActivity.query_station_end, stations)
        }

        // Search refreshes the bound station text, then runs search() with the names now on
        // MainActivity. Cancel leaves the earlier choice untouched.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.station_selection_dialog_title)
            .setView(dialogBinding.root)
            .setPositiveButton(R.string.search) { dialog, _ ->
                dialog.dismiss()
                binding.invalidateAll()
                search()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun spinnerAdapter(items: List<String>) =
        ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, items)

    /** Shows the chosen THSR station in its spinner; true when one was chosen, so its first event is skipped. */
    private fun selectStation(spinner: Spinner, station: String, stations: List<String>): Boolean {
        // English names are converted first, because the stations list is in the display language.
        val name = if (MainActivity.is_current_language_chinese()) station else MainActivity.stationCtEs_thsr(station)
        val index = stations.indexOf(name)
        // An unknown name leaves the spinner on its placeholder and returns false.
        if (index != -1) spinner.setSelection(index + 1)
        return index != -1
    }

    /** Finds a TRA station by its Chinese name: the index of its city and its index in that city, -1 when not found. */
    private fun findStation(station: String, action: (Int, Int) -> Unit) {
        // Scans the cities in order and takes the first one whose stations include the name.
        val city = MainActivity.stationCity_cn.indexOfFirst { city ->
            MainActivity.getStationsFromCity(city).map { MainActivity.getStationNameCN(it) }.contains(station)
        }
        if (city == -1) {
            action(-1, -1)
            return
        }
        // Rebuilds that city's names to get the station's position. For example, the fifth station
        // of the third city gives action(2, 4), with no placeholder offset.
        val stations = MainActivity.getStationsFromCity(MainActivity.stationCity_cn[city]).map { MainActivity.getStationNameCN(it) }
        action(city, stations.indexOf(station))
    }

    /**
     * Request code 0 with the same explicit intent each time gives matching PendingIntents. A new
     * alarm therefore replaces the previous one, and cancelAlarm can find it.
     */
    private fun alarmIntent(): PendingIntent = PendingIntent.getBroadcast(
        requireContext(), 0, Intent(requireContext(), AlarmReceiver::class.java),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    /** Rings at hours:minutes of the searched day. */
    fun startAlarm(hours: Int, minutes: Int) {
        val calendar = Calendar.getInstance()
        // Takes a day written with either "-" or "/" and gives year, month and day parts. The
        // month is 1-based, so a month part of 3 becomes Calendar month 2.
        val date = MainActivity.search_date.split("-", "/")
        calendar.set(date[0].toInt(), date[1].toInt() - 1, date[2].toInt(), hours, minutes, 0)
        val alarmManager = requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // set() may deliver later than the exact time. RTC_WAKEUP wakes the device when the alarm
        // goes off.
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, alarmIntent())
        // Reassigning the variable makes the layout read ClockAlarm again.
        binding.alarm = ClockAlarm
    }

    private fun cancelAlarm() {
        // Cancels the matching pending broadcast, and also stops a ringtone that is already
        // playing.
        val alarmManager = requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(alarmIntent())
        MainActivity.stopRingtone()
        // Cleared before rebinding so that the alarm view bound to it shows no alarm.
        ClockAlarm.isSetAlarm = false
        binding.alarm = ClockAlarm
        Toast.makeText(context, getString(R.string.alarm_cancel_msg), Toast.LENGTH_SHORT).show()
    }

    /** The arrival alarm rang: tell the traveller, and stop it on OK. */
    override fun doSomething(value: String) {
        // Cannot be cancelled outside its button, so the only way out is OK, which runs
        // cancelAlarm.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.reminder)
            .setMessage(getString(R.string.terminate_alarm__msg_1) + ClockAlarm.destination + getString(R.string.terminate_alarm__msg_2))
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
                cancelAlarm()
            }
            .show()
    }

    override fun onRailTimeTableClicked(cardView: View, timetable: RailTimeTable) {
        // The card is paired with the transition name that the detail screen's card uses.
        val extras = FragmentNavigatorExtras(cardView to getString(R.string.email_card_detail_transition_name))
        // Only the train id is passed, and the detail screen looks the train up itself.
        findNavController().navigate(HomeFragmentDirections.actionHomeFragmentToRailTimeTableFragment(timetable.trainInfo.id), extras)
    }

    override fun onRailTimeTableStarChanged(timetable: RailTimeTable, newValue: Boolean) {
        // The star state is written into the stored train's isdelay field, keyed by id.
        RailTimeTableStore.update(timetable.trainInfo.id) { isdelay = newValue }
    }

    /**
     * Removes the row from the store by train id; the store observer then updates the list.
     */
    override fun onRailTimeTableArchived(timetable: RailTimeTable) {
        RailTimeTableStore.delete(timetable.trainInfo.id)
    }

    /**
     * Returning false leaves the long press unconsumed.
     */
    override fun onRailTimeTableLongPressed(timetable: RailTimeTable): Boolean = false

    companion object {
        /**
         * A fixed name for the fragment.
         */
        const val TAG = "HomeFragment"
    }
}
