package com.jaldario.easychecktr.data

import androidx.annotation.DrawableRes

/**
 * A picture of a scenic spot: resId is the placeholder, picUrl the picture to download.
 */
data class EmailAttachment(
    @DrawableRes val resId: Int,
    val picUrl: String?,
    val contentDesc: String
)
