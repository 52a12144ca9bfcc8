/*
 * Builds the train list for a station-to-station search and delivers it to the UI as LiveData
 * holding a Result, running the network calls on the IO dispatcher. searchRailTimeTables fetches
 * the daily timetables and turns them into RailTimeTable rows with the TRA or THSR builder,
 * depending on isTRA(). It then sorts the rows by departure time and tags each row with onward
 * transfer options. Search inputs (stations, date, time window) are read from MainActivity's
 * companion, and results are written back there (search_stoptimes) and to
 * TransferTimetableCandidate.candidates. Delay text uses whatever queryLiveBoard last stored in
 * liveBoard and liveBoardDistination, and a train missing from those maps counts as zero delay.
 */
package com.jaldario.easychecktr.logic

import android.annotation.SuppressLint
import android.util.Log
import androidx.lifecycle.liveData
import com.jaldario.easychecktr.R
import com.jaldario.easychecktr.data.RailTimeTable
import com.jaldario.easychecktr.data.TrainInfo
import com.jaldario.easychecktr.logic.dao.PlaceDao
import com.jaldario.easychecktr.logic.model.Place
import com.jaldario.easychecktr.logic.model.RailDailyTimetableResponse
import com.jaldario.easychecktr.logic.network.EasyCheckTRNetwork
import com.jaldario.easychecktr.logic.ptx.RailStopTime
import com.jaldario.easychecktr.logic.ptx.TransferStations
import com.jaldario.easychecktr.logic.ptx.TransferTimeTableViewModel
import com.jaldario.easychecktr.logic.ptx.TransferTimeTableViewModels
import com.jaldario.easychecktr.logic.ptx.TransferTimetableCandidate
import com.jaldario.easychecktr.ui.MainActivity
import com.jaldario.easychecktr.ui.MainActivity.Companion.isTRA
import com.jaldario.easychecktr.ui.MainActivity.Companion.isToTHSR
import com.jaldario.easychecktr.ui.MainActivity.Companion.is_current_language_chinese
import com.jaldario.easychecktr.ui.MainActivity.Companion.liveBoard
import com.jaldario.easychecktr.ui.MainActivity.Companion.liveBoardDistination
import com.jaldario.easychecktr.ui.MainActivity.Companion.query_station_end
import com.jaldario.easychecktr.ui.MainActivity.Companion.query_station_start
import com.jaldario.easychecktr.ui.MainActivity.Companion.search_date
import com.jaldario.easychecktr.ui.MainActivity.Companion.search_stoptimes
import com.jaldario.easychecktr.ui.MainActivity.Companion.search_time
import com.jaldario.easychecktr.ui.MainActivity.Companion.search_time_end
import com.jaldario.easychecktr.ui.MainActivity.Companion.trip_fares
import com.jaldario.easychecktr.ui.home.RailType
import com.jaldario.easychecktr.ui.home.RailType_en
import com.jaldario.easychecktr.util.DateTime.calTimeDiff
import com.jaldario.easychecktr.util.DateTime.calTimeDiffInt
import com.jaldario.easychecktr.util.DateTime.currentDate
import com.jaldario.easychecktr.util.DateTime.getTimeDiffFromCurrTime
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import xdroid.core.Global

object Repository {
    /**
     * These labels are read once, when the object is first initialized, and are reused by both
     * delay wording functions.
     */
    val delayStr = Global.getResources().getString(R.string.delay)
    val minStr = Global.getResources().getString(R.string.min)
    private const val TAG = "Repository"

    /**
     * The filter is passed unchanged to the network layer; fire() runs the block off the main
     * thread and turns any thrown Exception into Result.failure.
     */
    fun searchRailTimeTables(filter: String) = fire(Dispatchers.IO) {
        val railTimeTables = ArrayList<RailTimeTable>()
        val railDailyTimetablesResponses =
            EasyCheckTRNetwork.searchRailDailyTimetables(filter)
        Log.d(TAG, "### Start Query RailTimeTables: ${railDailyTimetablesResponses.size} $filter")
        Log.d(TAG, "### SearchPlaces query: ${railDailyTimetablesResponses.size} $filter")

        Log.d(TAG, "### Query Station Start: ${query_station_start} ")
        Log.d(TAG, "### Query Station End: ${query_station_end} ")
        Log.d(TAG, "### Search Time: ${search_time} ")

        // Emptied before the builders refill it, so the map holds stop times only for trains
        // matched by this search.
        search_stoptimes.clear()

        // Both builders append into the same list; the TRA one also reads the live-board delay
        // maps, and the THSR one leaves the delay fields unset.
        if (isTRA()) {
            createTRATimeTables(railTimeTables, railDailyTimetablesResponses)
        } else {
            createTHSRTimeTables(railTimeTables, railDailyTimetablesResponses)
        }

        // Times are compared as strings, so the order is chronological when all times share a
        // zero-padded format: "08:05" sorts before "10:30".
        if (railTimeTables.size>1) {
            railTimeTables.sortBy { t -> t.departure_time }
        }


        // Runs after sorting and changes the rows in place, filling transferFound, toTHSR and
        // transferInfo.
        if (MainActivity.isTRA()) {
            matchTransferTimetable(railTimeTables)
        } else {
            matchTransferTimetable_thsr(railTimeTables)
        }



        Log.d(TAG, "### Before createRailTimeTables ")
        // Set only after a search that finished without throwing; on an exception the flag is left
        // as it was.
        MainActivity.exeQuery= true
        Result.success(railTimeTables)
    }

    @SuppressLint("ResourceType")
    private fun createTRATimeTables(
        railTimeTables: ArrayList<RailTimeTable>,
        railDailyTimetablesResponses: List<RailDailyTimetableResponse>
    ) {
        // A train is kept only if it stops at both the start and the end station, in that order,
        // and departs inside the search window.
        for (railDailyTimetablesResponse in railDailyTimetablesResponses) {
            var departure_time: String?=null
            // The start defaults to 0 and the end to -1, so a missing end station fails the
            // sequence test on its own. With start 3 and end 7 the train is kept; a train running
            // the other way (7 then 3) is dropped.
            var departure_stop_sequence: Int = 0
            var has_stop_in_start_station: Boolean = false
            // The apply receiver may be null when no stop matches; the !! on stationName throws if
            // any stop lacks one, and fire() reports that as a failure.
            railDailyTimetablesResponse.stopTimes.firstOrNull { it ->
                it.stationName!!.zh_tw == query_station_start
            }.apply {
                if (this != null) {
                    has_stop_in_start_station = true
                    departure_time=this.departureTime.toString()
                    departure_stop_sequence=this.stopSequence
                }
            }
            var arrive_time: String?=null
            var arrive_stop_sequence: Int = -1
            var has_stop_in_end_station: Boolean = false
            railDailyTimetablesResponse.stopTimes.firstOrNull { it ->
                it.stationName!!.zh_tw == query_station_end
            }.apply {
                if (this != null) {
                    has_stop_in_end_station = true
                    arrive_time=this.arrivalTime.toString()
                    arrive_stop_sequence=this.stopSequence
                }
            }

            val has_correct_stop_sequence: Boolean = if (arrive_stop_sequence > departure_stop_sequence) true else false
            if (has_stop_in_end_station && has_correct_stop_sequence && has_stop_in_start_station) {

                // Only the start and end flags guarantee that both times were set, which is what
                // makes the !! here hold.
                val diff_time = getTimeDiffFromCurrTime(departure_time!!)
                val diff_arrive_time = getTimeDiffFromCurrTime(arrive_time!!)
                // Delays are looked up by train number in the maps that queryLiveBoard fills; a
                // train not listed there gets 0.
                val delayTime = liveBoard[railDailyTimetablesResponse.dailyTrainInfo.trainNo] ?: 0
                val delayTimeDestination = liveBoardDistination[railDailyTimetablesResponse.dailyTrainInfo.trainNo] ?: 0

                // Fallback labels are used when a localized type name is missing; the Chinese name
                // is also used later to pick the fare.
                val trainTypeName = railDailyTimetablesResponse.dailyTrainInfo.trainTypeName.zh_tw ?: "無提供"
                val trainTypeName_en = railDailyTimetablesResponse.dailyTrainInfo.trainTypeName.en ?: "No provide"
                val note = railDailyTimetablesResponse.dailyTrainInfo.note.zh_tw ?: ""

                val rtt = RailTimeTable()
                // The type name keeps only the text before the first parenthesis ("ABC(XYZ)" gives
                // "ABC"). The final flag is true only for type code "11".
                rtt.trainInfo = TrainInfo(railDailyTimetablesResponse.dailyTrainInfo.trainNo,
                    trainTypeName.split('(', ')')[0],trainTypeName_en,getTrainTypeDrawable(railDailyTimetablesResponse.dailyTrainInfo.trainTypeCode),(railDailyTimetablesResponse.dailyTrainInfo.trainTypeCode=="11"))
                rtt.endingStationID =railDailyTimetablesResponse.dailyTrainInfo.endingStationID
                rtt.startingStationID =railDailyTimetablesResponse.dailyTrainInfo.startingStationID
                rtt.railType = getTrainType(railDailyTimetablesResponse.dailyTrainInfo.trainTypeCode)
                // This is true only when searching today, diff_time lies in [-60, 60) and
                // diff_arrive_time is above -1000. For example, 30 and -10 give true, while a
                // diff_time of 60 gives false.
                rtt.within_driving_time = (diff_time>=-60 && diff_arrive_time>-1000) && diff_time<60 && search_date==currentDate
                rtt.departure_time = departure_time.toString()
                rtt.arrive_time = arrive_time.toString()
                rtt.duration = calTimeDiff(rtt.departure_time, rtt.arrive_time)
                rtt.delay = delayDepartureWording(rtt.departure_time, delayTime)
                rtt.delay_destination = delayDestinationWording(rtt.arrive_time, delayTimeDestination)
                // Comparing the string form with "0" is the same as testing delayTime != 0.
                rtt.isdelay = delayTime.toString()!="0"
                rtt.isdelay_destination = delayTimeDestination.toString()!="0"
                // The inquire text is used only when get_trip_fare returns null.
                rtt.fare = get_trip_fare(trainTypeName.split('(', ')')[0]) ?: Global.getResources().getString(R.string.inquire)
                // Only the note text before the first "。" is mapped to a service label and checked
                // for "每日". The full note is kept in the current UI language.
                rtt.note = parseNote(note.split("。")[0])
                rtt.full_note = if (is_current_language_chinese()) railDailyTimetablesResponse.dailyTrainInfo.note.zh_tw ?: "" else railDailyTimetablesResponse.dailyTrainInfo.note.en ?: ""
                rtt.isdaily = note.split("。")[0].contains("每日")
                // Each facility flag is true only when its value's string form is exactly "1".
                rtt.wheelchairFlag = railDailyTimetablesResponse.dailyTrainInfo.wheelchairFlag.toString()=="1"
                rtt.diningFlag = railDailyTimetablesResponse.dailyTrainInfo.diningFlag.toString()=="1"
                rtt.bikeFlag = railDailyTimetablesResponse.dailyTrainInfo.bikeFlag.toString()=="1"
                rtt.breastFeedingFlag = railDailyTimetablesResponse.dailyTrainInfo.breastFeedingFlag.toString()=="1"
                rtt.serviceAddedFlag = false
                // Ticket ordering is allowed only for type codes "1" to "4", as canOrderTicket
                // decides.
                rtt.canOrderTicket = canOrderTicket(railDailyTimetablesResponse.dailyTrainInfo.trainTypeCode)
                rtt.transferFound = false

                // Stop times are stored for every train that passes the station checks, including
                // trains later left out by the time-window test.
                search_stoptimes.put(railDailyTimetablesResponse.dailyTrainInfo.trainNo, railDailyTimetablesResponse.stopTimes as ArrayList<RailStopTime>)


                // keep only trains departing within the searched time window
                if (departure_time!!.compareTo(search_time)>=0  && (search_time_end == null || departure_time!!.compareTo(search_time_end!!) < 0)   ) {
                    railTimeTables.add(rtt)
                }
            }
        }
        Log.d(TAG, "### After createRailTimeTables")
    }

    @SuppressLint("ResourceType")
    private fun createTHSRTimeTables(
        railTimeTables: ArrayList<RailTimeTable>,
        railDailyTimetablesResponses: List<RailDailyTimetableResponse>
    ) {
        // Same station and sequence matching as the TRA builder, but the train type comes from the
        // stop pattern instead of a type code, and no delay data is used.
        for (railDailyTimetablesResponse in railDailyTimetablesResponses) {
            Log.d(TAG, "### CreateRailTimeTables: ${railDailyTimetablesResponse.dailyTrainInfo.trainNo}")
            var departure_time: String?=null
            var departure_stop_sequence: Int = 0
            var has_stop_in_start_station: Boolean = false
            railDailyTimetablesResponse.stopTimes.firstOrNull { it ->
                it.stationName!!.zh_tw == query_station_start
            }.apply {
                if (this != null) {
                    has_stop_in_start_station = true
                    departure_time=this.departureTime.toString()
                    departure_stop_sequence=this.stopSequence
                }
            }
            var arrive_time: String?=null
            var arrive_stop_sequence: Int = -1
            var has_stop_in_end_station: Boolean = false
            railDailyTimetablesResponse.stopTimes.firstOrNull { it ->
               it.stationName!!.zh_tw == query_station_end
            }.apply {
                if (this != null) {
                    has_stop_in_end_station = true
                    arrive_time=this.arrivalTime.toString()
                    arrive_stop_sequence=this.stopSequence
                }
            }

            // The defaults 0 and -1 reject a train without the end station, and the comparison
            // rejects trains that reach the end station before the start.
            val has_correct_stop_sequence: Boolean = if (arrive_stop_sequence > departure_stop_sequence) true else false
            if (has_stop_in_end_station && has_correct_stop_sequence && has_stop_in_start_station) {

                val diff_time = getTimeDiffFromCurrTime(departure_time!!)
                val diff_arrive_time = getTimeDiffFromCurrTime(arrive_time!!)

                // Both names come from the number of stops and the station names in this train's
                // stop list, through getTrainType_thsr and its English twin.
                val trainTypeName = getTrainType_thsr(railDailyTimetablesResponse.stopTimes)
                val trainTypeName_en = getTrainType_thsr_en(railDailyTimetablesResponse.stopTimes)
                val note = railDailyTimetablesResponse.dailyTrainInfo.note.zh_tw ?: ""

                val rtt = RailTimeTable()
                // Code "1" with isTHSR true always selects thsr_type_001 for these rows.
                rtt.trainInfo = TrainInfo(railDailyTimetablesResponse.dailyTrainInfo.trainNo,
                    trainTypeName.toString(),trainTypeName_en.toString(),getTrainTypeDrawable("1",true))
                rtt.endingStationID =railDailyTimetablesResponse.dailyTrainInfo.endingStationID
                rtt.startingStationID =railDailyTimetablesResponse.dailyTrainInfo.startingStationID
                rtt.railType = getTrainType_thsr(railDailyTimetablesResponse.stopTimes)
                // Same rule as the TRA rows: only for today's date, with departure offset in [-60,
                // 60) and arrival offset above -1000.
                rtt.within_driving_time = (diff_time>=-60 && diff_arrive_time>-1000) && diff_time<60 && search_date==currentDate
                rtt.departure_time = departure_time.toString()
                rtt.arrive_time = arrive_time.toString()
                rtt.duration = calTimeDiff(rtt.departure_time, rtt.arrive_time)
                // The type name is passed to get_trip_fare_thsr, but that function returns the
                // same three-fare text whatever name it gets.
                rtt.fare = get_trip_fare_thsr(trainTypeName.toString()) ?: Global.getResources().getString(R.string.inquire)
                rtt.note = parseNote(note.split("。")[0])
                // These values are preset; matchTransferTimetable_thsr overwrites transferFound
                // for every row when its callback runs.
                rtt.transferFound = true
                rtt.canOrderTicket = true

                search_stoptimes.put(railDailyTimetablesResponse.dailyTrainInfo.trainNo, railDailyTimetablesResponse.stopTimes as ArrayList<RailStopTime>)


                // keep only trains departing within the searched time window
                if (departure_time!!.compareTo(search_time)>=0  && (search_time_end == null || departure_time!!.compareTo(search_time_end!!) < 0)   ) {
                    railTimeTables.add(rtt)

                }
            }
        }
        Log.d(TAG, "### After createRailTimeTables")
    }

    internal fun matchTransferTimetable(timeTables: List<RailTimeTable>) {
            // An end-station name missing from stationIds falls back to the id "1000".
            val stationId = MainActivity.stationIds[MainActivity.query_station_end] ?: "1000"
            val isToHTHSR = TransferStations.isToHTHSR(stationId)
            TransferTimeTableViewModels.matchTransferTimeTableViewModel(TransferStations.getStationMapingId(stationId)) {
                val candidates = it
                // When heading to THSR, candidates are grouped by final station; otherwise they
                // are grouped by line and direction. Each group gives at most one suggestion per
                // timetable row.
                val destinations = if (isToHTHSR) candidates.groupBy { it.endingStationID } else candidates.groupBy { it.getTripLineAndDirection() }
                // The counter only limits the full-candidate log to the first timetable row.
                var i = 0;
                for (timetable in timeTables) {
                    val infoBuilder = StringBuilder()
                    val candidateTimetables = ArrayList<TransferTimeTableViewModel>()
                    val addedEndStationIds = ArrayList<String>()
                    destinations.forEach { (k, v) ->
                        if (i==0) {
                            Log.d(TAG, "### TRANSFER ALL CANDIDATES ${k} => ${v} ")
                        }
                        // Keeps the group's departures strictly after this train's arrival, sorted
                        // by time. For an arrival of "10:15", departures "10:10", "10:20" and
                        // "10:45" leave "10:20" first, and only that earliest one is considered.
                        val filterTimes = v.filter { d -> d.departureTime.compareTo(timetable.arrive_time)>0 }.sortedBy { sv->sv.departureTime }
                        // The THSR-bound case skips passCriteria entirely; otherwise the earliest
                        // candidate must pass it, or the whole group is skipped for this row.
                        if (filterTimes.isNotEmpty() && (isToHTHSR || passCriteria(timetable, addedEndStationIds ,filterTimes[0]))) {
                            infoBuilder.append(" ")
                            if (is_current_language_chinese()) {
                                infoBuilder.append(filterTimes[0].endingStationName.zh_tw!!)
                            } else {
                            infoBuilder.append(filterTimes[0].endingStationName.en!!)
                            }
                            infoBuilder.append(filterTimes[0].departureTime)
                            // This sets the flag on the shared candidate object, so the same
                            // object reused for another row carries the same value.
                            filterTimes[0].isTHSR = isToTHSR()
                            candidateTimetables.add(filterTimes[0])
                            addedEndStationIds.add(filterTimes[0].endingStationID)
                        }
                    }
                    i++
                    timetable.transferFound= candidateTimetables.size>0
                    timetable.toTHSR = isToHTHSR
                    timetable.transferInfo = infoBuilder.toString()
                    // Candidates are stored by train number, and only when at least one was
                    // accepted.
                    if (candidateTimetables.size>0) {
                        TransferTimetableCandidate.candidates.put(timetable.trainInfo.id.toString(), candidateTimetables)
                    }
                }
            }
    }

    /**
     * Mirrors matchTransferTimetable for THSR results, but checks candidates with
     * passCriteria_thsr and marks both the candidates and the rows as not THSR.
     */
    internal fun matchTransferTimetable_thsr(timetables: List<RailTimeTable>) {
        val stationId = MainActivity.stationIds[MainActivity.query_station_end] ?: "1000"
        val isToHTHSR = TransferStations.isToHTHSR(stationId)
        TransferTimeTableViewModels.matchTransferTimeTableViewModel(TransferStations.getStationMapingId(stationId)) {
            val candidates = it
            val destinations = if (isToHTHSR) candidates.groupBy { it.endingStationID } else candidates.groupBy { it.getTripLineAndDirection() }
            var i = 0;
            for (timetable in timetables) {
                val infoBuilder = StringBuilder()
                val candidateTimetables = ArrayList<TransferTimeTableViewModel>()
                val addedEndStationIds = ArrayList<String>()
                destinations.forEach { (k, v) ->
                    if (i==0) {
                        Log.d(TAG, "### TRANSFER ALL CANDIDATES ${k} => ${v} ")
                    }
                    val filterTimes = v.filter { d -> d.departureTime.compareTo(timetable.arrive_time)>0 }.sortedBy { sv->sv.departureTime }
                    // passCriteria_thsr applies the same three rejections as passCriteria, but
                    // first maps the searched end station to its TRA counterpart.
                    if (filterTimes.isNotEmpty() && (isToHTHSR || passCriteria_thsr(timetable, addedEndStationIds ,filterTimes[0]))) {
                        infoBuilder.append(" ")
                        if (is_current_language_chinese()) {
                            infoBuilder.append(filterTimes[0].endingStationName.zh_tw!!)
                        } else {
                            infoBuilder.append(filterTimes[0].endingStationName.en!!)
                        }
                        infoBuilder.append(filterTimes[0].departureTime)
                        filterTimes[0].isTHSR = false
                        candidateTimetables.add(filterTimes[0])
                        addedEndStationIds.add(filterTimes[0].endingStationID)
                    }
                }
                i++
                timetable.transferFound= candidateTimetables.size>0
                timetable.toTHSR = false
                timetable.transferInfo = infoBuilder.toString()
                if (candidateTimetables.size>0) {
                    TransferTimetableCandidate.candidates.put(timetable.trainInfo.id.toString(), candidateTimetables)
                }
            }
        }
    }

    /**
     * A candidate is rejected if it ends at the searched destination, is the same train, or if
     * calTimeDiffInt from this train's arrival to its departure exceeds 120. Otherwise it passes.
     */
    internal fun passCriteria(timeTable: RailTimeTable, addedEndStationIds: ArrayList<String>, candidateTimetable: TransferTimeTableViewModel): Boolean {
        if (MainActivity.query_station_id_end==candidateTimetable.endingStationID) return false
        if (timeTable.trainInfo.id.toString() == candidateTimetable.trainNo) return false
        if (calTimeDiffInt(timeTable.arrive_time, candidateTimetable.departureTime)>120) return false
        return true
    }

    internal fun passCriteria_thsr(timeTable: RailTimeTable, addedEndStationIds: ArrayList<String>, candidateTimetable: TransferTimeTableViewModel): Boolean {
        // The searched end-station id is first converted through getTRAStationFromTHSR, so it can
        // be compared with the candidate's ending station id.
        if (TransferStations.getTRAStationFromTHSR(MainActivity.query_station_id_end)==candidateTimetable.endingStationID) return false
        if (timeTable.trainInfo.id.toString() == candidateTimetable.trainNo) return false
        if (calTimeDiffInt(timeTable.arrive_time, candidateTimetable.departureTime)>120) return false
        return true
    }

    /*
    *  Departure time Status Information
    *  When delay
    */
    internal fun delayDepartureWording(departure_time: String, delayTime: Int): String {
        // A non-zero delay always wins and gives "[" + delayStr + n + minStr + "]", so 5 gives the
        // delay label, 5 and the minute label inside brackets. With zero delay, an offset from -60
        // to 60 inclusive gives the bracketed on-time label, and any other offset gives an empty
        // string.
        val diff_time = getTimeDiffFromCurrTime(departure_time)
        val delayStr_departure: String = when (diff_time) {
            in -60..60 -> "[" + Global.getResources().getString(R.string.on_time) + "]"
            else -> ""
        }
        return if (delayTime!=0) {
            "[${delayStr}${delayTime}${minStr}]"
        } else {
            delayStr_departure
        }
    }

    /*
    *  Arrival time Status Information
    *  When delay
    */
    internal fun delayDestinationWording(arrive_time: String, delayTimeDestination: Int): String {
        // Same rule as the departure wording, except that zero delay outside -60..60 returns the
        // inquire text instead of an empty string.
        val diff_arrive_time = getTimeDiffFromCurrTime(arrive_time)
        val delayStr_destination: String = when (diff_arrive_time) {
            in -60..60 -> "[" + Global.getResources().getString(R.string.on_time) + "]"
            else -> Global.getResources().getString(R.string.inquire)
        }
        return if (delayTimeDestination!=0) {
            "[${delayStr}${delayTimeDestination}${minStr}]"
        } else {
            delayStr_destination
        }
    }

    /**
     * Picks the adult and child fare keys from trip_fares by the type name's prefix and formats
     * them as "<full label>:X <half label>:Y". An unmatched prefix gives "N/A", and a null
     * trip_fares gives the text "null" for both amounts.
     */
    fun get_trip_fare(typeName:String): String? {
        val full_ticket = Global.getResources().getString(R.string.full_ticket)
        val half_ticket = Global.getResources().getString(R.string.half_ticket)
        val inquire = Global.getResources().getString(R.string.inquire)
        val trip_fare = trip_fares
        val trip_fare_price = when {
            // The prefixes listed here share one fare pair; `or` evaluates all three checks, which
            // is harmless since they have no side effects.
            typeName.startsWith("自強") or typeName.startsWith("太魯閣") or typeName.startsWith("普悠瑪") -> {
                "${full_ticket}:" + trip_fare?.get("成自").toString() + " " + "${half_ticket}:" + trip_fare?.get("孩自").toString()
            }
            typeName.startsWith("莒光") -> {
                "${full_ticket}:" + trip_fare?.get("成莒").toString() + " " + "${half_ticket}:" + trip_fare?.get("孩莒").toString()
            }
            typeName.startsWith("復興") -> {
                "${full_ticket}:" + trip_fare?.get("成復").toString() + " " + "${half_ticket}:" + trip_fare?.get("孩復").toString()
            }
            typeName.startsWith("區間") -> {
                "${full_ticket}:" + trip_fare?.get("成復").toString() + " " + "${half_ticket}:" + trip_fare?.get("孩復").toString()
            }
            else -> {
                "N/A"
            }
        }
        return trip_fare_price ?: inquire
    }

    /**
     * Labels switch between Chinese and English with the UI language. The when has only an else
     * branch, so every call builds all three fares from trip_fares.
     */
    fun get_trip_fare_thsr(typeName:String): String? {
        val full_ticket = if (is_current_language_chinese()) "商務" else "BIZ"
        val half_ticket = if (is_current_language_chinese()) "標準" else "STD"
        val free_ticket = if (is_current_language_chinese()) "自由" else "FREE"
        val inquire = Global.getResources().getString(R.string.inquire)
        val trip_fare = trip_fares
        val trip_fare_price = when {
            else -> {
                "$full_ticket:" + trip_fare?.get("商務").toString() + " " + "$half_ticket:" + trip_fare?.get("標準").toString() + " " + "${free_ticket}:" + trip_fare?.get("自由").toString()
            }
        }
        return trip_fare_price ?: inquire
    }

    /**
     * THSR codes "1" to "4" each get their own image, and any other code gets thsr_type_005. TRA
     * codes "1" to "4" and "11" each get their own image, and any other code gets train_type_005.
     */
    fun getTrainTypeDrawable(code: String, isTHSR: Boolean = false): Int {
        if (isTHSR) {
            when (code) {
                "1" -> {
                    return R.drawable.thsr_type_001
                }
                "2" -> {
                    return R.drawable.thsr_type_002
                }
                "3" -> {
                    return R.drawable.thsr_type_003
                }
                "4" -> {
                    return R.drawable.thsr_type_004
                }
                else -> {
                    return R.drawable.thsr_type_005
                }
            }
        } else {
            when (code) {
                "1" -> {
                    return R.drawable.train_type_001
                }
                "2" -> {
                    return R.drawable.train_type_002
                }
                "3" -> {
                    return R.drawable.train_type_003
                }
                "4" -> {
                    return R.drawable.train_type_004
                }
                "11" -> {
                    return R.drawable.train_type_006
                }
                else -> {
                    return R.drawable.train_type_005
                }
            }
        }

    }

    /**
     * Code "11" maps to the same type as "3", and any unlisted code becomes RailType.區間;
     * getTrainType_en below uses the same mapping.
     */
    fun getTrainType(code: String): RailType {
        return when (code) {
            "1" -> RailType.太魯閣
            "2" -> RailType.普悠瑪
            "3" -> RailType.自強
            "4" -> RailType.莒光
            "11" -> RailType.自強
            else -> RailType.區間
        }
    }

    fun getTrainType_en(code: String): RailType_en {
        return when (code) {
            "1" -> RailType_en.Taroko
            "2" -> RailType_en.Puyuma
            "3" -> RailType_en.TzeChiang
            "4" -> RailType_en.ChuKuang
            "11" -> RailType_en.TzeChiang
            else -> RailType_en.LocalTrain
        }
    }

    /**
     * True only if every requested name appears among the stops' Chinese names; an empty request
     * list always gives true.
     */
    private fun isContainStopNames(stopTimes: List<RailStopTime>, selStopNames: List<String>): Boolean {
        return stopTimes.map() { s->s.stationName!!.zh_tw }.containsAll(selStopNames)
    }



    /**
     * The type is inferred from the stop count, and for counts 6, 7 and 9 also from whether
     * certain stations appear. For example, 6 stops that include both "台北" and "左營" give
     * RailType.特快, while 6 stops without both give RailType.普通. Counts not listed fall back to
     * RailType.普通.
     */
    fun getTrainType_thsr(stopTimes: List<RailStopTime>): RailType {
        return when(stopTimes.size) {
            5 -> { RailType.超特快 }
            6 -> {if (isContainStopNames(stopTimes, listOf("台北", "左營"))) RailType.特快 else RailType.普通 }
            7 -> { if (isContainStopNames(stopTimes, listOf("苗栗"))) RailType.普通 else RailType.特快 }
            8 -> { RailType.平快}
            9 -> { if (isContainStopNames(stopTimes, listOf("新竹"))) RailType.平快 else RailType.北快南普 }
            else -> {RailType.普通}
        }
    }

    /**
     * Uses the same stop-count and station tests as getTrainType_thsr, returning the English enum
     * values.
     */
    fun getTrainType_thsr_en(stopTimes: List<RailStopTime>): RailType_en {
        return when(stopTimes.size) {
            5 -> { RailType_en.SuperExpress }
            6 -> { if (isContainStopNames(stopTimes, listOf("台北", "左營"))) RailType_en.Express else RailType_en.Normal }
            7 -> { if (isContainStopNames(stopTimes, listOf("苗栗"))) RailType_en.Normal else RailType_en.Express }
            8 -> { RailType_en.Fast }
            9 -> { if (isContainStopNames(stopTimes, listOf("新竹"))) RailType_en.Fast else RailType_en.NorthFast }
            else -> { RailType_en.Normal}
        }
    }

    // Maps a known service note to its localized service type text
    internal fun parseNote(note: String): String {
        // Checks run in order and the first match wins, so a note containing "每日" maps to entry 0
        // even if it also holds a later phrase. The service_type array needs at least five
        // entries, and unmatched notes are returned unchanged.
        val note_map = Global.getResources().getStringArray(R.array.service_type)
        return when {
            note.contains("每日") -> {note_map[0]}
            note.contains("逢週日停駛") -> {note_map[1]}
            note.contains("逢週六行駛") -> {note_map[2]}
            note.contains("逢週五、日停駛") -> {note_map[3]}
            note.contains("逢週六、日及例假日行駛") -> {note_map[4]}
           else ->  note
        }
    }

    /**
     * Codes "1" to "4" allow ordering; "11" and every other code do not.
     */
    internal fun canOrderTicket(code: String): Boolean {
        return when (code) {
            "1", "2", "3", "4" -> true
            else -> false
        }
    }

    /**
     * These three calls pass straight through to PlaceDao.
     */
    fun savePlace(place: Place) = PlaceDao.savePlace(place)

    fun getSavedPlace() = PlaceDao.getSavedPlace()

    fun isPlaceSaved() = PlaceDao.isPlaceSaved()

    /**
     * The androidx liveData builder runs the block on the given context once the LiveData becomes
     * active. Any Exception becomes Result.failure, and exactly one Result is emitted per run.
     */
    private fun <T> fire(context: CoroutineContext, block: suspend () -> Result<T>) =
        liveData(context) {
            val result = try {
                block()
            } catch (e: Exception) {
                Result.failure(e)
            }
            emit(result)

        }
    /**
     * Both boards are fetched before either map is cleared, so a failure in either call leaves the
     * previous delay data in place.
     */
    fun queryLiveBoard(filterDeparture: String, filterDestination: String) = fire(Dispatchers.IO) {
        Log.d(TAG, "### LiveBoard ### ")
        val tempLiveBoard = EasyCheckTRNetwork.queryLiveBoard(filterDeparture)
        val tempLiveBoardDistination = EasyCheckTRNetwork.queryLiveBoard(filterDestination)
        MainActivity.liveBoard.clear()
        MainActivity.liveBoardDistination.clear()
        // If a train number appears more than once, the later entry overwrites the earlier delay.
        tempLiveBoard.forEach { it ->
            MainActivity.liveBoard.put(it.trainNo, it.delayTime)
        }
        tempLiveBoardDistination.forEach { it ->
            MainActivity.liveBoardDistination.put(it.trainNo, it.delayTime)
        }
        Log.d(TAG, "### LiveBoard: ${MainActivity.liveBoard}")
        Log.d(TAG, "### LiveBoardDestination: ${MainActivity.liveBoardDistination}")
        // Only the departure board is returned; the destination delays are reachable only through
        // MainActivity.liveBoardDistination.
        Result.success(tempLiveBoard)
    }

}
