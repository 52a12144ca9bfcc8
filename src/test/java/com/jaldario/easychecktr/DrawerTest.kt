/*
 * Checks the drawer's type filter end to end. After a station search fills home, the drawer is
 * opened from the bottom app bar and a type row is clicked. The home list is expected to narrow to
 * that type's trains, then to widen again when the first, all-types row is clicked. Before each
 * test the timetable store is emptied and NavigationModel.checkedType is reset, because both are
 * shared state that outlives a single test.
 */
package com.jaldario.easychecktr

import android.os.Looper.getMainLooper
import android.view.View
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jaldario.easychecktr.data.RailTimeTableStore
import com.jaldario.easychecktr.ui.MainActivity
import com.jaldario.easychecktr.ui.home.HomeFragment
import com.jaldario.easychecktr.ui.home.RailTimeTableAdapter
import com.jaldario.easychecktr.ui.home.RailType
import com.jaldario.easychecktr.ui.nav.NavigationModel
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class DrawerTest : AppTest() {

    private lateinit var activity: MainActivity

    @Before
    fun clearList() {
        RailTimeTableStore.setRailTimeTables(emptyList())
        NavigationModel.checkedType = RailType.全部
    }

    private fun home() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment as HomeFragment
    /**
     * Train ids as the home adapter lists them right now, after any type filter.
     */
    private fun trains() = (home().binding.recyclerView.adapter as RailTimeTableAdapter).currentList.map { it.trainInfo.id }

    /** Opens the drawer from the bottom bar; its type rows, by name. */
    private fun openDrawer(): List<TextView> {
        activity.binding.bottomAppBarContentContainer.performClick()
        // Idling the main looper for a second lets the sheet finish settling before its state is
        // read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(activity.findViewById<View>(R.id.background_container)).state)
        // rows lays the list out tall enough for every row to be a child, so the indexes used
        // below follow the menu order.
        return rows(activity.findViewById<RecyclerView>(R.id.nav_recycler_view)).map { it as TextView }
    }

    @Test
    fun pickingATypeShowsOnlyItsTrainsAndAllShowsThemAgain() {
        MainActivity.search_date = "2026-08-03"
        activity = launch()
        MainActivity.query_station_start = "臺北"
        MainActivity.query_station_end = "臺中"
        home().search()
        val all = listOf("111", "121", "511", "171", "181", "2135", "537", "139", "151")
        waitUntil { trains() == all }

        val types = openDrawer()
        assertEquals(listOf("全部車種", "太魯閣號", "普悠瑪號", "自強號", "莒光號", "區間車"), types.map { it.text.toString() })
        // Index 3 is 自強號, and on this route the test expects only trains 111, 121 and 139 of that
        // type.
        types[3].performClick()
        waitUntil { trains() == listOf("111", "121", "139") }

        val again = openDrawer()
        // Reopening rebuilds the list from checkedType, so only the row that was clicked shows as
        // checked.
        assertEquals(listOf(false, false, false, true, false, false), again.map { (it as CheckedTextView).isChecked })
        again[0].performClick()
        waitUntil { trains() == all }
    }
}
