package com.jaldario.easychecktr.ui.home

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jaldario.easychecktr.EasyCheckTRApplication
import com.jaldario.easychecktr.R
import com.jaldario.easychecktr.data.ClockAlarm
import com.jaldario.easychecktr.data.RailTimeTable
import com.jaldario.easychecktr.data.RailTimeTableViewHolderModel
import com.jaldario.easychecktr.databinding.OrderDetailsCustomDialogBinding
import com.jaldario.easychecktr.databinding.TimeTableItemLayoutBinding
import com.jaldario.easychecktr.databinding.TransferDialogBinding
import com.jaldario.easychecktr.logic.ptx.PTX_API_ADDRESS
import com.jaldario.easychecktr.logic.ptx.RailDailyTimetable
import com.jaldario.easychecktr.logic.ptx.TransferTimetableCandidate
import com.jaldario.easychecktr.logic.ptx.ptx_query
import com.jaldario.easychecktr.ui.MainActivity
import com.jaldario.easychecktr.ui.timetable.RailTimeTableAttachmentAdapter
import com.jaldario.easychecktr.ui.timetable.RailTimeTableSwipeActionDrawable

import java.util.Calendar

import kotlin.math.abs

import xdroid.core.Global

/**
 * One row of the timetable list. It binds a RailTimeTable and drives the share, arrival-alarm,
 * transfer and ticket-order dialogs. Much of its state lives in MainActivity's companion fields,
 * so every row reads and writes the same values.
 */
class RailTimeTableViewHolder(private val binding: TimeTableItemLayoutBinding, private val orderDetailsBinding: OrderDetailsCustomDialogBinding,
                    listener: RailTimeTableAdapter.RailTimeTableAdapterListener,
                    private val parent: HomeFragment)
    : RecyclerView.ViewHolder(binding.root), ReboundingSwipeActionCallback.ReboundableViewHolder {

    private val attachmentAdapter = object : RailTimeTableAttachmentAdapter() {
        override fun getLayoutIdForPosition(position: Int): Int {
            return R.layout.time_table_attachment_preview_item_layout
        }
    }

    private val starredCornerSize: Float = itemView.resources.getDimension(R.dimen.reply_small_component_corner_radius)

    override fun getReboundableView(): View = binding.cardView
    private var builder: MaterialAlertDialogBuilder? = null

    private var ticketTypeDialog: MaterialAlertDialogBuilder
    private var ticketTypeSelDialog: MaterialAlertDialogBuilder
    private var warninglDialog: AlertDialog.Builder
    internal lateinit var viewModel: RailTimeTableViewHolderModel

    lateinit var dialog: AlertDialog
    private var toSavePid = false
    private var isFirstExe = true

    init {
        binding.listener = listener
        binding.root.background = RailTimeTableSwipeActionDrawable(binding.root.context)

        ticketTypeDialog = MaterialAlertDialogBuilder(binding.root.context)
        ticketTypeSelDialog = MaterialAlertDialogBuilder(binding.root.context)
        warninglDialog = AlertDialog.Builder(binding.root.context)

        viewModel = ViewModelProvider(parent).get(RailTimeTableViewHolderModel::class.java)
        viewModel.setPreShown()

        // The ViewModel comes from the parent fragment, so it is shared by every row. setPostShown
        // in ptx_query_by_train_no sets the flag that starts navigation here. setPreShown then
        // resets it so the same value does not navigate twice.
        viewModel.isFinishTransferQueryLive.observe(parent.viewLifecycleOwner) {
            Log.d(MainActivity.TAG, "### TRANSFER: ${viewModel.isFinishTransferQueryLive.value.toString()} ")

            // The value must be non-null when this runs. setPreShown in init sets it before the
            // observer is attached.
            if (viewModel.isFinishTransferQueryLive.value!!) {
                val transition_name = Global.resources.getString(R.string.email_card_detail_transition_name)
                val extras = FragmentNavigatorExtras(binding.cardView to transition_name)

                // transfser_train_id must already be set when this runs. ptx_query_by_train_no
                // assigns it before it calls setPostShown.
                val action = HomeFragmentDirections.actionTransferDialogToTimeTableFragment(
                    MainActivity.transfser_train_id!!
                )

                Navigation.findNavController(parent.requireView()).navigate(action, extras)

                viewModel.setPreShown()
            }
        }
    }

    fun bind(timetable: RailTimeTable) {
        binding.timetable = timetable
        binding.root.isActivated = timetable.isdelay

        binding.orderBt.setOnClickListener {
            Log.d(TAG, "### ORDER BT CLICK...")

            launchTicketTypeDialog()

            // launchTicketTypeDialog returns at once while the go leg of a round trip is chosen.
            // Pressing order on a return-trip row therefore goes straight to the order form.
            if (MainActivity.is_round_trip && MainActivity.finished_go_ticket_sel_for_round_trip) {
                launchCustomAlertDialog()
            }
        }

        binding.lineBt.setOnClickListener {
            //get train id
            val train_id = binding.timetable!!.trainInfo.id.toString()

            val start_station = MainActivity.query_station_start
            val end_station = MainActivity.query_station_end
            val departure = binding.timetable!!.departure_time
            val arrival = binding.timetable!!.arrive_time
            var start_delay_time = ""
            var end_delay_time = ""

            // Delays are added only while the train is within driving time. The destination delay
            // is left out while it still holds the 查詢中 text.
            if (binding.timetable!!.within_driving_time) {
                start_delay_time = binding.timetable!!.delay
                end_delay_time = binding.timetable!!.delay_destination
                if (binding.timetable!!.delay_destination.contains("查詢中") ) {
                    end_delay_time = ""
                }
            }

            var msg = ""

            msg = Global.resources.getString(R.string.line_share_msg_1) + "\n" +
                    Global.resources.getString(R.string.line_share_msg_2) + train_id + "\n" +
                    Global.resources.getString(R.string.line_share_msg_3) + start_station + "(" + departure + ")" + start_delay_time + "\n" +
                    Global.resources.getString(R.string.line_share_msg_4) + end_station + "(" + arrival + ")" + end_delay_time + "\n\n" +
                    Global.resources.getString(R.string.line_share_msg_5) + "https://play.google.com/store/apps/details?id=com.jaldario.easychecktr"

            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_TEXT, msg)
            intent.type = "text/plain"
            val chooser = Intent.createChooser(intent, null)
            binding.root.context.startActivity(chooser)
        }

        binding.setAlarmBt.setOnClickListener {
            val time = binding.timetable!!.arrive_time

            // Only one arrival alarm can exist, tracked by ClockAlarm.isSetAlarm. A second attempt
            // shows a notice instead.
            if (!ClockAlarm.isSetAlarm) {
                // first time set
                val builder = AlertDialog.Builder(binding.root.context)
                builder.setTitle(Global.resources.getString(R.string.reminder))
                builder.setIcon(R.drawable.baseline_auto_fix_high_24)
                builder.setCancelable(false)

                val msg = Global.resources.getString(R.string.alarm_remind_msg)
                builder.setMessage(msg)

                builder.setPositiveButton(Global.resources.getString(R.string.ok)) { dialog, which ->
                    var hours: Int = Integer.parseInt(time.split(":")[0])
                    var minutes: Int = Integer.parseInt(time.split(":")[1])

                    // remind five minutes before arrival
                    if (minutes-5 < 0) {
                        minutes = minutes-5 + 60
                        if (hours-1 >= 0) {
                            hours = hours-1
                        } else {
                            hours = 23
                        }
                    } else {
                        minutes = minutes-5
                    }

                    // The train id must parse as an integer here.
                    ClockAlarm.trainId = Integer.parseInt(binding.timetable!!.trainInfo.id)
                    ClockAlarm.departure = MainActivity.query_station_start
                    ClockAlarm.destination = MainActivity.query_station_end
                    ClockAlarm.arriveTime = binding.timetable!!.arrive_time
                    ClockAlarm.isSetAlarm = true
                    parent.startAlarm(hours, minutes)
                }
                builder.setNegativeButton(Global.resources.getString(R.string.cancel)) { dialog, which ->
                    dialog.dismiss()
                }
                builder.show()

            } else {
                // two or more times set
                val builder = AlertDialog.Builder(binding.root.context)
                builder.setTitle(Global.resources.getString(R.string.reminder))
                builder.setIcon(R.drawable.baseline_auto_fix_high_24)
                builder.setCancelable(false)
                builder.setMessage("到站提醒只能設定一次,若要設定其它班次, 請先按一下右上角黃色鬧鐘取蕭上一次")
                builder.setPositiveButton(Global.resources.getString(R.string.ok)) { dialog, which ->
                    dialog.dismiss()
                }
                builder.show()
            }
        }

        binding.transferInfoBt.setOnClickListener {
            val candidates = TransferTimetableCandidate.candidates
            // The candidates map must hold an entry for this train id, or the !! throws.
            var data = candidates[binding.timetable!!.trainInfo.id.toString()]!!

            if (data.size > 1) {
                data.sortBy { it.departureTime }
            }

            var builder = MaterialAlertDialogBuilder(binding.root.context)
            val td = TransferDialogBinding.inflate(LayoutInflater.from(binding.root.context))

            MainActivity.transfer_train_id_from = binding.timetable!!.trainInfo.id.toString()

            builder.setView(td.root)

            var adapter = TransferAdapter(this, data)
            builder.setCancelable(false)

            td.dialogRecyclerView.layoutManager = LinearLayoutManager(binding.root.context)
            td.dialogRecyclerView.adapter = adapter

            builder.setNegativeButton(Global.resources.getString(R.string.close)) { dialog, which ->
                dialog.dismiss()
            }

            // The shown dialog is kept in the lateinit field. ptx_query_by_train_no cancels it, so
            // that method needs this dialog shown first.
            dialog = builder.show()
        }
    }


    internal fun launchCustomAlertDialog() {

        val dialogBinding = OrderDetailsCustomDialogBinding.inflate(LayoutInflater.from(binding.root.context))

        // The form is pre-filled from the "data" preferences. Keys that were never saved fill in
        // as empty strings.
        val preference: SharedPreferences? = binding.root.context.getSharedPreferences("data", Context.MODE_PRIVATE)
        if (preference != null) {
            val pid = preference.getString("pid", "")
            val phone = preference.getString("phone", "")
            val mail = preference.getString("mail", "")

            Log.d(TAG, "### STORED PID ${pid}")
            Log.d(TAG, "### STORED Phone ${phone}")
            Log.d(TAG, "### STORED Mail ${mail}")

            dialogBinding.pidTextField.editText?.setText(pid)
            dialogBinding.phoneTextField.editText?.setText(phone)
            dialogBinding.mailTextField.editText?.setText(mail)
        }

        // For TRA the class buttons are disabled. The TRA bundle below also leaves out phone, mail
        // and STANDARD.
        if (MainActivity.isTRA()) {
            dialogBinding.trainTypeStandard.isEnabled = false
            dialogBinding.trainTypeBusiness.isEnabled = false
        } else {
            dialogBinding.trainTypeStandard.isEnabled = true
            dialogBinding.trainTypeBusiness.isEnabled = true
        }

        dialogBinding.backDateTextField.editText?.setText(MainActivity.back_date)

        val myAlertDialog = MaterialAlertDialogBuilder(binding.root.context)
        myAlertDialog.create()
        myAlertDialog.setView(dialogBinding.root)

        // This row is the back train. In the one-way flow go_train_id was set from this same row
        // by launchTicketTypeDialog, so both ids match.
        MainActivity.back_train_id = binding.timetable!!.trainInfo.id.toString()

        /* Alert dialog title to set */
        myAlertDialog.setTitle(Global.resources.getString(R.string.confirm_order))
        myAlertDialog.setIcon(R.drawable.baseline_playlist_add_check_24)
        myAlertDialog.setMessage(Global.resources.getString(R.string.confirm_pid))
        myAlertDialog.setCancelable(false)


        /* setting the OK button from Alert dialog*/
        myAlertDialog.setPositiveButton(Global.resources.getString(R.string.order_tickey), DialogInterface.OnClickListener {
            dialog, which ->
            toSavePid = dialogBinding.toSavePid.isChecked
            val pid = dialogBinding.pidTextField.editText?.text.toString()
            val go_date= dialogBinding.goDateTextField.editText?.text.toString()
            val back_date= dialogBinding.backDateTextField.editText?.text.toString()
            val full_ticket_number= dialogBinding.fullOrderNumberTextField.editText?.text.toString()
            val phone_number= dialogBinding.phoneTextField.editText?.text.toString()
            val mail = dialogBinding.mailTextField.editText?.text.toString()
            val standard = dialogBinding.trainTypeStandard.isChecked.toString()

            Log.d(TAG, "### STORED PID 2 ${pid}")

            // Only the PID length is checked. Phone, mail and dates are passed on unchecked.
            if (validateInput(pid) == true) {
                val msg = Global.resources.getString(R.string.start_order)
                displayMessage(msg)

                var bundle: Bundle? = null
                if (MainActivity.isTRA()) {
                    bundle = bundleOf("PID" to pid, "GO_TRAIN_ID" to MainActivity.go_train_id, "GO_DATE" to go_date,
                        "FULL_TICKET_NUMBER" to full_ticket_number, "BACK_TRAIN_ID" to MainActivity.back_train_id, "BACK_DATE" to back_date)
                } else {
                    bundle = bundleOf("PID" to pid, "GO_TRAIN_ID" to MainActivity.go_train_id, "GO_DATE" to go_date,
                        "FULL_TICKET_NUMBER" to full_ticket_number, "BACK_TRAIN_ID" to MainActivity.back_train_id, "BACK_DATE" to back_date,
                        "PHONE_NUMBER" to phone_number, "MAIL" to mail, "STANDARD" to standard)
                }

                Navigation.findNavController(binding.root).navigate(R.id.action_homeFragment_to_ticketOrderFragment, bundle)
            } else {
                dialogBinding.toSavePid.setError("Please Enter Event Name.")
                dialogBinding.toSavePid.requestFocus()
                val msg2 = Global.resources.getString(R.string.pid_has_problem)
                displayMessage(msg2)
            }
            // Saving runs whether or not the PID passed validation. The PID is stored as typed,
            // untrimmed.
            if (toSavePid) {
                val preference: SharedPreferences? = binding.root.context.getSharedPreferences("data", Context.MODE_PRIVATE)

                if (preference != null) {
                    // This is how you write string data into SharedPreferences
                    val editor = preference.edit()
                    editor.putString("pid", pid)
                    editor.apply()
                }

                if (preference != null) {
                    val editor = preference.edit()
                    editor.putString("phone", phone_number)
                    editor.apply()
                }

                if (preference != null) {
                    val editor = preference.edit()
                    editor.putString("mail", mail)
                    editor.apply()
                }
            }

            // Clearing this flag makes the next order press start again at the ticket-type dialog.
            MainActivity.finished_go_ticket_sel_for_round_trip = false
        })

        /* setting the NO button from Alert dialog*/
        myAlertDialog.setNegativeButton(Global.resources.getString(R.string.cancel), DialogInterface.OnClickListener{
                dialog, which ->

            MainActivity.is_round_trip = false
            MainActivity.finished_go_ticket_sel_for_round_trip = false
            val msg = Global.resources.getString(R.string.cancel_order)
            displayMessage(msg)
        })
        /* show the alert dialog */
        myAlertDialog.show()
    }

    /**
     * Queries today's daily timetable for one train number, from the THSR or TRA endpoint as
     * chosen by isToTHSR.
     */
    fun ptx_query_by_train_no(trainNo: String) {
        var URL = ""

        if (MainActivity.isToTHSR()) {
            URL = "${PTX_API_ADDRESS}THSR/DailyTimetable/Today/TrainNo/$trainNo?&\$format=JSON"
        } else {
            URL = "${PTX_API_ADDRESS}TRA/DailyTimetable/Today/TrainNo/$trainNo?&\$format=JSON"
        }

        dialog.cancel()
        ptx_query(URL) {
            val gson = Gson()
            val listType = object : TypeToken<ArrayList<RailDailyTimetable>>() {}.type
            val timetables: List<RailDailyTimetable> = gson.fromJson(it, listType)

            // The response must hold at least one timetable, or indexing throws.
            val timetable = timetables[0]
            Log.d(TAG, "### TRANSFER SELECTED: ${timetable.dailyTrainInfo}  ")
            Log.d(TAG, "### TRANSFER SELECTED: ${timetable.stopTimes} ")
            // The cast assumes stopTimes is an ArrayList.
            MainActivity.transfser_stoptimes.put(trainNo, timetable.stopTimes as ArrayList)
            MainActivity.transfser_train_id = trainNo

            MainActivity.isNavFromTransferDialog = true
            // The note is read only for TRA, and its zh_tw must be non-null.
            if (!MainActivity.isToTHSR()) {
                MainActivity.transfer_full_note = timetable.dailyTrainInfo.note.zh_tw!!
            }
            // This must come last. It fires the observer in init, which navigates with the id set
            // above.
            viewModel.setPostShown()
        }
    }

    private fun launchTicketTypeDialog() {

        var tickey_type_sel = Global.resources.getStringArray(R.array.tickey_type_sel)

        if (MainActivity.is_round_trip) {
            tickey_type_sel = Global.resources.getStringArray(R.array.tickey_type_sel_2)
        }

        // This check comes after the array is loaded but before go_train_id is overwritten. The go
        // train picked first is kept for the round trip.
        if (MainActivity.finished_go_ticket_sel_for_round_trip) {
            return
        }

        MainActivity.go_train_id = binding.timetable!!.trainInfo.id.toString()
        ticketTypeDialog.setTitle(Global.resources.getString(R.string.sel_tickey_type))
        ticketTypeDialog.setIcon(R.drawable.baseline_touch_app_24)
        ticketTypeDialog.setCancelable(false)

        // The builder is kept on the row and reused, so each call sets its items and handler
        // again.
        ticketTypeDialog.setItems(tickey_type_sel) {
                dialog, which -> Log.d(TAG, "### TICKET TYPE DIALOG ON CLICK ..." + tickey_type_sel[which])

            // entries containing "2." select the round trip
            if (tickey_type_sel[which].contains("2.")) {
                MainActivity.is_round_trip = true
                dialog.dismiss()
                // Round trip: pick the go date, then confirm, then pick the back date. One-way
                // goes from the go date straight to the order form.
                selectGoDate {
                    launchTicketTypeSelDialog()
                }

            } else {
                MainActivity.is_round_trip = false
                MainActivity.finished_go_ticket_sel_for_round_trip = false
                dialog.dismiss()
                selectGoDate {
                    launchCustomAlertDialog()
                }
            }
        }

        ticketTypeDialog.show()
    }

    internal fun launchTicketTypeSelDialog() {

        ticketTypeSelDialog.setTitle(Global.resources.getString(R.string.reminder))
        ticketTypeSelDialog.setIcon(R.drawable.baseline_auto_fix_high_24)
        ticketTypeSelDialog.setCancelable(false)
        val msg = Global.resources.getString(R.string.sel_go_date) + MainActivity.search_date + "," +
            Global.resources.getString(R.string.sel_back_date)

        ticketTypeSelDialog.setMessage(msg)

        ticketTypeSelDialog.setPositiveButton(Global.resources.getString(R.string.ok)) { dialog, which ->
            MainActivity.finished_go_ticket_sel_for_round_trip = true

            dialog.dismiss()
            selectBackDate()
        }
        ticketTypeSelDialog.setNegativeButton(Global.resources.getString(R.string.cancel)) { dialog, which ->
            MainActivity.finished_go_ticket_sel_for_round_trip = false

            dialog.dismiss()
            val msg = Global.resources.getString(R.string.cancel_order)
            displayMessage(msg)
        }

        ticketTypeSelDialog.show()
    }

    /**
     * The picker opens on today. callback runs only when a date is confirmed.
     */
    private fun selectGoDate(callback: () -> Unit) {
        val cal = Calendar.getInstance();
        val year = cal.get(Calendar.YEAR);
        val month = cal.get(Calendar.MONTH);
        val day = cal.get(Calendar.DATE);
        val datePickerDialog = DatePickerDialog(binding.root.context, object: DatePickerDialog.OnDateSetListener {
            override fun onDateSet(view: DatePicker, year: Int,
                                   monthOfYear: Int, dayOfMonth: Int
            ) {
                // monthOfYear is zero-based. Month index 0 and day 5 give ".../01/05".
                MainActivity.search_date = "${year}/${(monthOfYear+1).toString().padStart(2, '0')}/${dayOfMonth.toString().padStart(2, '0')}"
                Log.d(TAG, "### SET GO DATE: ${MainActivity.search_date}")

                callback()
            }
        },
            year, month, day)

        datePickerDialog.setMessage(Global.resources.getString(R.string.sel_go_date_2))
        datePickerDialog.setCancelable(false)
        datePickerDialog.show()
    }

    private fun selectBackDate() {
        val cal = Calendar.getInstance();
        val year = cal.get(Calendar.YEAR);
        val month = cal.get(Calendar.MONTH);
        val day = cal.get(Calendar.DATE);

        val datePickerDialog = DatePickerDialog(binding.root.context, object: DatePickerDialog.OnDateSetListener {
            override fun onDateSet(view: DatePicker, year: Int,
                                   monthOfYear: Int, dayOfMonth: Int
            ) {
                MainActivity.back_date = "${year}/${(monthOfYear+1).toString().padStart(2, '0')}/${dayOfMonth.toString().padStart(2, '0')}"
                Log.d(TAG, "### SET BACK DATE: ${MainActivity.back_date}")

                warninglDialog.setTitle(Global.resources.getString(R.string.reminder))
                warninglDialog.setIcon(R.drawable.baseline_auto_fix_high_24)

                val msg = Global.resources.getString(R.string.refresh)
                warninglDialog.setMessage(msg)
                warninglDialog.setCancelable(false)


                // The go stations are saved as "id-name" before the swap below reverses them.
                warninglDialog.setPositiveButton(Global.resources.getString(R.string.ok)) { dialog, which ->
                    MainActivity.go_start_station = "${MainActivity.query_station_id_start}-${MainActivity.query_station_start}"
                    MainActivity.go_end_station = "${MainActivity.query_station_id_end}-${MainActivity.query_station_end}"

                    // swap stations for the return trip
                    val temp = MainActivity.query_station_start
                    MainActivity.query_station_start = MainActivity.query_station_end
                    MainActivity.query_station_end = temp
                    parent.binding.startStationTextview.text = MainActivity.query_station_start
                    parent.binding.endStationTextview.text = MainActivity.query_station_end


                    // This is an OData filter for trains that stop at both stations. Station names
                    // are compared as Zh_tw text.
                    var search_string = "StopTimes/any(d:d/StationName/Zh_tw eq '${MainActivity.query_station_start}') and StopTimes/any(d:d/StationName/Zh_tw eq '${MainActivity.query_station_end}')"
                    parent.startQuery(search_string)
                    dialog.dismiss()
                }

                // Clearing the flag drops the round-trip progress, so the next order press starts
                // over.
                warninglDialog.setNegativeButton(Global.resources.getString(R.string.cancel)) { dialog, which ->
                    MainActivity.finished_go_ticket_sel_for_round_trip = false

                    dialog.dismiss()
                    val msg = Global.resources.getString(R.string.cancel_order)
                    displayMessage(msg)
                }

                warninglDialog.setCancelable(false)
                warninglDialog.show()
            }
        },
            year, month, day)

        datePickerDialog.setMessage(Global.resources.getString(R.string.sel_back_date_2))
        datePickerDialog.setCancelable(false)
        datePickerDialog.show()
    }

    /**
     * A PID is valid only if it has exactly 10 characters after trimming. Its content is not
     * checked.
     */
    private fun validateInput(pid: String): Boolean {
            return if(pid.trim().length!= 10){

                return false
            }else{
                return true
            }
    }

    private fun displayMessage(message: String) {
        // The application context is used, and it must be non-null.
        Toast.makeText(EasyCheckTRApplication.context!!, message, Toast.LENGTH_LONG).show()
    }

    override fun onReboundOffsetChanged(
        currentSwipePercentage: Float,
            swipeThreshold: Float,
        currentTargetHasMetThresholdOnce: Boolean
    ) {
        if (currentTargetHasMetThresholdOnce) {
            // Once the threshold is met once, do not change the value we are passing in.
            return
        }

        // For delayed rows the interpolation is reversed. With swipe 0.15 and threshold 0.6 the
        // ratio is 0.25. A normal row gets 0.25 and a delayed row gets abs(1 - 0.25) = 0.75.
        val dirtyOffset = if (binding.timetable?.isdelay == true) 1.0f else 0.0f
        val interpolation = abs(dirtyOffset - (currentSwipePercentage / swipeThreshold).coerceIn(0f, 1f))

        updateCardViewTopLeftCornerSize(interpolation)

        val targetHasMetThreshold = currentSwipePercentage >= swipeThreshold
        val isSwipingLeft = binding.timetable?.isdelay == true

        if (!targetHasMetThreshold) {
            // we haven't met the threshold yet
            return
        }

        // Past the threshold the activated state is flipped
        binding.root.isActivated = !isSwipingLeft
    }

    /**
     * The listener is passed the flipped isdelay. The item itself is not changed here.
     */
    override fun onRebounded() {
        val item = binding.timetable ?: return
        binding.listener?.onRailTimeTableStarChanged(item, !item.isdelay)
    }

    /**
     * Only the top-left corner changes. The rest of the card's shape model is copied.
     */
    private fun updateCardViewTopLeftCornerSize(interpolation: Float) {
        binding.cardView.shapeAppearanceModel = binding.cardView.shapeAppearanceModel.toBuilder()
            .setTopLeftCornerSize(interpolation * starredCornerSize)
            .build()
    }


    companion object {
        internal const val TAG = "RailTimeTableViewHolder"

        fun from(binding: TimeTableItemLayoutBinding, orderDetailsBinding: OrderDetailsCustomDialogBinding,
                 listener: RailTimeTableAdapter.RailTimeTableAdapterListener, parent: HomeFragment) =
            RailTimeTableViewHolder(binding, orderDetailsBinding, listener, parent)
    }
}
