/*
 * Sets a view's alpha from a sheet's slide offset on every slide.
 */
package com.jaldario.easychecktr.ui.nav

import android.view.View
import com.jaldario.easychecktr.util.normalize

class AlphaSlideAction(
    private val view: View,
    private val reverse: Boolean = false
) :
    OnSlideAction {
    override fun onSlide(sheet: View, slideOffset: Float) {
        // With reverse set, the normalized offset is subtracted from 1, so the view fades the
        // opposite way.
        view.alpha = if (reverse) {
            1 - slideOffset.normalize(-1f, 0f, 0f, 1f)
        } else {
            slideOffset.normalize(-1f, 0f, 0f, 1f)
        }
    }
}
