package com.jaldario.easychecktr.ui

import android.os.AsyncTask
import android.util.Log
import com.jaldario.easychecktr.ui.MainActivity.Companion.TAG
import java.io.IOException
import org.jsoup.Jsoup

class VersionChecker : AsyncTask<String, String, String>(){

    var newVersion: String? = null

    /**
     * Runs on a background thread. Returns the parsed version string, or null if none was found.
     */
    override fun doInBackground(vararg params: String): String? {
        try {
            val document = Jsoup.connect("https://play.google.com/store/apps/details?id=com.jaldario.easychecktr&hl=zh")
                .timeout(30000)
                .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                .referrer("http://www.google.com")
                .get()
            val element = document.select("div[itemprop=description]")
            // Takes the third space-separated word of the description's own text. It is null when
            // the page has no description or it has fewer than three words.
            this.newVersion = element.first()?.ownText()?.split(" ")?.getOrNull(2)
        } catch (e: IOException) {
            Log.d(TAG, "### ERROR: ${e.printStackTrace()}")
            // On IOException the result is "1.0.0" rather than null.
            return "1.0.0"
        }
        return this.newVersion
    }

    override fun onPostExecute(onlineVersion: String?) {
        super.onPostExecute(onlineVersion)
        Log.d(TAG, "### APP STORE CURRENT VERSION"+this.newVersion)
    }
}
