/*
 * Holds the single required scenicType string argument of the scenic list screen as Navigation
 * NavArgs, written to and read from a Bundle under the key "scenicType".
 */
package com.jaldario.easychecktr.ui.scenic

import android.os.Bundle
import androidx.navigation.NavArgs

data class ScenicFragmentArgs(
  val scenicType: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("scenicType", this.scenicType)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ScenicFragmentArgs {
      bundle.classLoader = ScenicFragmentArgs::class.java.classLoader
      val __scenicType : String?
      if (bundle.containsKey("scenicType")) {
        __scenicType = bundle.getString("scenicType")
        if (__scenicType == null) {
          throw IllegalArgumentException("Argument \"scenicType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"scenicType\" is missing and does not have an android:defaultValue")
      }
      return ScenicFragmentArgs(__scenicType)
    }
  }
}
