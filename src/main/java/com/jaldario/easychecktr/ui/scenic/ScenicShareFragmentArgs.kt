/*
 * Carries one required scenicType string into the scenic share screen. toBundle stores it under
 * the "scenicType" key, and fromBundle reads the same key back, so the two round-trip. Reading
 * fails with an IllegalArgumentException on a missing or null value rather than falling back to a
 * default.
 */
package com.jaldario.easychecktr.ui.scenic

import android.os.Bundle
import androidx.navigation.NavArgs

data class ScenicShareFragmentArgs(
        val scenicType: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("scenicType", this.scenicType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScenicShareFragmentArgs {
            // Sets the loader before reading, so the bundle's contents can be unparceled with this
            // app's classes.
            bundle.classLoader = ScenicShareFragmentArgs::class.java.classLoader
            val __scenicType : String?
            if (bundle.containsKey("scenicType")) {
                __scenicType = bundle.getString("scenicType")
                if (__scenicType == null) {
                    throw IllegalArgumentException("Argument \"scenicType\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so a missing key is an error just like a null one.
                throw IllegalArgumentException("Required argument \"scenicType\" is missing and does not have an android:defaultValue")
            }
            return ScenicShareFragmentArgs(__scenicType)
        }
    }
}
