/*
 * Each call reads the wrapped fragment's current argument Bundle rather than one captured when
 * this object was made.
 */
package com.jaldario.easychecktr.ui.home

import android.os.Bundle

import androidx.fragment.app.Fragment

// Supplies the fragment's arguments for navArgs
class FragmentArgumentsLambda(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle {
        // Null arguments throw IllegalStateException naming the fragment.
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
