/*
 * Carries a trainId string to the ticket order screen. toBundle and fromBundle use the same
 * "trainId" key. An absent key falls back to "0", which matches the constructor default.
 */
package com.jaldario.easychecktr.ui.search

import android.os.Bundle
import androidx.navigation.NavArgs

data class TicketOrderFragmentArgs(
        val trainId: String = "0"
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("trainId", this.trainId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TicketOrderFragmentArgs {
            bundle.classLoader = TicketOrderFragmentArgs::class.java.classLoader
            val __trainId : String?
            if (bundle.containsKey("trainId")) {
                __trainId = bundle.getString("trainId")
                // A key that is present but holds null is still rejected, not defaulted.
                if (__trainId == null) {
                    throw IllegalArgumentException("Argument \"trainId\" is marked as non-null but was passed a null value.")
                }
            } else {
                // For example, an empty Bundle yields TicketOrderFragmentArgs("0").
                __trainId = "0"
            }
            return TicketOrderFragmentArgs(__trainId)
        }
    }
}
