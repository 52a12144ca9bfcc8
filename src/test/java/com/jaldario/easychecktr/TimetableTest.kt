/*
 * Checks the stop-by-stop screen reached from home's result rows, and transfer dialogs that open a
 * connecting train's stops. Searches, the home fragment and its rows come from a HomeTest instance
 * used as a helper. shownStops waits until the timetable fragment shows more than three texts, so
 * a screen still loading isn't read. Transfer tests search with today's date, because the picked
 * train is looked up among today's trains.
 */
package com.jaldario.easychecktr

import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.jaldario.easychecktr.ui.MainActivity
import com.jaldario.easychecktr.ui.timetable.RailTimeTableFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class TimetableTest : AppTest() {
    private val home = HomeTest()

    private fun current(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** The stop-by-stop screen that is showing: its stop names and times. */
    private fun shownStops(activity: MainActivity): List<String> {
        // More than three texts is the sign that the timetable has loaded.
        waitUntil { (current(activity) as? RailTimeTableFragment)?.view?.let { texts(it).size > 3 } == true }
        return texts(current(activity)!!.requireView())
    }

    private fun openRow(activity: MainActivity, index: Int) {
        // After a back press the pop to home may still be pending.
        waitUntil { current(activity) is com.jaldario.easychecktr.ui.home.HomeFragment }
        val list = home.home(activity).binding.recyclerView
        // Rows are bound later, so this waits until the adapter has a row at `index` before
        // clicking it.
        waitUntil { (list.adapter?.itemCount ?: 0) > index }
        rows(list)[index].findViewById<android.view.View>(R.id.card_view).performClick()
    }

    @Test
    fun aTrainOpensItsStopsWithTimes() {
        // A fixed date makes the expected stop times the same on every run.
        MainActivity.search_date = "2026-08-03"
        val activity = launch()
        home.search(activity, "臺北", "臺中")
        openRow(activity, 0)
        val first = shownStops(activity)
        assertTrue(first.toString(), first.containsAll(listOf("臺北", "06:41", "臺中", "08:52")))
        // Back from the background, the banner still shows.
        controller.pause().resume()
        assertSame(MainActivity.adView.parent, current(activity)!!.requireView().findViewById(R.id.ad_view_container))
        activity.onBackPressedDispatcher.onBackPressed()
        openRow(activity, 3)
        val other = shownStops(activity)
        // Row 3 is another train, so not seeing 06:41 shows that the screen reloaded rather than
        // reused the first train's stops.
        assertTrue(other.isNotEmpty() && !other.contains("06:41"))
    }

    /** Opens a row's transfer dialog and picks the first candidate that fits; returns the candidates' texts, each starting with its train number. */
    private fun transferFromRow(activity: MainActivity, row: Int = 0, pick: (List<String>) -> Boolean = { true }): List<List<String>> {
        val trains = home.trains()
        // Only a row with a found transfer and transfer text has the button to click.
        assertTrue(trains[row].transferFound && trains[row].transferInfo.isNotBlank())
        rows(home.home(activity).binding.recyclerView)[row].findViewById<android.view.View>(R.id.transfer_info_bt).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = dialog.findViewById<RecyclerView>(R.id.dialog_recycler_view)!!
        val candidates = rows(list)
        val shown = candidates.map { texts(it) }
        // `pick` must match some candidate; indexOfFirst gives -1 otherwise, and the index throws.
        candidates[shown.indexOfFirst(pick)].performClick()
        return shown
    }

    // The picked train is looked up among today's trains, so these search today.
    @Test
    fun traToThsrTransferOpensTheThsrTrain() {
        val activity = launch()
        home.search(activity, "臺北", "新烏日")
        val candidates = transferFromRow(activity)
        assertTrue(candidates[0].contains("高鐵"))
        val stops = shownStops(activity)
        // Each candidate's first text is its train number, which becomes
        // MainActivity.transfser_train_id.
        assertEquals(candidates[0][0], MainActivity.transfser_train_id)
        assertTrue(stops.contains("台中"))
        // Back on home, a row opens its own train again.
        activity.onBackPressedDispatcher.onBackPressed()
        openRow(activity, 0)
        assertTrue(shownStops(activity).contains("臺北"))
    }

    @Test
    fun traToBranchLineTransferOpensTheBranchTrain() {
        val activity = launch()
        // 171 reaches 新竹 at 09:22, and 六家線 1305 leaves at 10:30.
        val row = home.search(activity, "板橋", "新竹").indexOfFirst { it.trainInfo.id == "171" }
        // single also asserts that exactly one 六家線 candidate is offered.
        val branch = transferFromRow(activity, row) { it.contains("六家線") }.single { it.contains("六家線") }
        assertFalse(branch.contains("高鐵"))
        assertTrue(shownStops(activity).containsAll(listOf("新竹", "10:30", "六家", "10:47")))
        assertEquals(branch[0], MainActivity.transfser_train_id)
    }

    @Test
    fun thsrToTraTransferOpensTheTraTrain() {
        val activity = launch()
        // Switching to THSR first makes the THSR names 台北 and 台中 valid for the search.
        home.home(activity).binding.traToThsrButton.performClick()
        home.search(activity, "台北", "台中")
        transferFromRow(activity)
        assertTrue(shownStops(activity).contains("新烏日"))
    }
}
