/*
 * Turns a list of NavigationModelItem into RecyclerView rows. getItemViewType maps each sealed
 * subtype to a view-type constant, onCreateViewHolder inflates the matching data-binding layout
 * inside a typed holder, and onBindViewHolder hands the item to that holder's bind. The menu and
 * folder holders also pass the listener into their bindings for the layouts to use, and no click
 * handling sits in the adapter itself. ListAdapter compares submitted lists with
 * NavigationModelItemDiff, so only changed rows are rebound.
 */
package com.jaldario.easychecktr.ui.nav

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jaldario.easychecktr.databinding.NavDividerItemLayoutBinding
import com.jaldario.easychecktr.databinding.NavMenuItemLayoutBinding
import com.jaldario.easychecktr.databinding.NavTimeTableFolderItemLayoutBinding

/**
 * These ids only have to differ from one another; getItemViewType produces them and
 * onCreateViewHolder matches on them.
 */
private const val VIEW_TYPE_NAV_MENU_ITEM = 4
private const val VIEW_TYPE_NAV_DIVIDER = 6
private const val VIEW_TYPE_NAV_RAIL_TIME_TABLE_FOLDER_ITEM = 5

/**
 * The drawer's navigation list: menu items (train types), dividers and folders, each bound through
 * its data-binding layout.
 */
class NavigationAdapter(
    private val listener: NavigationAdapterListener
) : ListAdapter<NavigationModelItem, NavigationAdapter.NavigationViewHolder<NavigationModelItem>>(
    NavigationModelItem.NavigationModelItemDiff
) {

    interface NavigationAdapterListener {
        fun onNavMenuItemClicked(item: NavigationModelItem.NavMenuItem)
        fun onNavRailTimeTableFolderClicked(folder: NavigationModelItem.NavRailTimeTableFolder)
    }

    override fun getItemViewType(position: Int): Int {
        // No else branch is needed because NavigationModelItem is sealed: a new subtype will not
        // compile here until it gets a view type.
        return when (getItem(position)) {
            is NavigationModelItem.NavMenuItem -> VIEW_TYPE_NAV_MENU_ITEM
            is NavigationModelItem.NavDivider -> VIEW_TYPE_NAV_DIVIDER
            is NavigationModelItem.NavRailTimeTableFolder -> VIEW_TYPE_NAV_RAIL_TIME_TABLE_FOLDER_ITEM
        }
    }

    /**
     * The cast erases each holder's own item type. It holds because a holder only ever receives
     * items of the subtype whose view type created it, through getItemViewType and
     * onBindViewHolder.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NavigationViewHolder<NavigationModelItem> {
        val inflater = LayoutInflater.from(parent.context)
        // Each known id yields the holder whose bind accepts that subtype; any other id throws.
        return when (viewType) {
            VIEW_TYPE_NAV_MENU_ITEM -> NavigationViewHolder.NavMenuItemViewHolder(
                NavMenuItemLayoutBinding.inflate(inflater, parent, false),
                listener
            )
            VIEW_TYPE_NAV_DIVIDER -> NavigationViewHolder.NavDividerViewHolder(
                NavDividerItemLayoutBinding.inflate(inflater, parent, false)
            )
            VIEW_TYPE_NAV_RAIL_TIME_TABLE_FOLDER_ITEM -> NavigationViewHolder.RailTimeTableFolderViewHolder(
                NavTimeTableFolderItemLayoutBinding.inflate(inflater, parent, false),
                listener
            )
            else -> throw RuntimeException("Unsupported view holder type")
        } as NavigationViewHolder<NavigationModelItem>
    }

    override fun onBindViewHolder(holder: NavigationViewHolder<NavigationModelItem>, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * T ties each holder to the single item subtype its layout binds, and sealing keeps the set of
     * holders fixed.
     */
    sealed class NavigationViewHolder<T : NavigationModelItem>(
        view: android.view.View
    ) : RecyclerView.ViewHolder(view) {

        abstract fun bind(navItem: T)

        class NavMenuItemViewHolder(
            private val binding: NavMenuItemLayoutBinding,
            private val listener: NavigationAdapterListener
        ) : NavigationViewHolder<NavigationModelItem.NavMenuItem>(binding.root) {
            override fun bind(navItem: NavigationModelItem.NavMenuItem) {
                binding.navMenuItem = navItem
                binding.navListener = listener
                // Applies the bindings now instead of at the next frame, so a recycled row never
                // shows the previous item's values.
                binding.executePendingBindings()
            }
        }

        class NavDividerViewHolder(
            private val binding: NavDividerItemLayoutBinding
        ) : NavigationViewHolder<NavigationModelItem.NavDivider>(binding.root) {
            override fun bind(navItem: NavigationModelItem.NavDivider) {
                binding.navDivider = navItem
                binding.executePendingBindings()
            }
        }

        class RailTimeTableFolderViewHolder(
            private val binding: NavTimeTableFolderItemLayoutBinding,
            private val listener: NavigationAdapterListener
        ) : NavigationViewHolder<NavigationModelItem.NavRailTimeTableFolder>(binding.root) {
            override fun bind(navItem: NavigationModelItem.NavRailTimeTableFolder) {
                // The folder row gets the listener as the menu row does, while the divider holder
                // is built without one.
                binding.navRailTimeTableFolder = navItem
                binding.navListener = listener
                binding.executePendingBindings()
            }
        }
    }
}
