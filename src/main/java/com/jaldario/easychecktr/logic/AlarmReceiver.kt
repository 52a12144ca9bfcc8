/*
 * Broadcast receiver that plays the default alarm sound, or the notification sound if there is
 * none. It then gives the playing Ringtone to MainActivity and sends an "ARRIVE_DESTINATION_ALARM"
 * broadcast.
 */
package com.jaldario.easychecktr.logic

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri

import com.jaldario.easychecktr.ui.MainActivity

class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val notify: Uri? = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
        val r: Ringtone = RingtoneManager.getRingtone(context,
            notify ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        )!!
        r.play()

        val intentArrive = Intent()
        // This is set before the broadcast so that MainActivity already holds the ringtone when it
        // is notified.
        MainActivity.setRingtone(r)
        intentArrive.setAction("ARRIVE_DESTINATION_ALARM")
        context?.sendBroadcast(intentArrive);
    }
}
