/*
 * Immutable value of resId, nullable picUrl and contentDesc, compared by all three fields.
 */
package com.jaldario.easychecktr.data

data class ScenicHotspotAttachment(
    val resId: Int,
    val picUrl: String?,
    val contentDesc: String
)
