/*
 * Carries the two string arguments of the scenic detail screen, infoId and scenicType, as
 * Navigation NavArgs. toBundle writes both under keys of the same name and fromBundle reads them
 * back, so the keys must match on both sides.
 */
package com.jaldario.easychecktr.ui.scenic

import android.os.Bundle
import androidx.navigation.NavArgs

data class ScenicDetailFragmentArgs(
  val infoId: String,
  val scenicType: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("infoId", this.infoId)
    result.putString("scenicType", this.scenicType)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ScenicDetailFragmentArgs {
      bundle.classLoader = ScenicDetailFragmentArgs::class.java.classLoader
      val __infoId : String?
      if (bundle.containsKey("infoId")) {
        __infoId = bundle.getString("infoId")
        if (__infoId == null) {
          throw IllegalArgumentException("Argument \"infoId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"infoId\" is missing and does not have an android:defaultValue")
      }
      val __scenicType : String?
      if (bundle.containsKey("scenicType")) {
        __scenicType = bundle.getString("scenicType")
        if (__scenicType == null) {
          throw IllegalArgumentException("Argument \"scenicType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"scenicType\" is missing and does not have an android:defaultValue")
      }
      return ScenicDetailFragmentArgs(__infoId, __scenicType)
    }
  }
}
