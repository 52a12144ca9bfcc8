package com.jaldario.easychecktr

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.jaldario.easychecktr.ui.MainActivity
import com.jaldario.easychecktr.ui.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {
    @Test
    fun startsOnTheHomeScreenWithTheStationsLoaded() {
        val activity = launch()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
        // The banner stand-in shows; no search runs before stations are chosen.
        assertSame(MainActivity.adView, home.binding.adViewContainer.getChildAt(0))
        // Back from the background, it still shows.
        controller.pause().resume()
        assertSame(MainActivity.adView, home.binding.adViewContainer.getChildAt(0))
        assertEquals(View.GONE, home.binding.progressBar.visibility)
        assertEquals("1000", MainActivity.stationIds["臺北"])
        assertTrue(MainActivity.stationCity_cn.contains("臺中市"))
        assertEquals("1040", MainActivity.stationIds_thsr["台中"])
        // A name both have keeps the TRA station's place (spot distances are measured from it); THSR adds its own names.
        assertEquals(120.2951, MainActivity.stationPosition["左營"]!!.positionLon!!, 0.0)
        assertEquals(120.6158, MainActivity.stationPosition["台中"]!!.positionLon!!, 0.0)
        assertTrue(texts(activity.binding.root).containsAll(listOf("起站", "迄站")))
    }
}
