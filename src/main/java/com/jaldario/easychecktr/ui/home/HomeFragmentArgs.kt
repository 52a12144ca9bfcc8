/*
 * Converts the screen's single argument, mailbox of type RailType, between a navigation Bundle and
 * a typed object. toBundle writes it under the key "mailbox", and fromBundle reads it back under
 * the same key. When the key is absent, fromBundle falls back to RailType.全部.
 */
package com.jaldario.easychecktr.ui.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class HomeFragmentArgs(
    val mailbox: RailType = RailType.全部
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // RailType is an enum and does not implement Parcelable, while every Kotlin enum is
        // Serializable, so the second branch stores it.
        if (Parcelable::class.java.isAssignableFrom(RailType::class.java)) {
            result.putParcelable("mailbox", this.mailbox as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RailType::class.java)) {
            result.putSerializable("mailbox", this.mailbox as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeFragmentArgs {
            // The class loader is set before any read so the bundle can resolve RailType.
            bundle.setClassLoader(HomeFragmentArgs::class.java.classLoader)
            val __mailbox :RailType?
            if (bundle.containsKey("mailbox")) {
                if (Parcelable::class.java.isAssignableFrom(RailType::class.java) ||
                    Serializable::class.java.isAssignableFrom(RailType::class.java)) {
                    // A key that is present but holds null throws instead of taking the default.
                    __mailbox = bundle.get("mailbox") as RailType?
                    if (__mailbox == null) {
                        throw IllegalArgumentException("Argument \"mailbox\" is marked as non-null " +
                                "but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(RailType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key gives the same default as the constructor.
                __mailbox = RailType.全部
            }
            return HomeFragmentArgs(__mailbox)
        }
    }
}
