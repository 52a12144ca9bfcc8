/*
 * Shows a non-cancelable alert with the reminder title and icon preset; the caller's lambda adds
 * message and buttons before show() runs.
 */
package com.jaldario.easychecktr.util

import android.content.Context

import androidx.appcompat.app.AlertDialog

import com.jaldario.easychecktr.R

import xdroid.core.Global

inline fun AlarmDialog(context: Context, action: AlertDialog.Builder.(AlertDialog.Builder) -> Unit) {
    val dialog = AlertDialog.Builder(context)
    dialog.setTitle(Global.getResources().getString(R.string.reminder))
    dialog.setIcon(R.drawable.baseline_auto_fix_high_24)
    dialog.setCancelable(false)
    dialog.action(dialog)
    dialog.show()
}
