package com.jaldario.easychecktr

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaldario.easychecktr.ui.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import ptxstub.PtxServer

/**
 * Runs the app as its users do, in Chinese, against the PTX stand-in on this machine.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rTW")
abstract class AppTest {

    companion object {
        const val APP_ID = "test-id"
        const val APP_KEY = "test-key"
        val server: PtxServer by lazy {
            PtxServer.start(0, APP_ID, APP_KEY).also {
                System.setProperty("PTX_API_ADDRESS", it.address())
                System.setProperty("PTX_APP_ID", APP_ID)
                System.setProperty("PTX_APP_KEY", APP_KEY)
            }
        }
    }

    @Before
    fun startServer() {
        server
        MainActivity.query_station_start = "起站"
        MainActivity.query_station_end = "迄站"
        MainActivity.search_date = ""
        MainActivity.search_time = "00:00"
        MainActivity.search_time_end = null
        MainActivity.search_time_period = "全天"
        MainActivity.sel_note = "全部"
    }

    /** launch()'s activity controller, to pause, resume or end the activity as the system does. */
    lateinit var controller: ActivityController<MainActivity>

    fun launch(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        waitUntil { MainActivity.stationIds_thsr.isNotEmpty() }
        return activity
    }

    /** Lets the main looper and the app's background threads run until the condition holds. */
    fun waitUntil(seconds: Int = 20, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            assertTrue("timed out waiting", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    /** The texts of the visible views under root. */
    fun texts(root: View): List<String> {
        val result = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotEmpty()) result.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return result
    }

    /** Measures and lays out a view tree at a phone's size, as a frame would. */
    fun layOut(view: View, height: Int = 1920) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, 1080, height)
    }

    /** Picks an entry of a spinner as a touch does: the listener hears of it at the next layout. */
    fun select(spinner: Spinner, position: Int) {
        spinner.setSelection(position, false)
        layOut(spinner.rootView)
        waitUntil { true }
    }

    fun rows(list: RecyclerView): List<View> {
        // Laid out again after the bindings ran, since a frame lays it out at the screen's size.
        layOut(list, 20000)
        waitUntil { true }
        layOut(list, 20000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }
}
