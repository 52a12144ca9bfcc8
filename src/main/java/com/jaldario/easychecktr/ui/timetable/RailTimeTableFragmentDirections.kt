/*
 * Builds the NavDirections used to leave the timetable screen. A private action type pairs the
 * ticket-order action id with a Bundle holding trainId. The companion's factories return that
 * action, or hand the global home and search actions to NavigationGraphDirections.
 */
package com.jaldario.easychecktr.ui.timetable

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jaldario.easychecktr.NavigationGraphDirections
import com.jaldario.easychecktr.R
import com.jaldario.easychecktr.ui.home.RailType

/**
 * The private constructor leaves the companion factories as the only way to get directions.
 */
class RailTimeTableFragmentDirections private constructor() {
    private data class ActionTimeTableFragmentToTicketOrderFragment(
        val trainId: String = "0"
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_timeTableFragment_to_ticketOrderFragment

        override fun getArguments(): Bundle = Bundle().apply {
            putString("trainId", this@ActionTimeTableFragmentToTicketOrderFragment.trainId)
        }
    }

    companion object {
        fun actionTimeTableFragmentToTicketOrderFragment(trainId: String = "0"):
                NavDirections = ActionTimeTableFragmentToTicketOrderFragment(trainId)

        /**
         * When no argument is given, the home action receives RailType.全部.
         */
        fun actionGlobalHomeFragment(mailbox: RailType = RailType.全部): NavDirections =
            NavigationGraphDirections.actionGlobalHomeFragment(mailbox)

        fun actionGlobalSearchFragment(): NavDirections =
            NavigationGraphDirections.actionGlobalSearchFragment()
    }
}
