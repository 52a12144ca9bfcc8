/*
 * Converts the trainId navigation argument between a Bundle and a typed object: toBundle writes it
 * under the "trainId" key and fromBundle reads it back from that same key.
 */
package com.jaldario.easychecktr.ui.timetable

import android.os.Bundle
import androidx.navigation.NavArgs

data class RailTimeTableFragmentArgs(
    val trainId: String = "0"
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("trainId", this@RailTimeTableFragmentArgs.trainId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RailTimeTableFragmentArgs {
            bundle.classLoader = RailTimeTableFragmentArgs::class.java.classLoader
            val __trainId : String
            // A missing key falls back to "0", but a key that is present with a null value throws
            // IllegalArgumentException.
            if (bundle.containsKey("trainId")) {
                __trainId = bundle.getString("trainId") ?:
                        throw IllegalArgumentException("Argument \"trainId\" is marked as non-null but was passed a null value.")
            } else {
                __trainId = "0"
            }
            return RailTimeTableFragmentArgs(__trainId)
        }
    }
}
