/*
 * Offers the scenic detail screen the two global navigation actions, forwarding both to
 * NavigationGraphDirections; the home action's mailbox defaults to RailType.全部.
 */
package com.jaldario.easychecktr.ui.scenic

import androidx.navigation.NavDirections
import com.jaldario.easychecktr.NavigationGraphDirections
import com.jaldario.easychecktr.ui.home.RailType

class ScenicDetailFragmentDirections private constructor() {
  companion object {
    fun actionGlobalHomeFragment(mailbox: RailType = RailType.全部): NavDirections =
        NavigationGraphDirections.actionGlobalHomeFragment(mailbox)

    fun actionGlobalSearchFragment(): NavDirections = NavigationGraphDirections.actionGlobalSearchFragment()
  }
}
