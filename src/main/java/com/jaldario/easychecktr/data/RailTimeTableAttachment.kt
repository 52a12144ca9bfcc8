/*
 * Pairs a drawable resource id with text describing it.
 */
package com.jaldario.easychecktr.data

import androidx.annotation.DrawableRes

data class RailTimeTableAttachment(
    @DrawableRes val resId: Int,
    val contentDesc: String
)
