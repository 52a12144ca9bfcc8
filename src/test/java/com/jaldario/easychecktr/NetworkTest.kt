/*
 * Calls the rail API over the network. status signs the text "x-date: <server time>" with the
 * given key, sends the same time in the x-date header and the signature in the Authorization
 * header, and returns the HTTP status. The second test launches the app, runs a live board query
 * and waits for its LiveData to emit before reading the delay maps on MainActivity.
 */
package com.jaldario.easychecktr

import com.jaldario.easychecktr.logic.Repository
import com.jaldario.easychecktr.logic.ptx.HMAC_SHA1
import com.jaldario.easychecktr.logic.ptx.PTX_API_ADDRESS
import com.jaldario.easychecktr.logic.ptx.getServerTime
import com.jaldario.easychecktr.ui.MainActivity
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class NetworkTest : AppTest() {

    private fun status(key: String): Int {
        val date = getServerTime()
        // The signed text and the x-date header must carry the same date string, so getServerTime
        // is read once and used in both places.
        val signature = HMAC_SHA1.Signature("x-date: $date", key)
        val connection = URL("${PTX_API_ADDRESS}TRA/Station?\$format=JSON").openConnection() as HttpURLConnection
        connection.setRequestProperty("x-date", date)
        connection.setRequestProperty("Authorization",
            "hmac username=\"$APP_ID\", algorithm=\"hmac-sha1\", headers=\"x-date\", signature=\"$signature\"")
        return connection.responseCode
    }

    @Test
    fun theApiRefusesAWrongSignature() {
        assertEquals(200, status(APP_KEY))
        assertEquals(401, status("not-the-key"))
    }

    @Test
    fun liveBoardDelaysComeFromTheApi() {
        launch()
        var done = false
        // observeForever needs no lifecycle owner. The flag only records that a value arrived,
        // whatever that value is.
        Repository.queryLiveBoard("1000", "3300").observeForever { done = true }
        waitUntil { done }
        assertEquals(5, MainActivity.liveBoard["111"])
        assertEquals(5, MainActivity.liveBoardDistination["111"])
    }
}
