package com.jaldario.easychecktr

import android.app.AlarmManager
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.textfield.TextInputLayout
import com.jaldario.easychecktr.data.ClockAlarm
import com.jaldario.easychecktr.data.RailTimeTableStore
import com.jaldario.easychecktr.ui.MainActivity
import com.jaldario.easychecktr.ui.home.HomeFragment
import com.jaldario.easychecktr.ui.home.RailTimeTableAdapter
import com.jaldario.easychecktr.ui.search.TicketOrderFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

class RowActionsTest : AppTest() {

    private lateinit var activity: MainActivity

    @Before
    fun resetRowState() {
        ClockAlarm.isSetAlarm = false
        MainActivity.is_round_trip = false
        MainActivity.finished_go_ticket_sel_for_round_trip = false
        MainActivity.back_date = ""
        RailTimeTableStore.setRailTimeTables(emptyList())
    }

    private fun host() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    private fun home() = host().childFragmentManager.primaryNavigationFragment as HomeFragment

    /** From the app's start, searches the stand-in's Monday between two stations. */
    private fun search(start: String = "臺北", end: String = "臺中") {
        MainActivity.search_date = "2026-08-03"
        activity = launch()
        MainActivity.query_station_start = start
        MainActivity.query_station_end = end
        home().search()
        waitUntil { adapter().currentList.isNotEmpty() }
    }

    private fun adapter() = home().binding.recyclerView.adapter as RailTimeTableAdapter

    private fun click(trainNo: String, button: Int) {
        val list = home().binding.recyclerView
        val pos = adapter().currentList.indexOfFirst { it.trainInfo.id == trainNo }
        rows(list)
        list.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(button).performClick()
        waitUntil { true }
    }

    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()
    private fun message(): String = shadowOf(dialog()).let { (dialog() as AlertDialog).findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString() }
    private fun press(which: Int = BUTTON_POSITIVE) {
        when (val d = dialog()) {
            is AlertDialog -> d.getButton(which).performClick()
            is android.app.AlertDialog -> d.getButton(which).performClick()
        }
        waitUntil { true }
    }
    private fun pickItem(text: String) {
        val d = dialog() as AlertDialog
        val items = (0 until d.listView.adapter.count).map { d.listView.adapter.getItem(it).toString() }
        d.listView.performItemClick(null, items.indexOf(text), 0)
        waitUntil { true }
    }
    private fun pickDate(year: Int, month: Int, day: Int) {
        (dialog() as DatePickerDialog).datePicker.updateDate(year, month - 1, day)
        press()
    }
    private fun fillForm(pid: String, phone: String = "", mail: String = "", save: Boolean = false) {
        val d = dialog()
        d.findViewById<TextInputLayout>(R.id.pid_text_field).editText!!.setText(pid)
        d.findViewById<TextInputLayout>(R.id.phone_text_field).editText!!.setText(phone)
        d.findViewById<TextInputLayout>(R.id.mail_text_field).editText!!.setText(mail)
        d.findViewById<CheckBox>(R.id.to_save_pid).isChecked = save
        press()
    }

    @Test
    fun sharingARowSendsThatTrainsText() {
        search()
        click("121", R.id.line_bt)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.startsWith("分享一班列車給你:\n車次: 121\n出發: 臺北(07:29)\n抵達: 臺中(09:30)\n"))
    }

    @Test
    fun anArrivalAlarmIsSetOnceRingsAndIsCancelledByItsIcon() {
        search()
        val alarms = shadowOf(activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        click("111", R.id.set_alarm_bt)
        assertEquals("將在抵達前五分鐘提醒您,要設定到站提醒嗎?", message())
        press()
        val alarm = alarms.nextScheduledAlarm!!
        assertEquals(at(2026, 8, 3, 8, 47), alarm.triggerAtTime)
        assertEquals(View.VISIBLE, home().binding.showAlarm.visibility)

        click("139", R.id.set_alarm_bt)
        assertTrue(message().startsWith("到站提醒只能設定一次"))
        press()
        assertEquals(1, alarms.scheduledAlarms.size)

        alarm.operation!!.send()
        waitUntil { true }
        assertEquals("即將抵達 臺中,按確定關閉提醒", message())
        press()
        assertFalse(ClockAlarm.isSetAlarm)
        assertNull(alarms.nextScheduledAlarm)
        assertEquals(View.GONE, home().binding.showAlarm.visibility)
    }

    @Test
    fun theAlarmGoesBackAcrossTheHour() {
        search("臺北", "桃園")
        click("511", R.id.set_alarm_bt)
        press()
        val alarms = shadowOf(activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        assertEquals(at(2026, 8, 3, 7, 58), alarms.nextScheduledAlarm!!.triggerAtTime)
    }

    private fun at(y: Int, mo: Int, d: Int, h: Int, mi: Int) =
        Calendar.getInstance().apply { set(y, mo - 1, d, h, mi, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis

    private fun ticketOrder(): TicketOrderFragment? = host().childFragmentManager.primaryNavigationFragment as? TicketOrderFragment

    @Test
    fun aOneWayOrderOpensTheTraBookingPageFilledIn() {
        search()
        click("111", R.id.order_bt)
        pickItem("1.單程票")
        pickDate(2026, 8, 3)
        fillForm("A123456789")
        val order = ticketOrder()!!
        val args = order.requireArguments()
        assertEquals("A123456789", args.getString("PID"))
        assertEquals("111", args.getString("GO_TRAIN_ID"))
        assertEquals("2026/08/03", args.getString("GO_DATE"))
        val web = order.requireView().findViewById<WebView>(R.id.webView)
        assertEquals("https://www.railway.gov.tw/tra-tip-web/tip/tip001/tip123/query", shadowOf(web).lastLoadedUrl)
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        val script = shadowOf(web).lastLoadedUrl
        println(script)
        assertTrue(script.contains("document.getElementById('pid').value = 'A123456789';"))
        assertTrue(script.contains("document.getElementById('startStation').value = '1000-臺北';"))
    }

    @Test
    fun aRoundTripSwapsTheStationsAndOrdersBothTrains() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        search()
        click("111", R.id.order_bt)
        pickItem("2.來回票")
        pickDate(2026, 8, 3)
        assertTrue(message().startsWith("去程日期: 2026/08/03"))
        press()
        pickDate(2026, 8, 10)
        assertEquals("將互換起訖站查詢回程車次,請在回程車次按訂票", message())
        press()
        assertEquals("臺中", MainActivity.query_station_start)
        waitUntil { adapter().currentList.any { it.trainInfo.id == "112" } }
        println(adapter().currentList.map { it.trainInfo.id })
        click("112", R.id.order_bt)
        fillForm("A123456789")
        val args = ticketOrder()!!.requireArguments()
        assertEquals("111", args.getString("GO_TRAIN_ID"))
        assertEquals("112", args.getString("BACK_TRAIN_ID"))
        assertEquals("2026/08/10", args.getString("BACK_DATE"))
    }

    @Test
    fun aPidOfTheWrongLengthIsRefused() {
        search()
        click("111", R.id.order_bt)
        pickItem("1.單程票")
        pickDate(2026, 8, 3)
        fillForm("A12345678")
        assertEquals("身分證字號有誤,請重新輸入", ShadowToast.getTextOfLatestToast())
        assertNull(ticketOrder())
    }

    @Test
    fun aTickedSaveKeepsPidPhoneAndMailForTheNextForm() {
        activity = launch()
        home().binding.traToThsrButton.performClick()
        MainActivity.search_date = "2026-08-03"
        MainActivity.query_station_start = "台北"
        MainActivity.query_station_end = "左營"
        home().search()
        waitUntil { adapter().currentList.isNotEmpty() }
        click("0603", R.id.order_bt)
        pickItem("1.單程票")
        pickDate(2026, 8, 3)
        fillForm("A123456789", "0912345678", "a@b.tw", save = true)
        val args = ticketOrder()!!.requireArguments()
        assertEquals("0912345678", args.getString("PHONE_NUMBER"))
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { adapter().currentList.isNotEmpty() }
        click("0803", R.id.order_bt)
        pickItem("1.單程票")
        pickDate(2026, 8, 3)
        val d = dialog()
        assertEquals("A123456789", d.findViewById<TextInputLayout>(R.id.pid_text_field).editText!!.text.toString())
        assertEquals("0912345678", d.findViewById<TextInputLayout>(R.id.phone_text_field).editText!!.text.toString())
        assertEquals("a@b.tw", d.findViewById<TextInputLayout>(R.id.mail_text_field).editText!!.text.toString())
    }
}
