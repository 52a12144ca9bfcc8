/*
 * Drives the home list as a user would. Each test searches between two stations, finds a row by
 * train number, presses one of its buttons and answers the dialogs that follow with press,
 * pickDate and fillForm. The tests then read what the app left behind: started intents, scheduled
 * alarms, toasts, the order screen's arguments and the script it loads into its WebView. The row
 * state lives in static fields on ClockAlarm, MainActivity and RailTimeTableStore, so
 * resetRowState clears it before each test. The order flows rely on dialogs appearing in a fixed
 * sequence.
 */
package com.jaldario.easychecktr

import android.app.AlarmManager
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.AudioManager
import android.media.Ringtone
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.textfield.TextInputLayout
import com.jaldario.easychecktr.data.ClockAlarm
import com.jaldario.easychecktr.data.RailTimeTableStore
import com.jaldario.easychecktr.logic.ptx.PTX_API_ADDRESS
import com.jaldario.easychecktr.ui.MainActivity
import com.jaldario.easychecktr.ui.home.HomeFragment
import com.jaldario.easychecktr.ui.home.RailTimeTableAdapter
import com.jaldario.easychecktr.ui.search.TicketOrderFragment
import java.time.Duration
import java.util.Calendar
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

class RowActionsTest : AppTest() {

    /**
     * Set by the first search, or by a test that launches the app itself. search launches only
     * while this is unset, so a test that switches to THSR first must assign it before searching.
     */
    private lateinit var activity: MainActivity

    @Before
    fun resetRowState() {
        // These fields are static and outlive a test. If the alarm flag were left true, a later
        // alarm button would show the only-once message. If a round-trip flag were left set, an
        // order would take the return-leg path.
        ClockAlarm.isSetAlarm = false
        MainActivity.is_round_trip = false
        MainActivity.finished_go_ticket_sel_for_round_trip = false
        MainActivity.back_date = ""
        // Cleared so that no rows stored by an earlier test remain when the next search starts.
        RailTimeTableStore.setRailTimeTables(emptyList())
    }

    private fun host() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    /**
     * The screen on show is the nav host's primary navigation fragment. The cast here fails if
     * home is not on top, while ticketOrder uses as? and yields null when the order screen never
     * opened, which the PID test checks.
     */
    private fun home() = host().childFragmentManager.primaryNavigationFragment as HomeFragment
    private fun adapter() = home().binding.recyclerView.adapter as RailTimeTableAdapter
    private fun ticketOrder() = host().childFragmentManager.primaryNavigationFragment as? TicketOrderFragment
    /**
     * The Robolectric shadow lists what the app scheduled, and nothing fires on its own.
     */
    private fun alarms() = shadowOf(activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    /** Searches the stand-in's Monday between two stations, from the app's start unless it is up. */
    private fun search(start: String = "臺北", end: String = "臺中") {
        // isInitialized avoids a second launch when a test calls search again or launched the app
        // before searching.
        if (!::activity.isInitialized) activity = launch()
        // The fields are written before home().search() so the query uses them. The fixed date
        // keeps the times asserted below in step with minuteOf's day.
        MainActivity.search_date = "2026-08-03"
        MainActivity.query_station_start = start
        MainActivity.query_station_end = end
        home().search()
        waitUntil { adapter().currentList.isNotEmpty() }
    }

    private fun click(trainNo: String, button: Int) {
        val list = home().binding.recyclerView
        // If the train is not listed, pos is -1 and no holder is ever found for it.
        val pos = adapter().currentList.indexOfFirst { it.trainInfo.id == trainNo }
        // Rows off screen have no view holder until the list scrolls and lays them out. That is
        // why the scroll and the wait come before the click.
        list.scrollToPosition(pos)
        waitUntil { list.findViewHolderForAdapterPosition(pos) != null }
        list.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(button).performClick()
        waitUntil { true }
    }

    private fun dialog() = ShadowDialog.getLatestDialog()
    /**
     * Reads the AppCompat dialog's message view. The !! fails for a dialog without one, such as a
     * list or a date dialog.
     */
    private fun message() = (dialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()
    private fun press() {
        // The latest dialog may be AppCompat's AlertDialog or the platform one, which
        // DatePickerDialog extends, so both are checked. Any other kind of dialog is left alone.
        when (val d = dialog()) {
            is AlertDialog -> d.getButton(BUTTON_POSITIVE).performClick()
            is android.app.AlertDialog -> d.getButton(BUTTON_POSITIVE).performClick()
        }
        waitUntil { true }
    }
    private fun pickDate(month: Int, day: Int) {
        (dialog() as DatePickerDialog).datePicker.updateDate(2026, month - 1, day)
        press()
    }

    /** Presses a row's order button, picks the ticket type and the go date, 2026-08-03 unless told. */
    private fun order(trainNo: String, type: String, day: Int = 3) {
        click(trainNo, R.id.order_bt)
        val list = (dialog() as AlertDialog).listView
        // Clicks the item whose adapter value equals type. first throws NoSuchElementException if
        // no such item is offered.
        list.performItemClick(null, (0 until list.count).first { list.adapter.getItem(it) == type }, 0)
        waitUntil { true }
        // The go date is asked after the ticket type. The default day matches the searched day.
        pickDate(8, day)
    }

    private fun fillForm(pid: String, phone: String = "", mail: String = "", save: Boolean = false) {
        // Every field is written, blanks included, so a value saved from an earlier form is
        // overwritten. The field with id full_order_number_text_field always gets "1".
        listOf(R.id.pid_text_field to pid, R.id.phone_text_field to phone, R.id.mail_text_field to mail, R.id.full_order_number_text_field to "1")
            .forEach { (id, text) -> dialog().findViewById<TextInputLayout>(id).editText!!.setText(text) }
        // The save box is set either way, so an unticked box is stated rather than left as it was.
        dialog().findViewById<CheckBox>(R.id.to_save_pid).isChecked = save
        press()
    }

    /**
     * The shadow keeps only the last loaded URL. Right after the form it is the booking page's
     * address; once filledPage has run it is the app's filling script.
     */
    private fun loaded(order: TicketOrderFragment) = shadowOf(order.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl

    /** The booking site can't be reached: the page is finished by hand; the script the app then runs in it. */
    private fun filledPage(order: TicketOrderFragment): String {
        val web = order.requireView().findViewById<WebView>(R.id.webView)
        // No real page load happens, so onPageFinished is called by hand with the loaded address.
        // That call is what makes the app load its script.
        shadowOf(web).webViewClient.onPageFinished(web, loaded(order))
        return loaded(order)
    }

    /** The minute (since the epoch) of a local time on 2026-08-03. */
    private fun minuteOf(h: Int, m: Int) = Calendar.getInstance().apply { set(2026, 7, 3, h, m, 0) }.timeInMillis / 60000

    /** The ringtone MainActivity keeps to stop it later (private in its companion). */
    private fun ringtone() = MainActivity::class.java.getDeclaredField("ringtone").apply { isAccessible = true }.get(null) as Ringtone?

    @Test
    fun sharingARowSendsThatTrainsText() {
        search()
        click("121", R.id.line_bt)
        // nextStartedActivity takes the oldest started intent, so the later read gets the app
        // share, not the train share.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual ACTION_SEND intent in EXTRA_INTENT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_SEND, "text/plain"), listOf(send.action, send.type))
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        // Only the opening lines are compared, so any text after the arrival line is free to vary.
        assertTrue(text, text.startsWith("分享一班列車給你:\n車次: 121\n出發: 臺北(07:29)\n抵達: 臺中(09:30)\n"))
        // The top bar's share button shares the app.
        home().binding.shareBt.performClick()
        val app = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The app share is the share_msg string with the store address appended directly, with no
        // separator.
        assertEquals(activity.getString(R.string.share_msg) + "https://play.google.com/store/apps/details?id=com.jaldario.easychecktr", app)
    }

    /** A finger swipes the first row right over 60% of its width and lets go; a frame is drawn while it is down. */
    private fun swipeFirstRow(): View {
        val list = home().binding.recyclerView
        val row = rows(list)[0]
        val y = row.top + row.height / 2f
        val t = SystemClock.uptimeMillis()
        // One down, a small move to start the drag, and a move to 60% of the row width past the
        // start point. All events share the down time t as the gesture's start.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 80f, MotionEvent.ACTION_MOVE to 10f + row.width * 0.6f)) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, x, y, 0))
        }
        // The offset is read after a frame is drawn and before the finger lifts, so it shows the
        // card mid-drag, past 40% of the row width.
        list.draw(Canvas(Bitmap.createBitmap(list.width, list.height, Bitmap.Config.ARGB_8888)))
        assertTrue(row.findViewById<View>(R.id.card_view).translationX > row.width * 0.4f)
        list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10f + row.width * 0.6f, y, 0))
        // Idling the main looper for a second lets the release and the swipe's result run before
        // the row is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return row
    }

    @Test
    fun aSwipePastTheThresholdFlipsTheRowsMarkAndASecondFlipsItBack() {
        search()
        // The mark starts as the row's delay flag: 111 runs late.
        assertTrue(adapter().currentList[0].isdelay)
        val row = swipeFirstRow()
        // After release the card is back at 0, and both the item's isdelay and the row's activated
        // state have turned off. A swipe toggles the mark rather than removing the row.
        assertEquals(0f, row.findViewById<View>(R.id.card_view).translationX)
        assertFalse(adapter().currentList[0].isdelay || row.isActivated)
        swipeFirstRow()
        // The same view is still bound to the first row, so the second swipe's result is read from
        // it and the mark is back on.
        assertTrue(adapter().currentList[0].isdelay && row.isActivated)
    }

    @Test
    fun anArrivalAlarmIsSetOnceRingsAndItsIconCancelsIt() {
        search()
        // The alarm is set five minutes before arrival at the destination: a trigger at 08:47
        // means 111 is due at 08:52.
        click("111", R.id.set_alarm_bt)
        assertEquals("將在抵達前五分鐘提醒您,要設定到站提醒嗎?", message())
        press()
        val alarm = alarms().peekNextScheduledAlarm()!!
        // triggerAtTime is in milliseconds. Dividing by 60000 compares whole minutes and drops the
        // seconds.
        assertEquals(minuteOf(8, 47), alarm.triggerAtTime / 60000)
        assertEquals(View.VISIBLE, home().binding.showAlarm.visibility)

        // While one alarm is set, another train's alarm button only shows the once-only message,
        // and pressing it leaves the single scheduled alarm.
        click("139", R.id.set_alarm_bt)
        assertTrue(message().startsWith("到站提醒只能設定一次"))
        press()
        assertEquals(1, alarms().scheduledAlarms.size)

        // the phone has an alarm sound, a minute long, and its ring volume up
        (activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager).setStreamVolume(AudioManager.STREAM_RING, 5, 0)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Settings.System.DEFAULT_ALARM_ALERT_URI), ShadowMediaPlayer.MediaInfo(60000, 0))
        // Sending the stored PendingIntent runs what the app scheduled without waiting for the
        // trigger time.
        alarm.operation!!.send()
        waitUntil { true }
        // ringtone() reads MainActivity's static field by reflection. The !! requires that the
        // alarm has left a ringtone there.
        val ringtone = ringtone()!!
        assertTrue(ringtone.isPlaying)
        assertEquals("即將抵達 臺中,按確定關閉提醒", message())
        // One tap on the alarm icon does everything: it shows the toast, stops the sound, removes
        // the alarm from the manager and hides the icon.
        home().binding.showAlarm.performClick()
        waitUntil { true }
        assertEquals("已取消到站提醒", ShadowToast.getTextOfLatestToast())
        assertFalse(ringtone.isPlaying)
        assertNull(alarms().peekNextScheduledAlarm())
        assertEquals(View.GONE, home().binding.showAlarm.visibility)
    }

    @Test
    fun fiveMinutesBeforeArrivalGoesBackAcrossTheHour() {
        search("臺北", "桃園")
        click("511", R.id.set_alarm_bt)
        press()
        // 511 is due at 08:03, five minutes after the 07:58 trigger.
        assertEquals(minuteOf(7, 58), alarms().peekNextScheduledAlarm()!!.triggerAtTime / 60000)
        // A train due at 00:02 rings at 23:57.
        ClockAlarm.isSetAlarm = false
        // The arrival string on the list item itself is changed, so the new alarm is worked out
        // from it. 00:02 less five minutes crosses both the hour and midnight, giving 23:57 on the
        // searched day, not the day before.
        adapter().currentList.first { it.trainInfo.id == "511" }.arrive_time = "00:02"
        click("511", R.id.set_alarm_bt)
        press()
        assertEquals(minuteOf(23, 57), alarms().peekNextScheduledAlarm()!!.triggerAtTime / 60000)
    }

    @Test
    fun aOneWayOrderOpensTheTraBookingPageFilledIn() {
        search()
        order("111", "1.單程票")
        fillForm("A123456789")
        val order = ticketOrder()!!
        val args = order.requireArguments()
        // The order screen's arguments carry the PID, the train and the go date written with
        // slashes.
        assertEquals(listOf("A123456789", "111", "2026/08/03"), listOf("PID", "GO_TRAIN_ID", "GO_DATE").map { args.getString(it) })
        assertEquals("https://www.railway.gov.tw/tra-tip-web/tip/tip001/tip123/query", loaded(order))
        val script = filledPage(order)
        assertTrue(script.contains("document.getElementById('pid').value = 'A123456789';"))
        // The start station is written into the form as the id-name pair shown.
        assertTrue(script.contains("document.getElementById('startStation').value = '1000-臺北';"))
    }

    @Test
    fun aRoundTripSearchesTheWayBackAndOrdersBothTrains() {
        search()
        order("111", "2.來回票")
        // The first message confirms the go date. Pressing on leads to the date picker for the
        // return.
        assertTrue(message().startsWith("去程日期: 2026/08/03"))
        press()
        // Back on a Sunday, when 182 runs too.
        pickDate(8, 9)
        // After the return date, the app swaps start and end stations on MainActivity and searches
        // again, so the list now shows trains going back.
        assertEquals("將互換起訖站查詢回程車次,請在回程車次按訂票", message())
        press()
        assertEquals(listOf("臺中", "臺北"), listOf(MainActivity.query_station_start, MainActivity.query_station_end))
        // Waits for 182 itself rather than for any non-empty list, because the go-direction rows
        // are non-empty too.
        waitUntil { adapter().currentList.any { it.trainInfo.id == "182" } }
        // No type or date is asked now: in round-trip mode, the return row's order button goes
        // straight to the form.
        click("182", R.id.order_bt)
        fillForm("A123456789")
        val order = ticketOrder()!!
        val args = order.requireArguments()
        assertEquals(listOf("111", "2026/08/03", "182", "2026/08/09"), listOf("GO_TRAIN_ID", "GO_DATE", "BACK_TRAIN_ID", "BACK_DATE").map { args.getString(it) })
        val script = filledPage(order)
        // The script clicks the second primary button. It fills the go leg's stations in their
        // original order even though the list was swapped.
        assertTrue(script.contains("btn-primary')[1].click()"))
        assertTrue(script.contains("document.getElementById('startStation').value = '1000-臺北';document.getElementById('endStation').value = '3300-臺中';"))
        // The return train goes into the second ticket's train field, trainNoList0 under
        // ticketOrderParamList1.
        assertTrue(script.contains("document.getElementById('ticketOrderParamList1.trainNoList0').value = 182;"))
    }

    @Test
    fun aThsrRoundTripGoesFromTheGoStationsAndListsTheBackDatesTrains() {
        // activity is assigned before search, so search does not launch again and lose the switch
        // to THSR.
        activity = launch()
        home().binding.traToThsrButton.performClick()
        search("板橋", "台中")
        // Go on a Sunday, back on a Monday, when 0822 runs too.
        order("0819", "2.來回票", day = 2)
        // Confirms the go date, picks the return on the searched day, then confirms the station
        // swap.
        press()
        pickDate(8, 3)
        press()
        waitUntil { adapter().currentList.any { it.trainInfo.id == "0822" } }
        click("0822", R.id.order_bt)
        fillForm("A123456789")
        val script = filledPage(ticketOrder()!!)
        // For THSR the script selects stations by index in select boxes, not by id. The indexes
        // are those of the go stations, not the swapped ones.
        assertTrue(script.contains("selectStartStation')[0].selectedIndex = 3;document.getElementsByName('selectDestinationStation')[0].selectedIndex = 7;"))
        assertTrue(script.contains("backTrainIDInputField')[0].value = 0822;"))
    }

    @Test
    fun aWrongPidIsRefusedAndATickedSaveFillsTheNextThsrForm() {
        activity = launch()
        home().binding.traToThsrButton.performClick()
        search("台北", "左營")
        order("0603", "1.單程票")
        // A nine-character PID is refused with a toast and no order screen opens. The ticked box
        // still saves what was typed, as the next form shows.
        fillForm("A12345678", "0912345678", "a@b.tw", save = true)
        assertEquals("身分證字號有誤,請重新輸入", ShadowToast.getTextOfLatestToast())
        assertNull(ticketOrder())

        // The second form comes up filled with the saved values, the refused PID included.
        order("0803", "1.單程票")
        assertEquals(listOf("A12345678", "0912345678", "a@b.tw"), listOf(R.id.pid_text_field, R.id.phone_text_field, R.id.mail_text_field)
            .map { dialog().findViewById<TextInputLayout>(it).editText!!.text.toString() })
        fillForm("A123456789", "0912345678", "a@b.tw")
        val args = ticketOrder()!!.requireArguments()
        assertEquals(listOf("0803", "0912345678", "a@b.tw"), listOf("GO_TRAIN_ID", "PHONE_NUMBER", "MAIL").map { args.getString(it) })
        // A THSR order loads a different booking site from the TRA one checked above.
        assertEquals("https://irs.thsrc.com.tw/IMINT/?locale=tw", loaded(ticketOrder()!!))
    }

    @Test
    fun theThsrOrderPageBearsAnEarlyTapNoCaptchaAndALostConnection() {
        activity = launch()
        home().binding.traToThsrButton.performClick()
        search("台北", "左營")
        order("0603", "1.單程票")
        fillForm("A123456789", "0912345678", "a@b.tw")
        val order = ticketOrder()!!
        val web = order.requireView().findViewById<WebView>(R.id.webView)
        // Confirming before the page has loaded does nothing.
        order.requireView().findViewById<View>(R.id.confirm_bt).performClick()
        filledPage(order)
        // A page with no code image, then a code image that can't be fetched, which the user is told.
        shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue("null")
        shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue("\"${PTX_API_ADDRESS}none.png\"")
        waitUntil { ShadowToast.getTextOfLatestToast() == "The code image could not be loaded, please regenerate it." }
        // A load error, and coming back to the screen offline, show the connection dialog.
        shadowOf(web).webViewClient.onReceivedError(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(loaded(order))
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }, object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        })
        assertEquals("No internet connection. Please check your connection.", message())
        dialog().dismiss()
        // With no active network, pausing and resuming the activity makes it show the connection
        // dialog again by itself.
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        controller.pause().resume()
        assertTrue(dialog().isShowing)
        assertEquals("No internet connection. Please check your connection.", message())
    }
}
