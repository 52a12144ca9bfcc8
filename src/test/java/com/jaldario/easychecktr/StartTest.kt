package com.jaldario.easychecktr

import androidx.navigation.fragment.NavHostFragment
import com.jaldario.easychecktr.ui.MainActivity
import com.jaldario.easychecktr.ui.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {
    @Test
    fun startsOnTheHomeScreenWithTheStationsLoaded() {
        val activity = launch()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertTrue(host.childFragmentManager.primaryNavigationFragment is HomeFragment)
        assertEquals("1000", MainActivity.stationIds["臺北"])
        assertTrue(MainActivity.stationCity_cn.contains("臺中市"))
        assertEquals("1040", MainActivity.stationIds_thsr["台中"])
        assertTrue(texts(activity.binding.root).containsAll(listOf("起站", "迄站")))
    }
}
