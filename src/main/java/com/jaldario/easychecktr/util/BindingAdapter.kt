package com.jaldario.easychecktr.util

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnAttach
import com.bumptech.glide.Glide

/*
 * Binding adapters called as BindingAdapterKt.xxx by the generated classes in databinding/.
 */

fun View.bindGoneIf(gone: Boolean) {
    visibility = if (gone) View.GONE else View.VISIBLE
}

/**
 * Adds the system window insets of the chosen sides to the view's own padding. Nothing is done
 * when the chosen sides are the same as on the previous binding.
 */
fun View.applySystemWindowInsetsPadding(
    previousApplyLeft: Boolean,
    previousApplyTop: Boolean,
    previousApplyRight: Boolean,
    previousApplyBottom: Boolean,
    applyLeft: Boolean,
    applyTop: Boolean,
    applyRight: Boolean,
    applyBottom: Boolean
) {
    if (previousApplyLeft == applyLeft && previousApplyTop == applyTop &&
        previousApplyRight == applyRight && previousApplyBottom == applyBottom) {
        return
    }

    // The padding from the layout, so repeated insets do not add up.
    val left = paddingLeft
    val top = paddingTop
    val right = paddingRight
    val bottom = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(
            left + if (applyLeft) insets.left else 0,
            top + if (applyTop) insets.top else 0,
            right + if (applyRight) insets.right else 0,
            bottom + if (applyBottom) insets.bottom else 0
        )
        windowInsets
    }
    // A view added after the window got its insets would otherwise never receive them.
    doOnAttach { ViewCompat.requestApplyInsets(it) }
}

/**
 * Loads the drawable resource with Glide; a null resource leaves the image as it is.
 */
fun ImageView.bindGlideSrc(
    @DrawableRes drawableRes: Int?,
    centerCrop: Boolean,
    circularCrop: Boolean
) {
    if (drawableRes == null) return

    var request = Glide.with(context).load(drawableRes)
    if (centerCrop) request = request.centerCrop()
    if (circularCrop) request = request.circleCrop()
    request.into(this)
}

/**
 * Sets the compound drawables; start falls back to left and end to right. Null or 0 means none.
 */
fun TextView.bindDrawables(
    @DrawableRes drawableStart: Int?,
    @DrawableRes drawableLeft: Int?,
    @DrawableRes drawableTop: Int?,
    @DrawableRes drawableEnd: Int?,
    @DrawableRes drawableRight: Int?,
    @DrawableRes drawableBottom: Int?
) {
    fun drawableOrNull(id: Int?) =
        if (id == null || id == 0) null else AppCompatResources.getDrawable(context, id)

    setCompoundDrawablesRelativeWithIntrinsicBounds(
        drawableOrNull(drawableStart ?: drawableLeft),
        drawableOrNull(drawableTop),
        drawableOrNull(drawableEnd ?: drawableRight),
        drawableOrNull(drawableBottom)
    )
}
