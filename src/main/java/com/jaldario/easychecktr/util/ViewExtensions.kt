package com.jaldario.easychecktr.util

import android.content.Context
import android.os.Build
import android.widget.TextView

/**  Sets text appearance based on the Android version.
 * Version lower than Android P requires another method.
 * @param context The context from which we make style changes.
 * @param resId The resource id of the style to be applied.
 */
fun TextView.setTextAppearanceCompat(context: Context, resId: Int) {
    // On older releases only the overload taking a Context is used.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        setTextAppearance(resId)
    else
        setTextAppearance(context, resId)
}
