/*
 * Builds the NavDirections for the graph's two global actions. The home action packs a RailType
 * into a bundle through HomeFragmentArgs, defaulting to RailType.全部. The search action carries no
 * arguments.
 */
package com.jaldario.easychecktr

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jaldario.easychecktr.ui.home.HomeFragmentArgs
import com.jaldario.easychecktr.ui.home.RailType

/**
 * The global actions of the navigation graph.
 */
class NavigationGraphDirections private constructor() {
    private data class ActionGlobalHomeFragment(val mailbox: RailType = RailType.全部) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_homeFragment

        /**
         * Going through HomeFragmentArgs means the home screen reads the filter back under the
         * same key it was written with.
         */
        override fun getArguments(): Bundle = HomeFragmentArgs(mailbox).toBundle()
    }

    companion object {
        fun actionGlobalHomeFragment(mailbox: RailType = RailType.全部): NavDirections =
            ActionGlobalHomeFragment(mailbox)

        fun actionGlobalSearchFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_searchFragment)
    }
}
