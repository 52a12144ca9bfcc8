/*
 * Checks Repository's pure rules one by one, with no screen. Train types come from a code for TRA
 * and from the stop list for THSR. Fares are picked from a static map on MainActivity that the
 * fare callbacks replace. Notes are matched by phrase and delays are worded by time. Transfer
 * stations and branch lines are mapped, and transfer candidates are filtered against an arriving
 * row. Most rules read or write static state on MainActivity, so a test sets that state before the
 * call that reads it.
 */
package com.jaldario.easychecktr

import com.jaldario.easychecktr.data.RailTimeTable
import com.jaldario.easychecktr.data.TrainInfo
import com.jaldario.easychecktr.logic.Repository
import com.jaldario.easychecktr.logic.ptx.BranchLines
import com.jaldario.easychecktr.logic.ptx.NameType
import com.jaldario.easychecktr.logic.ptx.RailStopTime
import com.jaldario.easychecktr.logic.ptx.TransferStations
import com.jaldario.easychecktr.logic.ptx.TransferTimeTableViewModel
import com.jaldario.easychecktr.ui.MainActivity
import com.jaldario.easychecktr.ui.PtxFareQueryCallback
import com.jaldario.easychecktr.ui.PtxFareQueryNewCallback
import com.jaldario.easychecktr.ui.home.RailType
import com.jaldario.easychecktr.util.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.jvm.internal.Ref

/** The timetable rules the searches rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rTW")
class RulesTest {

    /**
     * Stops are numbered from 0, with the index as both the number and its string, and each name
     * is given twice to NameType.
     */
    private fun stops(vararg names: String) = names.mapIndexed { i, n -> RailStopTime(i, "$i", NameType(n, n)) }

    @Test
    fun trainTypesComeFromTheCodeForTraAndFromTheStopsForThsr() {
        // For TRA the type is looked up from the code passed. canOrderTicket refuses some codes
        // and accepts others.
        assertEquals(RailType.太魯閣, Repository.getTrainType("1"))
        assertEquals(RailType.自強, Repository.getTrainType("11"))
        assertEquals(RailType.區間, Repository.getTrainType("6"))
        assertFalse(Repository.canOrderTicket("11"))
        assertTrue(Repository.canOrderTicket("4"))
        // Code 99 still yields a drawable, train_type_005.
        assertEquals(R.drawable.train_type_005, Repository.getTrainTypeDrawable("99"))
        // For THSR the type comes from which stations the train stops at. The five-stop list gives
        // 超特快, adding 台南 gives 特快, and a list that stops at 桃園 and 新竹 but not 台北 or 左營 gives 普通.
        assertEquals(RailType.超特快, Repository.getTrainType_thsr(stops("南港", "台北", "板橋", "台中", "左營")))
        assertEquals(RailType.特快, Repository.getTrainType_thsr(stops("南港", "台北", "板橋", "台中", "台南", "左營")))
        assertEquals(RailType.普通, Repository.getTrainType_thsr(stops("南港", "板橋", "桃園", "新竹", "台中", "台南")))
    }

    @Test
    fun faresFollowTheTrainType() {
        // get_trip_fare picks a full and a half fare by type: 普悠瑪 uses the 自 keys, 區間快 the 復 keys,
        // and a type with no pair gives N/A.
        MainActivity.trip_fares = hashMapOf("成自" to 375, "孩自" to 188, "成復" to 241, "孩復" to 121)
        assertEquals("全票:375 半票:188", Repository.get_trip_fare("普悠瑪"))
        assertEquals("全票:241 半票:121", Repository.get_trip_fare("區間快"))
        assertEquals("N/A", Repository.get_trip_fare("觀光"))
        MainActivity.trip_fares = hashMapOf("商務" to 2245, "標準" to 1490, "自由" to 1445)
        assertEquals("商務:2245 標準:1490 自由:1445", Repository.get_trip_fare_thsr("特快"))
        // A pair with no fare answers an empty list: no fares, and the TRA callback goes on.
        var next = false
        // Ref.ObjectRef is Kotlin's holder for a captured variable and is passed empty here. The
        // lambda is the step the callback runs next, and it runs even when the answer has no
        // fares.
        PtxFareQueryNewCallback(Ref.ObjectRef()) { next = true }.invoke("[]")
        assertTrue(next && MainActivity.trip_fares!!.isEmpty())
        MainActivity.trip_fares = hashMapOf("標準" to 1490)
        // The older callback also replaces the map, so the single 標準 fare is gone after an empty
        // answer.
        PtxFareQueryCallback(Ref.ObjectRef()).invoke("[]")
        assertTrue(MainActivity.trip_fares!!.isEmpty())
    }

    @Test
    fun notesMapToTheServiceTypeFirstMatchFirst() {
        // Phrases are tried in a fixed order and the first match wins: a note with both daily
        // service and a Sunday stop maps to 每日行駛.
        assertEquals("每日行駛", Repository.parseNote("每日行駛，逢週日停駛"))
        assertEquals("週日停駛", Repository.parseNote("逢週日停駛"))
        assertEquals("經由海線", Repository.parseNote("經由海線"))
    }

    @Test
    fun delaysAreWordedOnlyWhenThereAreAny() {
        val now = DateTime.currentTime
        assertEquals("[誤點5分]", Repository.delayDepartureWording(now, 5))
        assertEquals("[準點]", Repository.delayDepartureWording(now, 0))
        // 23:59 or 00:00 is whichever lies farther from now, so the test does not depend on the
        // hour it runs. A time that far away gives no departure wording and 查詢中 for the
        // destination.
        val far = if (now < "12:00") "23:59" else "00:00"
        assertEquals("", Repository.delayDepartureWording(far, 0))
        assertEquals("查詢中", Repository.delayDestinationWording(far, 0))
    }

    @Test
    fun durationsRunPastMidnight() {
        // An end time before the start is read as the next day: 23:30 to 01:10 is 100 minutes,
        // worded 1小時40分. Under an hour, only minutes are given.
        assertEquals("1小時40分", DateTime.calTimeDiff("23:30", "01:10"))
        assertEquals("50分", DateTime.calTimeDiff("08:15", "09:05"))
        // calTimeDiffInt does not wrap: an end 30 minutes earlier gives -30.
        assertEquals(-30, DateTime.calTimeDiffInt("09:05", "08:35"))
    }

    @Test
    fun transferStationsMapBetweenTraAndThsr() {
        // getStationMapingId gives 0000 for 3300. The reverse lookup returns null when no TRA
        // station maps, as for 1050.
        assertEquals("1040", TransferStations.getStationMapingId("3340"))
        assertEquals("0000", TransferStations.getStationMapingId("3300"))
        assertEquals("3340", TransferStations.getTRAStationFromTHSR("1040"))
        assertNull(TransferStations.getTRAStationFromTHSR("1050"))
        val found = ArrayList<String>()
        // Results come through the callback, one call per station, in the order they are found.
        TransferStations.findDestinationStations("3340") { found.add(it) }
        assertEquals(listOf("0990", "1070"), found)
        found.clear()
        // From 新左營, whose THSR station is 左營, THSR goes only away from it.
        TransferStations.findDestinationStations("4340") { found.add(it) }
        assertEquals(listOf("0990"), found)
        found.clear()
        // For 3300 the callback gets the station itself.
        TransferStations.findDestinationStations("3300") { found.add(it) }
        assertEquals(listOf("3300"), found)
    }

    /**
     * Every candidate is at station 1210 with Direction 0, no branch line and an empty stop list.
     * Only the train number, the two termini and the departure time vary.
     */
    private fun candidate(trainNo: String, start: String, end: String, departure: String) = TransferTimeTableViewModel(
        stationID = "1210", trainNo = trainNo, Direction = 0, stationName = NameType("新竹"),
        startingStationID = start, startingStationName = NameType(), endingStationID = end,
        endingStationName = NameType(), departureTime = departure, branchLine = "", Note = NameType(),
        stopStationIds = ArrayList())

    @Test
    fun branchLinesMatchBothTerminiInEitherDirection() {
        val up = candidate("1", "1194", "1210", "08:00")
        // getBranchCode matches start and end as a pair in either direction. It also fills the
        // candidate's stopStationIds, which end at the end station.
        assertEquals("LJ-R", BranchLines.getBranchCode(up))
        assertEquals("1210", up.stopStationIds.last())
        assertEquals("六家線", BranchLines.getBranchName(up))
        assertFalse(BranchLines.isLineInBranchLines("1191", "1194"))
        // A main-line pair gives no code.
        assertNull(BranchLines.getBranchCode(candidate("2", "1000", "3300", "08:00")))
        // 平溪線 from 八斗子 to 菁桐 stops at each station once.
        val pingxi = candidate("3", "7362", "7336", "08:00")
        assertEquals("SA-1-R", BranchLines.getBranchCode(pingxi))
        // A list equal to its own distinct() has no station twice.
        assertEquals(pingxi.stopStationIds.distinct(), pingxi.stopStationIds)
        assertTrue("7332" in pingxi.stopStationIds)
    }

    @Test
    fun transferCandidatesMustLeaveWithinTwoHoursAndNotEndAtTheDestination() {
        // passCriteria reads the destination from this static field, so it is set first.
        MainActivity.query_station_id_end = "1210"
        val row = RailTimeTable(trainInfo = TrainInfo("111"), arrive_time = "08:00")
        // Against a row arriving at 08:00, a departure at 09:59 passes and one at 10:01 fails. A
        // candidate ending at the query's end station fails, and so does the row's own train.
        assertTrue(Repository.passCriteria(row, ArrayList(), candidate("2", "1210", "1194", "09:59")))
        assertFalse(Repository.passCriteria(row, ArrayList(), candidate("2", "1210", "1194", "10:01")))
        assertFalse(Repository.passCriteria(row, ArrayList(), candidate("2", "1194", "1210", "08:30")))
        assertFalse(Repository.passCriteria(row, ArrayList(), candidate("111", "1210", "1194", "08:30")))
    }
}
