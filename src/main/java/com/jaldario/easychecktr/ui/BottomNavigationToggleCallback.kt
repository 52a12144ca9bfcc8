/*
 * Callback taking a Boolean that ignores its argument and does nothing.
 */
package com.jaldario.easychecktr.ui

internal object BottomNavigationToggleCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        return
    }
}
