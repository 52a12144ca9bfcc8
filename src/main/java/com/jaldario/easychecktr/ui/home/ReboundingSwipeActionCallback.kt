package com.jaldario.easychecktr.ui.home

import android.graphics.Canvas
import android.view.View

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

/**
 * Both constants are file-private, so only this file uses them.
 */
private const val trueSwipeThreshold = 0.4f
private const val swipeReboundingElasticity = 0.8f

/**
 * The swipe on a row: the row's reboundable view follows the finger and springs back on release,
 * never leaving the list. A swipe that went past trueSwipeThreshold of the row's width is reported
 * to the row by onRebounded once it is back.
 */
class ReboundingSwipeActionCallback : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT) {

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

    // Whether the row now being swiped has been past the threshold during this swipe.
    private var currentTargetHasMetThresholdOnce = false

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    // A swipe never completes, so the row always springs back and is never removed.
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder) = Float.MAX_VALUE

    override fun getSwipeEscapeVelocity(defaultValue: Float) = Float.MAX_VALUE

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                             dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        if (viewHolder !is ReboundableViewHolder) return
        val currentSwipePercentage = abs(dX) / viewHolder.itemView.width
        viewHolder.onReboundOffsetChanged(currentSwipePercentage, trueSwipeThreshold, currentTargetHasMetThresholdOnce)
        if (currentSwipePercentage >= trueSwipeThreshold) currentTargetHasMetThresholdOnce = true
        // Only the reboundable view moves, and less than the finger, so the row's background shows.
        viewHolder.getReboundableView().translationX = dX * swipeReboundingElasticity
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (viewHolder !is ReboundableViewHolder) return
        viewHolder.getReboundableView().translationX = 0f
        if (currentTargetHasMetThresholdOnce) viewHolder.onRebounded()
        currentTargetHasMetThresholdOnce = false
    }
}
