/*
 * Sends signed GET requests to the PTX rail API and hands the response text to a callback.
 * ptx_query builds an hmac-sha1 authorization header from the app's ID and key and a GMT timestamp
 * from getServerTime. It then sends the request on a new thread and unzips gzip bodies before
 * calling action.
 */
package com.jaldario.easychecktr.logic.ptx

import android.annotation.SuppressLint
import android.util.Log
import com.jaldario.easychecktr.EasyCheckTRApplication
import com.jaldario.easychecktr.ui.MainActivity
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.ProtocolException
import java.net.URL
import java.security.SignatureException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.zip.GZIPInputStream
import kotlin.concurrent.thread

const val TAG: String = "RtxTRaA"
/**
 * Because this is a getter, each access reads the system property again and uses the default base
 * address only when the property is unset.
 */
val PTX_API_ADDRESS: String get() = System.getProperty("PTX_API_ADDRESS") ?: "https://ptx.transportdata.tw/MOTC/v2/Rail/"

/**
 * 呼叫 PTX API
 */
fun ptx_query(url: String, action: (String) -> Unit){
    val APPID: String = EasyCheckTRApplication.APPID
    val APPKey: String = EasyCheckTRApplication.APPKey
    // The same timestamp is signed and sent as the x-date header, so it is taken once here, before
    // the thread starts.
    val xdate: String = getServerTime()
    val SignDate = "x-date: $xdate"
    var Signature: String
    try {
        Signature = HMAC_SHA1.Signature(SignDate, APPKey)
    } catch (e: SignatureException) {
        // If signing fails, the request is still sent, with an empty signature in the header.
        Signature = ""
        e.printStackTrace()
    }
    val Authorization = "hmac username=\"${APPID}\", algorithm=\"hmac-sha1\", headers=\"x-date\", signature=\"${Signature}\""

    // Network work runs on a new thread, so ptx_query returns at once and action runs on that
    // worker thread, not on the caller's thread.
    thread {
        lateinit var reader: BufferedReader
        var connection: HttpURLConnection? = null
        try {
            val requestUrl = URL(url)
            connection = requestUrl.openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.setRequestProperty("Authorization", Authorization)
            connection.setRequestProperty("x-date", xdate)
            connection.setRequestProperty("Accept-Encoding", "gzip")
            (connection.responseCode.toString() + " " + connection.responseMessage).also {
                Log.d(MainActivity.TAG, "### Response status: $it")
            }
            Log.d(MainActivity.TAG, "### Request submit: $requestUrl")
            // Gzip is requested above, but the body is unzipped only when the server reports that
            // encoding.
            if ("gzip" == connection.contentEncoding) {
                reader = BufferedReader(InputStreamReader(GZIPInputStream(connection.inputStream)))
            } else {
                reader = BufferedReader(InputStreamReader(connection.inputStream))
            }
            val result: String = reader.use { it.readText() }
            Log.d(MainActivity.TAG, "### Request done: $requestUrl")
            Log.d(MainActivity.TAG, "### Response: $result")
            // action is reached only after the whole body is read; any exception is printed and
            // skips the callback, and the connection is closed in every case.
            action(result)
        } catch (e: ProtocolException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            connection?.disconnect()
        }
    }
}

@SuppressLint("SimpleDateFormat")
fun getServerTime(): String {
    val calendar = Calendar.getInstance()
    val dateFormat = SimpleDateFormat(
        "EEE, dd MMM yyyy HH:mm:ss z",
        Locale.US
    )
    // Formatting in GMT with the US locale keeps day and month names in English and shows the zone
    // as GMT, whatever the device settings.
    dateFormat.timeZone = TimeZone.getTimeZone("GMT")
    return dateFormat.format(calendar.time)
}
