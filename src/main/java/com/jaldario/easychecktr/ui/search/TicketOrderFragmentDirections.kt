/*
 * Provides global actions from the ticket order screen to home or search. Both forward to
 * NavigationGraphDirections and add no arguments of their own.
 */
package com.jaldario.easychecktr.ui.search

import androidx.navigation.NavDirections
import com.jaldario.easychecktr.NavigationGraphDirections
import com.jaldario.easychecktr.ui.home.RailType

class TicketOrderFragmentDirections private constructor() {
    companion object {
        /**
         * mailbox defaults to RailType.全部 when omitted, the same as in the other screens'
         * directions.
         */
        fun actionGlobalHomeFragment(mailbox: RailType = RailType.全部): NavDirections = NavigationGraphDirections.actionGlobalHomeFragment(mailbox)

        fun actionGlobalSearchFragment(): NavDirections = NavigationGraphDirections.actionGlobalSearchFragment()
    }
}
