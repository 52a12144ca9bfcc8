package com.jaldario.easychecktr.ui.nav

import android.view.View

/**
 * Run on each slide of the drawer's bottom sheet; slideOffset is -1 (hidden) .. 0 (collapsed) .. 1
 * (expanded).
 */
interface OnSlideAction {
    fun onSlide(sheet: View, slideOffset: Float)
}
