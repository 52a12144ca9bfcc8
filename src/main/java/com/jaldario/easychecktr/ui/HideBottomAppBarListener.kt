/*
 * Animator listener that hides the bottom app bar and the fab once an animation ends, unless that
 * animation was canceled first.
 */
package com.jaldario.easychecktr.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.jaldario.easychecktr.databinding.ActivityMainBinding

class HideBottomAppBarListener(private val binding: ActivityMainBinding) :
    AnimatorListenerAdapter() {
    var isCanceled = false

    override fun onAnimationEnd(animation: Animator) {
        // Animator.cancel() still calls onAnimationEnd after onAnimationCancel, so this check
        // keeps the views shown.
        if (isCanceled) {
            return
        }

        binding.bottomAppBar.visibility = View.GONE
        binding.fab.visibility = View.INVISIBLE
    }

    override fun onAnimationCancel(animation: Animator) {
        isCanceled = true
    }
}
