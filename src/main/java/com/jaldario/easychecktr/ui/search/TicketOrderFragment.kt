/*
 * Reads booking details from the fragment arguments and from MainActivity, then loads one of two
 * railway booking pages in a WebView and fills and submits their forms by injecting JavaScript
 * built as strings. When MainActivity.isTRA() is true, traOrder installs a client that runs one
 * fill-and-submit script each time a page finishes loading. Otherwise thsrOrder keeps the WebView
 * hidden, and the page counter drives a two-step flow. On the first load it fills the trip form
 * and shows the captcha image. The confirm button then types the user's code, submits and moves to
 * page 1, where the next load fills the personal details and submits. onCreate must run before
 * onCreateView because every script reads the fields it sets, and load errors lead to a dialog
 * offering retry, cancel or system settings.
 */
package com.jaldario.easychecktr.ui.search

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.jaldario.easychecktr.databinding.FragmentTicketOrderBinding
import com.jaldario.easychecktr.logic.ptx.SearchRecord
import com.jaldario.easychecktr.ui.MainActivity

/**
 * Fills in and submits the ticket order form of the TRA or THSR booking site in a WebView.
 * tripType: 0 one way; 1 round trip
 */
class TicketOrderFragment : Fragment() {

    private lateinit var binding:FragmentTicketOrderBinding
    /**
     * Holds "0" or "1" and is pasted into traOrder's script as an index into the trip-kind
     * buttons, so "1" clicks the second button.
     */
    private var tripType ="0"
    private var searchRecords: ArrayList<SearchRecord>? = null
    private val args: TicketOrderFragmentArgs by navArgs()
    /**
     * Stays -1 until onCreate parses GO_TRAIN_ID, and is written unquoted into both scripts as a
     * numeric field value.
     */
    private var trainId = -1L
    private lateinit var startStation:String
    private lateinit var endStation:String
    private lateinit var webView: WebView
    private lateinit var goDate:String
    private lateinit var backDate:String
    private lateinit var fullTicketNumber:String
    private lateinit var pid:String
    private lateinit var backTrainId:String
    /**
     * Step of the hidden-page flow: 0 fills the trip form, 1 fills the personal details after the
     * confirm button submits, and 2 means later page loads inject nothing.
     */
    private var page = 0
    private  val URL:String = "https://www.railway.gov.tw/tra-tip-web/tip/tip001/tip123/query" // tra order
    private  val URL_THSR = "https://irs.thsrc.com.tw/IMINT/?locale=tw" // thsr order
    private lateinit var mail: String
    private lateinit var phoneNumber: String
    /**
     * Read only in thsrOrder, where true checks the first train radio and false the second; the
     * default applies when MainActivity.isTRA() is true and STANDARD is never read.
     */
    private var stardard = true
    private var isAlreadyCreated = false

    override fun onResume() {
        super.onResume()
        // onViewCreated sets the flag before the first onResume, so the check also runs on first
        // display. Clearing it means the dialog appears at most once until the view is created
        // again.
        if (isAlreadyCreated && !isNetworkAvailable()) {
            isAlreadyCreated = false // Reset the flag
            showErrorDialog("Error", "No internet connection. Please check your connection.", requireActivity())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each argument is expected as a string, and !! throws if one is missing. toLong throws
        // NumberFormatException if GO_TRAIN_ID is not a whole number.
        pid = arguments?.getString("PID")!!
        trainId = arguments?.getString("GO_TRAIN_ID")!!.toLong()
        backTrainId = arguments?.getString("BACK_TRAIN_ID")!!
        goDate = arguments?.getString("GO_DATE")!!
        backDate = arguments?.getString("BACK_DATE")!!
        fullTicketNumber = arguments?.getString("FULL_TICKET_NUMBER")!!

        // Phone, mail and standard are read only for the non-TRA form, so those lateinit fields
        // stay unset on the TRA path and must not be touched there.
        if(!MainActivity.isTRA()){
            phoneNumber = arguments?.getString("PHONE_NUMBER")!!
            mail = arguments?.getString("MAIL")!!
            Log.d(TAG, "### IS STANDARD: " + arguments?.getString("STANDARD")!!.toBoolean())
            // String.toBoolean is true only for "true" in any letter case, so any other value or
            // spelling selects the second train radio.
            stardard = arguments?.getString("STANDARD")!!.toBoolean()
        }

        Log.d(TAG, "### SELECT GO TRAIN ID " + trainId)
        // Stations are written as "id-name" to match the TRA form values. On a round trip the
        // query stations are the way back's, so the go leg takes the ones saved before the swap.
        startStation = if (MainActivity.is_round_trip) MainActivity.go_start_station else MainActivity.query_station_id_start+ "-" + MainActivity.query_station_start
        endStation = if (MainActivity.is_round_trip) MainActivity.go_end_station else MainActivity.query_station_id_end+ "-" + MainActivity.query_station_end
        if(MainActivity.is_round_trip){
            // Sits inside the round-trip branch, so tripType becomes "1" only for a round trip and
            // otherwise keeps its "0" default.
            tripType = if(MainActivity.is_round_trip) "1" else "0"
        }
    }

    private fun isNetworkAvailable(): Boolean {
        // activeNetworkInfo is null when there is no default network, which yields false.
        val connectivityManager = requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal.
    private fun jsString(value: Any?): String =
        value.toString().replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n")

    /**
     * JavaScript is switched on in traOrder and thsrOrder, both called from here.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTicketOrderBinding.inflate(inflater,container, false)
        // The settings and client must be installed before loadUrl, otherwise the first
        // onPageFinished would go to the default client and no form would be filled.
        if(MainActivity.isTRA()){
           traOrder()
        }else{
           thsrOrder()
        }

        if(MainActivity.isTRA())
            binding.webView.loadUrl(URL)
        else
            binding.webView.loadUrl(URL_THSR)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // From now on, coming back to the screen checks the connection.
        isAlreadyCreated = true
        binding.searchToolbar.setNavigationOnClickListener{
            findNavController().navigateUp()
        }

        // The securityCode field must be set before BookingS1Form is submitted. Both scripts run
        // asynchronously, but page changes here on the main thread, and a finished load can only
        // be reported after this handler returns, so that load sees page 1.
        binding.confirmBt.setOnClickListener {
            // Nothing to confirm until the first THSR page has loaded.
            if (!::webView.isInitialized) return@setOnClickListener
            val vcod = binding.validateCode.editText?.text
            // The typed code is escaped with jsString because it is placed inside a single-quoted
            // literal.
            val script ="javascript:var element = document.getElementById('securityCode').value = '"+ jsString(vcod) +"'; element.value;"
            Log.d(TAG,"### CONFIRM CODE: " +  script)
            webView.evaluateJavascript(
                script
            ) {}// this will be invoked when script has been executed.
            webView.evaluateJavascript(
                "javascript:var element = document.getElementById('BookingS1Form').submit();"
            ) {}

            page = 1
        }

        binding.regenerateValidCodeBt.setOnClickListener {
            if (!::webView.isInitialized) return@setOnClickListener
            // Receives the captcha source read before the refresh link is clicked, so the delayed
            // read can tell whether a new image is available.
            lateinit var picUrl : String
            webView.evaluateJavascript(
                "javascript:var element = document.getElementById('BookingS1Form_homeCaptcha_passCode'); element.src;"
            ) {
                Log.d(TAG, "### REGEN before clicked: " +  it)
                picUrl = it
            }

            // Clicking the page's refresh link changes the captcha on the hidden page, and the
            // image shown in the app only follows once the delayed check downloads the new source.
            webView.evaluateJavascript(
                "javascript:var element = document.getElementById(\"BookingS1Form_homeCaptcha_reCodeLink\").click();"
            ) {}

            // only reload the captcha image once its source has changed
            Handler().postDelayed({
                webView.evaluateJavascript(
                    "javascript:var element = document.getElementById('BookingS1Form_homeCaptcha_passCode'); element.src;"
                ) {
                    Log.d(TAG, "### REGEN after click: " +  it)
                    // Both values are the JSON-encoded results, so they can be compared directly.
                    // If the source is unchanged after one second, nothing is downloaded and the
                    // user must press again.
                    if (picUrl != it) {
                        it.split("\"").getOrNull(1)?.let { src -> DownloadImageFromInternet(binding.imageView).execute(src) }
                    }
                }
            }, 1000)
        }

    }

    private fun traOrder() {
        val stringBuilder = StringBuilder()
        // Clicks the one-way or round-trip button first, using tripType as the button index, so
        // the round-trip fields filled below exist on the form.
        stringBuilder.append("document.getElementsByClassName('col col-6 btn btn-embossed btn-primary')["+ tripType +"].click() ;")
        stringBuilder.append("document.getElementById('rideDate_1').value = '" + this.goDate + "';")
        stringBuilder.append("document.getElementById('ticketOrderParamList0.trainNoList0').value = " + this.trainId + ";")
        stringBuilder.append("document.getElementById('startStation').value = '" + this.startStation + "';")
        stringBuilder.append("document.getElementById('endStation').value = '" + endStation + "';")
        // fullTicketNumber is used as an option index, not a count read by the page; "2" selects
        // the option at index 2 of normQty.
        stringBuilder.append("document.getElementById('normQty').getElementsByTagName('option')[" + fullTicketNumber + "].selected = 'selected' ;")
        // The second leg's date and train number are filled only for a round trip, matching the
        // button clicked above.
        if(MainActivity.is_round_trip){
            stringBuilder.append("document.getElementById('ticketOrderParamList1.rideDate').value = '" + backDate + "';")
            stringBuilder.append("document.getElementById('ticketOrderParamList1.trainNoList0').value = " + backTrainId + ";")
        }
        // The id value is escaped with jsString, while dates and station strings are pasted in as
        // they are.
        stringBuilder.append("document.getElementById('pid').value = '" + jsString(pid) + "';")
        // append returns the same builder, so finalStringBuilder and stringBuilder are one object
        // holding the whole script ending in the form submit.
        val finalStringBuilder: StringBuilder =
            stringBuilder.append("document.getElementById('queryForm').submit();")

        val webSettings: WebSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true // 啟用js

        webSettings.domStorageEnabled = true // Enable javascript that may use local storage、  //如果訪問的頁面中有Javascript，則webview必須設置支持Javascript。

        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true  //將圖片調整到適合webview的大小

        webSettings.builtInZoomControls = true // 使用内置縮放機制
        webSettings.displayZoomControls = true
        webSettings.setSupportZoom(true)
        webSettings.defaultTextEncodingName = "utf-8" // 设置編碼格式

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(webview: WebView?, url: String?) {
                // Wrapping the statements in a function that is called at once lets the whole
                // script run as a single javascript: load. The same script runs after every page
                // this WebView finishes.
                val url = "function() { " + finalStringBuilder + "}"
                webview!!.loadUrl("javascript:($url)()")
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Runs for any failed resource load reported to this client, not only for a lost
                // connection.
                showErrorDialog("Error", "No internet connection. Please check your connection.", requireActivity())
            }

        }
    }

    private fun thsrOrder() {
        // The booking page is never shown to the user, who sees only the captcha image and the
        // app's own input and buttons.
        binding.webView.visibility = View.GONE

        val webSettings: WebSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true  //將圖片調整到適合webview的大小
        webSettings.builtInZoomControls = true // 使用内置缩放机制
        webSettings.displayZoomControls = true
        webSettings.setSupportZoom(true)
        webSettings.defaultTextEncodingName = "utf-8" // 设置编码格式

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(webview: WebView?, url: String?) {
                if(page == 0){
                    // Only the name part after the first '-' of the "id-name" station string is
                    // looked up; a string with no '-' is passed whole, as substringAfter returns
                    // it unchanged.
                    val sIndex_thsr = MainActivity.getStationIndex_thsr(startStation.substringAfter('-'))
                    val eIndex_thsr = MainActivity.getStationIndex_thsr(endStation.substringAfter('-'))

                    Log.d(TAG, "### STATION INDEX : " + sIndex_thsr +" "+ eIndex_thsr +" " )
                    val stringBuilder = StringBuilder()
                    // confirm
                    stringBuilder.append("document.getElementById('btn-confirm').click();")
                    // start and destination station
                    stringBuilder.append("document.getElementsByName('selectStartStation')[0].selectedIndex = "+sIndex_thsr+";")
                    stringBuilder.append("document.getElementsByName('selectDestinationStation')[0].selectedIndex = "+eIndex_thsr +";")
                    // use train code
                    stringBuilder.append("document.getElementById('bookingMethod_1').click();")

                    // time start date
                    stringBuilder.append("document.getElementById('toTimeInputField').value = '" + goDate + "';")
                    // train number
                    stringBuilder.append("document.getElementsByName('toTrainIDInputField')[0].value = " + trainId+ ";")
                    // standard ticket
                    stringBuilder.append("document.getElementsByName('ticketPanel:rows:0:ticketAmount')[0].selectedIndex = " + fullTicketNumber + ";")
                    // student
                    stringBuilder.append("document.getElementsByName('ticketPanel:rows:1:ticketAmount')[0].selectedIndex = 0;")
                    // disbility
                    stringBuilder.append("document.getElementsByName('ticketPanel:rows:2:ticketAmount')[0].selectedIndex = 0;")
                    // other
                    stringBuilder.append("document.getElementsByName('ticketPanel:rows:3:ticketAmount')[0].selectedIndex = 0;")

                    Log.d(TAG,"### ROUND TRIP: " + MainActivity.is_round_trip)
                    // The return checkbox is clicked before the return date and train fields are
                    // set, so those fields exist on the form.
                    if(MainActivity.is_round_trip){
                        Log.d(TAG, "### ROUND TRIP CLICKED")
                        // open round
                        stringBuilder.append("document.getElementById('returnCheckBox').click();")
                        // back time
                        stringBuilder.append("document.getElementById('backTimeInputField').value = '" + backDate + "';")
                        // back trainId
                        stringBuilder.append("document.getElementsByName('backTrainIDInputField')[0].value = " + backTrainId+ ";")
                    }
                    if(stardard) {
                        // standard
                        stringBuilder.append("document.getElementById('trainCon:trainRadioGroup_0').checked ='checked';")
                    }else{
                        // non-standard
                        stringBuilder.append("document.getElementById('trainCon:trainRadioGroup_1').checked ='checked';")
                    }

                    val url = "function() { " + stringBuilder + "}"
                    // The fill script is started before the captcha source is read below, and both
                    // run asynchronously in the page.
                    webview!!.loadUrl("javascript:($url)()")
                    // The confirm and regenerate buttons use this field, and do nothing until the
                    // first THSR page has finished loading.
                    webView = webview
                    webview.evaluateJavascript(
                        "javascript:var element = document.getElementById('BookingS1Form_homeCaptcha_passCode'); element.src;"
                    ) {
                        Log.d(TAG, "### HTML: "+ it)// invoked with the captcha image source
                        // evaluateJavascript hands back the result JSON-encoded, so a string src
                        // arrives wrapped in double quotes; splitting on the quote and taking
                        // index 1 yields the bare URL, e.g. "\"abc\"" gives ["", "abc", ""]. With no
                        // captcha on the page the result is null and there is nothing to fetch.
                        it.split("\"").getOrNull(1)?.let { src -> DownloadImageFromInternet(binding.imageView).execute(src) }
                    }
                    // Hides the WebView again after the first step.
                    binding.webView.visibility = View.GONE
                }

                if(page == 1){
                    val sbuilder = StringBuilder()
                    // Every personal value goes through jsString because each ends up inside a
                    // single-quoted literal.
                    sbuilder.append("document.getElementById('idNumber').value = '" + jsString(pid) + "';")
                    sbuilder.append("document.getElementById('mobilePhone').value = '" + jsString(phoneNumber) + "';")
                    sbuilder.append("document.getElementById('name2622').value = '" + jsString(mail) + "';")
                    // click read term
                    sbuilder.append("document.getElementsByName('agree')[0].checked = 'true';")

                    // click confirm
                    val finalStringBuilder =  sbuilder.append("document.getElementById('isSubmit').click();")
                    binding.webView.visibility = View.GONE

                    val url = "function() { " + finalStringBuilder + "}"
                    webview!!.loadUrl("javascript:($url)()")
                    // Moving to 2 stops this client from filling any further page that finishes
                    // loading.
                    page = 2
                }
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                showErrorDialog("Error", "No internet connection. Please check your connection.", requireActivity())
            }

        }

    }

    /**
     * Inner so it can reach the fragment's activity for its toasts; each instance downloads one
     * image and is run once with execute.
     */
    private inner class DownloadImageFromInternet(var imageView: ImageView) :
        AsyncTask<String, Void, Bitmap?>() {
        init {
            // Runs when the task is constructed, which happens in evaluateJavascript callbacks on
            // the main thread.
            Toast.makeText(activity, "Please wait, it may take a few minute...", Toast.LENGTH_SHORT).show()
        }

        /**
         * Any failure while opening or decoding returns null, and onPostExecute then clears the
         * image view and tells the user.
         */
        override fun doInBackground(vararg urls: String): Bitmap? {
            val imageURL = urls[0]
            var image: Bitmap? = null
            try {
                // use closes the stream even when decoding fails. decodeStream returns null for
                // data it cannot decode, which takes the same path as an exception.
                image = java.net.URL(imageURL).openStream().use { BitmapFactory.decodeStream(it) }
            }
            catch (e: Exception) {
                Log.e("Error Message", e.message.toString())
                e.printStackTrace()
            }
            return image
        }
        override fun onPostExecute(result: Bitmap?) {
            // Runs on the main thread; setting a null bitmap clears the image left from an earlier
            // captcha.
            imageView.setImageBitmap(result)
            if (result == null) Toast.makeText(activity, "The code image could not be loaded, please regenerate it.", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Builds the dialog on the context passed in, while its buttons act on this fragment's
     * activity.
     */
    fun showErrorDialog(title: String, message: String, context: Context) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton("Retry") { _, _ ->
            // Handle retry button click
            requireActivity().recreate() // Recreate the activity to trigger data retrieval
        }
        builder.setNegativeButton("Cancel") { _, _ ->
            // Handle cancel button click
            requireActivity().finish() // Finish the activity
        }
        builder.setNeutralButton("Settings") { _, _ ->
            // Handle settings button click
            startActivity(Intent(Settings.ACTION_SETTINGS)) // Open the system settings
        }
        val dialog = builder.create()
        dialog.show()
    }

    companion object {
        /**
         * Log tag shared by every message in this fragment.
         */
        private const val TAG = "TicketOrderFragment"
    }

}
