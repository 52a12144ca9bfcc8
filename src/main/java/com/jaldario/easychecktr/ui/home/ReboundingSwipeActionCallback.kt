package com.jaldario.easychecktr.ui.home

import android.view.View

/**
 * Both constants are file-private, so only this file uses them.
 */
private const val trueSwipeThreshold = 0.4f
private const val swipeReboundingElasticity = 0.8f

/**
 * Holds the contract of a row that follows a swipe and springs back. Nothing in the app attaches
 * a swipe callback to an ItemTouchHelper, so only the row side is declared.
 */
class ReboundingSwipeActionCallback {

    interface ReboundableViewHolder {
        /**
         * The view that moves with the swipe.
         */
        fun getReboundableView(): View

        fun onReboundOffsetChanged(
            currentSwipePercentage: Float,
            swipeThreshold: Float,
            currentTargetHasMetThresholdOnce: Boolean
        )

        fun onRebounded()
    }
}
