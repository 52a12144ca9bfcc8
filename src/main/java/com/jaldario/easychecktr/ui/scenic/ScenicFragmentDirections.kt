/*
 * Builds the NavDirections the scenic list screen navigates with. One action goes to the detail
 * screen with infoId and scenicType, one goes to the share screen with scenicType, and two forward
 * the global home and search actions. Each local action is a private data class that pairs a
 * destination action id with a Bundle. The detail action's keys match what
 * ScenicDetailFragmentArgs reads back.
 */
package com.jaldario.easychecktr.ui.scenic

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jaldario.easychecktr.NavigationGraphDirections
import com.jaldario.easychecktr.R
import com.jaldario.easychecktr.ui.home.RailType

class ScenicFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with equal infoId and scenicType compare equal.
   */
  private data class ActionScenicFragmentToScenicDetailFragment(
    val infoId: String,
    val scenicType: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_scenicFragment_to_scenicDetailFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("infoId", this.infoId)
      result.putString("scenicType", this.scenicType)
      return result
    }
  }

  private data class ActionScenicFragmentToScenicShareFragment(
    val scenicType: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_scenicFragment_to_scenicShareFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("scenicType", this.scenicType)
      return result
    }
  }

  companion object {
    fun actionScenicFragmentToScenicDetailFragment(infoId: String, scenicType: String):
        NavDirections = ActionScenicFragmentToScenicDetailFragment(infoId, scenicType)

    /**
     * Callers see only the NavDirections interface; the concrete class stays private.
     */
    fun actionScenicFragmentToScenicShareFragment(scenicType: String): NavDirections = ActionScenicFragmentToScenicShareFragment(scenicType)

    fun actionGlobalHomeFragment(mailbox: RailType = RailType.全部): NavDirections =
        NavigationGraphDirections.actionGlobalHomeFragment(mailbox)

    fun actionGlobalSearchFragment(): NavDirections = NavigationGraphDirections.actionGlobalSearchFragment()
  }
}
