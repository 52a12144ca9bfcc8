/*
 * Draws a surface-coloured fill over its bounds and, while the activated state is on, a
 * secondary-coloured circle centred vertically near the left edge. The view's drawable state
 * drives it: onStateChange tracks only state_activated and invalidates just when that flag flips,
 * and draw reads the flag. Alpha and colour filter go to both paints.
 */
package com.jaldario.easychecktr.ui.timetable

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import com.jaldario.easychecktr.R
import com.jaldario.easychecktr.util.themeColor

/**
 * The background behind a timetable row's card: a plain surface colour, with a small circle near
 * the start edge while the row is activated.
 */
class RailTimeTableSwipeActionDrawable(context: Context) : Drawable() {

    private val backgroundPaint = Paint().apply {
        style = Paint.Style.FILL
        color = context.themeColor(R.attr.colorSurface)
    }

    private val circlePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = context.themeColor(R.attr.colorSecondary)
    }

    /**
     * Sizes are dp scaled by density: at density 3 the circle's radius is 36 px and its centre
     * sits 96 px from the left edge.
     */
    private val density = context.resources.displayMetrics.density
    private val circleRadius = 12 * density
    private val circleMargin = 32 * density

    private var activated = false

    /**
     * Returning true makes the framework deliver the view's states to onStateChange.
     */
    override fun isStateful() = true

    override fun onStateChange(state: IntArray): Boolean {
        val isActivated = state.contains(android.R.attr.state_activated)
        // Returning false when the flag is unchanged tells the caller that no redraw is needed;
        // other states such as pressed are ignored.
        if (isActivated == activated) return false
        activated = isActivated
        invalidateSelf()
        return true
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRect(bounds, backgroundPaint)
        if (activated) {
            canvas.drawCircle(bounds.left + circleMargin, bounds.exactCenterY(), circleRadius, circlePaint)
        }
    }

    override fun setAlpha(alpha: Int) {
        backgroundPaint.alpha = alpha
        circlePaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        backgroundPaint.colorFilter = colorFilter
        circlePaint.colorFilter = colorFilter
        invalidateSelf()
    }

    /**
     * Reported as translucent because setAlpha can lower the alpha of both paints.
     */
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
