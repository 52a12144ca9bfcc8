package com.jaldario.easychecktr.ui.nav

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import com.jaldario.easychecktr.ui.home.RailType

/**
 * The rows of the drawer's navigation list: a train type to filter by, a divider with a title, and
 * a folder named by a string.
 */
sealed class NavigationModelItem {

    data class NavMenuItem(
        val id: Int,
        @DrawableRes val icon: Int,
        @StringRes val titleRes: Int,
        val checked: Boolean,
        val mailbox: RailType
    ) : NavigationModelItem()

    data class NavDivider(val title: String) : NavigationModelItem()

    data class NavRailTimeTableFolder(val emailFolder: String) : NavigationModelItem()

    object NavigationModelItemDiff : DiffUtil.ItemCallback<NavigationModelItem>() {
        override fun areItemsTheSame(oldItem: NavigationModelItem, newItem: NavigationModelItem): Boolean =
            when {
                oldItem is NavMenuItem && newItem is NavMenuItem -> oldItem.id == newItem.id
                else -> oldItem == newItem
            }

        override fun areContentsTheSame(oldItem: NavigationModelItem, newItem: NavigationModelItem): Boolean =
            oldItem == newItem
    }
}
