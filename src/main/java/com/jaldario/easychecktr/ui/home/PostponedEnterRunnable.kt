/*
 * Runnable that, when run, starts the given fragment's postponed enter transition.
 */
package com.jaldario.easychecktr.ui.home

import android.view.View

class PostponedEnterRunnable(
    private val view: View,
    private val homeFragment: HomeFragment
) : Runnable {
    override fun run() {
        homeFragment.startPostponedEnterTransition()
    }
}
