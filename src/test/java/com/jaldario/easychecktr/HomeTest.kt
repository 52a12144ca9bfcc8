/*
 * Exercises the home screen through the real activity. Searches either set MainActivity's station
 * fields and call search, or go through the station dialog's spinners, and the results are read
 * back from RailTimeTableStore. The cases cover the TRA and THSR systems, the dialog's remembered
 * picks, English names, the daily-only filter, stored recent searches, and searches that must find
 * no trains. MainActivity's search fields are static, so each test sets the ones it depends on
 * after AppTest has reset them.
 */
package com.jaldario.easychecktr

import android.content.DialogInterface
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import com.jaldario.easychecktr.data.RailTimeTable
import com.jaldario.easychecktr.data.RailTimeTableStore
import com.jaldario.easychecktr.ui.MainActivity
import com.jaldario.easychecktr.ui.home.HomeFragment
import com.jaldario.easychecktr.ui.home.RailType
import com.jaldario.easychecktr.util.getSearchRecords
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

class HomeTest : AppTest() {

    fun home(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as HomeFragment

    /**
     * Reads the current value by observing: LiveData hands a new observer its set value at once,
     * so list holds it by the time it is returned, and stays empty if no value has been set.
     */
    fun trains(type: RailType = RailType.全部): List<RailTimeTable> {
        var list: List<RailTimeTable> = emptyList()
        RailTimeTableStore.getRailTimeTables(type).observeForever { list = it }
        return list
    }

    /** Searches from the home screen between two stations, as the station dialog's search button does. */
    fun search(activity: MainActivity, start: String, end: String): List<RailTimeTable> {
        // Emptied first so that the wait below cannot pass on trains left over from an earlier
        // search.
        RailTimeTableStore.setRailTimeTables(emptyList())
        MainActivity.query_station_start = start
        MainActivity.query_station_end = end
        home(activity).search()
        waitUntil { trains().isNotEmpty() }
        // The list shows them once its diff, worked out in the background, is in.
        waitUntil { home(activity).binding.recyclerView.adapter!!.itemCount == trains().size }
        return trains()
    }

    /** Opens the station dialog from the start station, picks through its spinners and presses search. */
    private fun chooseInDialog(activity: MainActivity, picks: List<Pair<Int, Int>>) {
        home(activity).binding.startStationTextview.performClick()
        // The latest dialog is the one this click just opened; waitUntil then runs pending
        // main-thread work so its spinners are filled.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        waitUntil { true }
        for ((id, position) in picks) {
            // Picks are applied in the given order, city before station, because each station
            // index is taken from that city's station list.
            select(dialog.findViewById(id)!!, position)
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun switchingToThsrIsRemembered() {
        val activity = launch()
        // The switch is checked through isTRA, and a second launch must still show the THSR title,
        // so the choice outlasts the first activity.
        home(activity).binding.traToThsrButton.performClick()
        assertFalse(MainActivity.isTRA())
        val again = launch()
        assertEquals("高鐵時刻表", home(again).binding.titleTextView.text)
        assertFalse(MainActivity.isTRA())
        activity.finish()
    }

    @Test
    fun stationDialogPicksCityThenStationAndSearches() {
        MainActivity.search_date = "2026-08-03"
        val activity = launch()
        // The +1 turns a stationCity_cn index into a spinner position, because the spinner has one
        // more leading entry than that list.
        val taipei = MainActivity.stationCity_cn.indexOf("臺北市") + 1
        val taichung = MainActivity.stationCity_cn.indexOf("臺中市") + 1
        chooseInDialog(activity, listOf(
            R.id.search_city_start to taipei,
            R.id.search_station_start to MainActivity.getStationsFromCity("臺北市").indexOf("臺北"),
            R.id.search_city_end to taichung,
            R.id.search_station_end to MainActivity.getStationsFromCity("臺中市").indexOf("臺中")))
        assertEquals("臺北" to "臺中", MainActivity.query_station_start to MainActivity.query_station_end)
        waitUntil { trains().isNotEmpty() }
        // The swap button turns the search around.
        home(activity).binding.swapImageButton.performClick()
        assertEquals("臺中" to "臺北", MainActivity.query_station_start to MainActivity.query_station_end)
    }

    @Test
    fun theReopenedDialogShowsTheChosenStationsAndSearchesAChangedEnd() {
        MainActivity.search_date = "2026-08-03"
        val activity = launch()
        search(activity, "臺北", "臺中")
        home(activity).binding.startStationTextview.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Laying out the dialog lets the spinners' selection listeners run, as select does, before
        // the selections are read.
        layOut(dialog.window!!.decorView)
        waitUntil { true }
        val spinners = listOf(R.id.search_city_start, R.id.search_station_start, R.id.search_city_end, R.id.search_station_end)
            .map { dialog.findViewById<Spinner>(it)!! }
        assertEquals(listOf("臺北市", "臺北", "臺中市", "臺中"), spinners.map { it.selectedItem })
        select(spinners[3], MainActivity.getStationsFromCity("臺中市").indexOf("新烏日"))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The wait also requires the changed end station and a hidden progress bar, because the
        // store may still hold the trains of the 臺中 search.
        waitUntil { trains().isNotEmpty() && MainActivity.query_station_end == "新烏日" && home(activity).binding.progressBar.visibility == android.view.View.GONE }
        // Of the nine trains found for 臺中, only these three are expected for 新烏日.
        assertEquals(listOf("511", "2135", "139"), trains().map { it.trainInfo.id })
        assertTrue(texts(home(activity).binding.root).containsAll(listOf("臺北", "新烏日")))
    }

    @Test
    fun thsrStationDialogListsThsrStations() {
        val activity = launch()
        home(activity).binding.traToThsrButton.performClick()
        home(activity).binding.startStationTextview.performClick()
        val spinner = ShadowDialog.getLatestDialog().findViewById<Spinner>(R.id.search_station_start)
        // Starting at 1 skips the spinner's first entry, so names holds only stations and
        // names.indexOf plus 1 maps a name back to its position.
        val names = (1 until spinner.adapter.count).map { spinner.adapter.getItem(it) }
        // The THSR list spells names with 台, as in 台北, where the TRA tests use 臺北.
        assertEquals(listOf("南港", "台北", "板橋"), names.take(3))
        select(spinner, names.indexOf("台中") + 1)
        waitUntil { MainActivity.query_station_start == "台中" }
    }

    @Test
    @Config(qualifiers = "en")
    fun englishStationNamesMapBackToChinese() {
        val activity = launch()
        val city = MainActivity.stationCity_en.indexOf("Taichung City") + 1
        chooseInDialog(activity, listOf(
            R.id.search_city_start to city,
            R.id.search_station_start to MainActivity.getStationsFromCity("臺中市").indexOf("Taichung")))
        // Under the en qualifier the dialog shows English names, yet the stored start station must
        // be the Chinese name.
        assertEquals("臺中", MainActivity.query_station_start)
    }

    @Test
    fun searchListsTheDaysTrainsInTimeOrderWithTypeDurationDelayAndFare() {
        MainActivity.search_date = "2026-08-03"
        val activity = launch()
        val trains = search(activity, "臺北", "臺中")
        assertEquals(listOf("111", "121", "511", "171", "181", "2135", "537", "139", "151"), trains.map { it.trainInfo.id })
        val first = trains[0]
        assertEquals(RailType.自強, first.railType)
        assertEquals("06:43", first.departure_time)
        assertTrue(first.duration.isNotEmpty())
        // Delay and fare are preformatted strings, so each one is compared whole.
        assertEquals("[誤點5分]", first.delay)
        assertEquals("全票:375 半票:188", first.fare)
        // rows lays the list out tall enough that all nine trains are bound as children.
        assertEquals(9, rows(home(activity).binding.recyclerView).size)
    }

    @Test
    fun theDailyTrainTypeLeavesOutTrainsThatDoNotRunEveryDay() {
        MainActivity.search_date = "2026-08-03"
        // Set before launch; with this filter, trains 511 and 181 are expected to drop out of the
        // nine.
        MainActivity.sel_note = "每日行駛"
        val trains = search(launch(), "臺北", "臺中")
        assertEquals(listOf("111", "121", "171", "2135", "537", "139", "151"), trains.map { it.trainInfo.id })
    }

    @Test
    fun thsrSearchListsThsrTrainsWithCabinFares() {
        val activity = launch()
        home(activity).binding.traToThsrButton.performClick()
        val trains = search(activity, "台北", "左營")
        // THSR results are only checked loosely: at least seven trains, in departure-time order,
        // with a fare string that starts with 商務:.
        assertTrue(trains.size >= 7)
        assertEquals(trains.map { it.departure_time }.sorted(), trains.map { it.departure_time })
        assertTrue(trains[0].fare.startsWith("商務:"))
    }

    @Test
    fun aSearchIsStoredAsARecentSearch() {
        val activity = launch()
        search(activity, "臺北", "臺中")
        // The !! fails the test if nothing was stored; after a single search, records[0] is that
        // search.
        val records = getSearchRecords(activity)!!
        assertEquals("臺北" to "臺中", records[0].startStationName to records[0].endStationName)
    }

    @Test
    fun theSameStationTwiceFindsNoTrain() {
        val activity = launch()
        MainActivity.query_station_start = "臺北"
        MainActivity.query_station_end = "臺北"
        home(activity).search()
        // This waits on the progress bar and not on trains, because no train is expected to
        // arrive.
        waitUntil { home(activity).binding.progressBar.visibility == android.view.View.GONE }
        assertTrue(trains().isEmpty())
    }

    @Test
    fun noSearchUntilBothStationsAreChosen() {
        val activity = launch()
        MainActivity.query_station_start = "臺北"
        home(activity).search()
        waitUntil { true }
        // With only the start station set, the test expects getSearchRecords to give null, meaning
        // no search was stored.
        assertTrue(getSearchRecords(activity) == null)
    }
}
