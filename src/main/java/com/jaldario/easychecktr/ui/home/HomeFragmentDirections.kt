/*
 * Builds NavDirections for the navigation actions out of the home screen. Each factory in the
 * companion wraps its arguments in a private data class. That class's getActionId returns the
 * matching R.id action, and its getArguments packs the strings into a new Bundle under fixed keys.
 * The two global factories forward to NavigationGraphDirections instead. Because these are data
 * classes, two directions with equal arguments compare equal.
 */
package com.jaldario.easychecktr.ui.home

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import com.jaldario.easychecktr.NavigationGraphDirections
import com.jaldario.easychecktr.R

/**
 * The constructor is private, so the class is never instantiated and only the companion factories
 * are used.
 */
class HomeFragmentDirections private constructor() {
    companion object {
        /**
         * When trainId is omitted it becomes the string "0", the same default the data class
         * declares.
         */
        fun actionHomeFragmentToRailTimeTableFragment(
            trainId: String =
                "0"
        ): NavDirections = ActionHomeFragmentToRailTimeTableFragment(trainId)

        fun actionHomeFragmentToTicketOrderFragment(
            trainId: String =
                "0"
        ): NavDirections = ActionHomeFragmentToTicketOrderFragment(trainId)

        fun actionTransferDialogToTimeTableFragment(
            trainId: String =
                "0"
        ): NavDirections = ActionTransferDialogToTimeTableFragment(trainId)

        /**
         * scenicType has no default, so every caller must supply it.
         */
        fun actionHomeFragmentToScenicFragment(scenicType: String): NavDirections =
            ActionHomeFragmentToScenicFragment(scenicType)

        /**
         * Both strings are required and are passed in the order infoId, then scenicType.
         */
        fun actionScenicFragmentToScenicDetailFragment(infoId: String, scenicType: String):
            NavDirections = ActionScenicFragmentToScenicDetailFragment(infoId, scenicType)

        /**
         * The default 全部 matches HomeFragmentArgs, so calling this with no argument yields the
         * value fromBundle would fall back to.
         */
        fun actionGlobalHomeFragment(mailbox: RailType = RailType.全部): NavDirections =
            NavigationGraphDirections.actionGlobalHomeFragment(mailbox)

        fun actionGlobalSearchFragment(): NavDirections =
            NavigationGraphDirections.actionGlobalSearchFragment()
    }

    private data class ActionHomeFragmentToRailTimeTableFragment(
        val trainId: String =
            "0"
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_homeFragment_to_railTimeTableFragment

        @SuppressLint("DefaultLocale")
        override fun getArguments(): Bundle {
                // A fresh Bundle is built on each call, so returned bundles never share state.
                val result = Bundle()
                result.putString("trainId", this.trainId)
                return result
            }
    }

    private data class ActionHomeFragmentToTicketOrderFragment(
        val trainId: String =
            "0"
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_homeFragment_to_ticketOrderFragment

        @SuppressLint("DefaultLocale")
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("trainId", this.trainId)
                return result
            }
    }

    private data class ActionTransferDialogToTimeTableFragment(
        val trainId: String =
            "0"
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_transfer_dialog_to_timeTableFragment

        @SuppressLint("DefaultLocale")
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("trainId", this.trainId)
                return result
            }
    }

    private data class ActionHomeFragmentToScenicFragment(
        val scenicType: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_homeFragment_to_scenicFragment

        @SuppressLint("DefaultLocale")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // The key "scenicType" is the name under which the destination reads this value.
                result.putString("scenicType", this.scenicType)
                return result
            }
    }

    private data class ActionScenicFragmentToScenicDetailFragment(
        val infoId: String,
        val scenicType: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_scenicFragment_to_scenicDetailFragment

        @SuppressLint("DefaultLocale")
        override fun getArguments(): Bundle {
                // Both keys go into one bundle, and their names must match the argument names the
                // destination reads.
                val result = Bundle()
                result.putString("infoId", this.infoId)
                result.putString("scenicType", this.scenicType)
                return result
            }
    }
}
