/*
 * Drives the search screen end to end: each test launches MainActivity, opens the search screen
 * with the fab, and picks a date, time window and stations through the screen's own widgets. It
 * then goes back home and checks the trains the store publishes and the texts home shows. Every
 * helper reads the `activity` field, so each test must assign it from launch() first. The @Before
 * step empties RailTimeTableStore, so rows left by an earlier test can't satisfy a check. Fragment
 * changes and searches finish asynchronously, so each step that moves between screens waits with
 * waitUntil.
 */
package com.jaldario.easychecktr

import android.app.DatePickerDialog
import android.content.DialogInterface.BUTTON_POSITIVE
import android.view.View
import android.widget.Spinner
import androidx.navigation.fragment.NavHostFragment
import com.jaldario.easychecktr.data.RailTimeTable
import com.jaldario.easychecktr.data.RailTimeTableStore
import com.jaldario.easychecktr.ui.MainActivity
import com.jaldario.easychecktr.ui.home.HomeFragment
import com.jaldario.easychecktr.ui.home.RailType
import com.jaldario.easychecktr.ui.search.SearchFragment
import com.jaldario.easychecktr.util.DateTime
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class SearchScreenTest : AppTest() {

    /**
     * Assigned at the start of each test; calling a helper before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivity

    @Before
    fun clearList() = RailTimeTableStore.setRailTimeTables(emptyList())

    /**
     * The nav host's primary navigation fragment is the destination now shown; callers cast it to
     * the screen they expect.
     */
    private fun screen() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment
    private fun home() = screen() as HomeFragment
    /** The rows home lists (its adapter takes them in after a diff on another thread). */
    private fun trains(): List<RailTimeTable> {
        var list: List<RailTimeTable> = emptyList()
        // A newly registered LiveData observer gets any value already held at once, so `list`
        // holds the current rows when it is returned; with no value it stays empty.
        RailTimeTableStore.getRailTimeTables(RailType.全部).observeForever { list = it }
        return list
    }

    /** The fab opens the search screen. */
    private fun openSearch(): SearchFragment {
        activity.binding.fab.performClick()
        // Navigation commits later, so this waits until the search fragment exists and has a view,
        // which its binding needs.
        waitUntil { (screen() as? SearchFragment)?.view != null }
        return screen() as SearchFragment
    }

    /**
     * A null year keeps the picker's initial date. Month is 1-based here and DatePicker's is
     * 0-based, so (2026, 8, 3) becomes updateDate(2026, 7, 3), which is August 3.
     */
    private fun pickDate(search: SearchFragment, year: Int? = null, month: Int = 0, day: Int = 0) {
        search.binding.btnDatePickerDialog.performClick()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        if (year != null) dialog.datePicker.updateDate(year, month - 1, day)
        dialog.getButton(BUTTON_POSITIVE).performClick()
    }

    /**
     * first throws NoSuchElementException when no adapter item equals `item`, so a missing name
     * fails the test.
     */
    private fun pick(spinner: Spinner, item: String) =
        select(spinner, (0 until spinner.adapter.count).first { spinner.adapter.getItem(it) == item })

    private fun pickTraStations(search: SearchFragment) {
        pick(search.binding.searchCityStart, "臺北市")
        pick(search.binding.searchStationStart, "臺北")
        pick(search.binding.searchCityEnd, "臺中市")
        pick(search.binding.searchStationEnd, "臺中")
    }

    /** Back to home, which searches with the screen's choices. */
    private fun back(search: SearchFragment) {
        search.binding.searchMailIB.performClick()
        // Home's view alone isn't enough: the progress bar going GONE marks the search as
        // finished, so the rows can be read.
        waitUntil { (screen() as? HomeFragment)?.view != null && home().binding.progressBar.visibility == View.GONE }
    }

    @Test
    fun anotherDayAndTheAfternoonListOnlyThatWindowsTrains() {
        activity = launch()
        val search = openSearch()
        // Back from the background, the banner still shows.
        controller.pause().resume()
        // The banner is one shared MainActivity.adView; assertSame checks that the same instance
        // is back in this screen's container after pause and resume.
        assertSame(MainActivity.adView, search.binding.adViewContainer.getChildAt(0))
        pickDate(search, 2026, 8, 3)
        pick(search.binding.withinTime, "下午")
        pickTraStations(search)
        back(search)
        assertEquals(listOf("2135", "537", "139"), trains().map { it.trainInfo.id })
        assertTrue(texts(home().binding.root).containsAll(listOf("臺北", "臺中", "2026-08-03", "下午")))
    }

    /** What picking today gives, read from the clock now. */
    private fun nextHour() = listOf(DateTime.currentDate, DateTime.currentTime, DateTime.getCurrentTimeAdjust(1), "一小時內")

    @Test
    fun todayGivesTheNextHour() {
        activity = launch()
        // Read before the screen opens, because opening it sets the window to the next hour from
        // the clock.
        val before = nextHour()
        val search = openSearch()
        pickTraStations(search)
        pickDate(search)
        back(search)
        // The clock may pass a minute while the screen works: the window is that of one moment or the other.
        val window = MainActivity.run { listOf(search_date, search_time, search_time_end, search_time_period) }
        assertTrue("$window", window == before || window == nextHour())
        // Times are compared as strings, which orders zero-padded HH:mm correctly; the window is
        // half-open, [search_time, search_time_end).
        assertTrue(trains().all { it.departure_time >= MainActivity.search_time && it.departure_time < MainActivity.search_time_end!! })
    }

    @Test
    fun onThsrTheSpinnersListThsrStations() {
        activity = launch()
        home().binding.traToThsrButton.performClick()
        val search = openSearch()
        val start = search.binding.searchStationStart
        // Expected order: the THSR station names sorted by their ids, after the placeholder first
        // item.
        val thsr = MainActivity.stationIds_thsr.entries.sortedBy { it.value }.map { it.key }
        assertEquals(listOf("選擇起站") + thsr, (0 until start.adapter.count).map { start.adapter.getItem(it) })
        pickDate(search, 2026, 8, 3)
        pick(start, "台北")
        pick(search.binding.searchStationEnd, "左營")
        back(search)
        assertEquals(listOf("0603", "0803", "0113", "0637", "0819", "0661", "0571"), trains().map { it.trainInfo.id })
    }

    @Test
    fun aRecentSearchPickedFillsTheStations() {
        // Set before launch, so both searches home runs below use this fixed date.
        MainActivity.search_date = "2026-08-03"
        activity = launch()
        for (end in listOf("臺中", "桃園")) {
            MainActivity.query_station_start = "臺北"
            MainActivity.query_station_end = end
            home().search()
            waitUntil { trains().isNotEmpty() && home().binding.progressBar.visibility == View.GONE }
        }
        // Opening the screen sets the window to the next hour; the whole day is picked, as a user can.
        val search = openSearch()
        pick(search.binding.withinTime, "全天")
        val recent = search.binding.searchSuggestionContainer
        // Newest first: after the header, 臺北–桃園 (the last search) comes before 臺北–臺中.
        assertEquals(listOf("最近查詢", "臺北", "桃園", "臺北", "臺中"), texts(recent))
        // Child 2 is the older 臺北–臺中 entry, as the check below shows by its end station.
        recent.getChildAt(2).performClick()
        assertEquals("臺中", MainActivity.query_station_end)
        // home searches again: 121 now arrives at 臺中
        waitUntil { trains().any { it.trainInfo.id == "121" && it.arrive_time == "09:30" } }
    }
}
