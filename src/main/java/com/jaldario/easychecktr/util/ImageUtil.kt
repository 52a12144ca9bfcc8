/*
 * Scales a bitmap so its longer side equals maxLength, keeping the aspect ratio. Images already
 * within the limit, and any that throw while scaling, come back unchanged.
 */
package com.jaldario.easychecktr.util

import android.graphics.Bitmap

fun resizeBitmap(source: Bitmap, maxLength: Int): Bitmap {
    try {
        // Square images take this height branch.
        if (source.height >= source.width) {
            if (source.height <= maxLength) { // if image height already smaller than the required height
                return source
            }

            val aspectRatio = source.width.toDouble() / source.height.toDouble()

            val targetWidth = (maxLength * aspectRatio).toInt()

            return Bitmap.createScaledBitmap(source, targetWidth, maxLength, false)
        } else {
            if (source.width <= maxLength) { // if image width already smaller than the required width
                return source
            }

            // For 4000x3000 with maxLength 1000 the ratio is 0.75, giving 1000x750.
            val aspectRatio = source.height.toDouble() / source.width.toDouble()

            val targetHeight = (maxLength * aspectRatio).toInt()

            return Bitmap.createScaledBitmap(source, maxLength, targetHeight, false)
        }
    } catch (e: Exception) {
        return source
    }
}
