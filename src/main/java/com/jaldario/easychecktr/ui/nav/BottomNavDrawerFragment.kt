/*
 * Drives the bottom-sheet navigation drawer: the host calls toggle, open or close, which set the
 * BottomSheetBehavior state, and the sheet callback then passes slide offsets to the registered
 * OnSlideAction list and shows or hides the scrim. Two adapters fill the sheet. The navigation
 * list is rebuilt from NavigationModel when the view is created, on each open and after a type is
 * picked, while the account list follows TrainInfoStore.userAccounts. Picking a type stores it in
 * NavigationModel.checkedType, rebuilds the list so the check moves, then navigates the nav host
 * to home with that type. toggle, open and close use binding, so they must not run before
 * onCreateView.
 */
package com.jaldario.easychecktr.ui.nav

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jaldario.easychecktr.NavigationGraphDirections
import com.jaldario.easychecktr.R
import com.jaldario.easychecktr.data.TrainInfo
import com.jaldario.easychecktr.data.TrainInfoStore
import com.jaldario.easychecktr.databinding.FragmentBottomNavDrawerBinding
import com.jaldario.easychecktr.ui.BottomNavigationToggleCallback
import com.jaldario.easychecktr.ui.MainActivity

/**
 * The bottom navigation drawer: a bottom sheet over a scrim listing the train types of the current
 * rail system and the train-info entries. Picking a type shows home filtered to it.
 */
class BottomNavDrawerFragment :
    Fragment(),
    NavigationAdapter.NavigationAdapterListener,
    AccountAdapter.AccountAdapterListener {

    private lateinit var binding: FragmentBottomNavDrawerBinding

    /**
     * Resolved lazily because binding.backgroundContainer exists only after onCreateView; the
     * first access happens in onViewCreated.
     */
    private val behavior by lazy { BottomSheetBehavior.from(binding.backgroundContainer) }

    /**
     * The actions run in the order they were added, on every slide offset the sheet reports;
     * onViewCreated adds the scrim's AlphaSlideAction first.
     */
    private val slideActions = mutableListOf<OnSlideAction>()

    private val navAdapter = NavigationAdapter(this)
    private val accountAdapter = AccountAdapter(this)

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            slideActions.forEach { it.onSlide(bottomSheet, slideOffset) }
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Every state but hidden counts as open, including dragging and settling, so the scrim
            // stays visible until the sheet is fully hidden.
            val open = newState != BottomSheetBehavior.STATE_HIDDEN
            binding.scrimView.visibility = if (open) View.VISIBLE else View.GONE
            BottomNavigationToggleCallback(open)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBottomNavDrawerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.scrimView.setOnClickListener { close() }
        addOnSlideAction(AlphaSlideAction(binding.scrimView))
        // With skipCollapsed, a downward drag from expanded goes straight to hidden, and setting
        // hidden next means the drawer starts closed.
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        behavior.addBottomSheetCallback(bottomSheetCallback)

        binding.navRecyclerView.adapter = navAdapter
        binding.accountRecyclerView.adapter = accountAdapter
        // Tied to viewLifecycleOwner, so account updates stop reaching the adapter once the view
        // is destroyed.
        TrainInfoStore.userAccounts.observe(viewLifecycleOwner) { accountAdapter.submitList(it) }
        updateNavigationList()
    }

    fun addOnSlideAction(action: OnSlideAction) {
        slideActions.add(action)
    }

    fun toggle() {
        // Collapsed is handled like hidden, so a toggle always ends either expanded or hidden;
        // expanded, dragging and settling all lead to close.
        when (behavior.state) {
            BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.STATE_COLLAPSED -> open()
            else -> close()
        }
    }

    fun open() {
        // The rail system may have been switched since the list was last shown.
        updateNavigationList()
        // Made visible here without waiting for the state callback, so the scrim is already shown
        // while the sheet starts to expand.
        binding.scrimView.visibility = View.VISIBLE
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun close() {
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun updateNavigationList() {
        navAdapter.submitList(NavigationModel.navigationList(MainActivity.isTRA()))
    }

    /**
     * item.mailbox holds the RailType to filter by, and it is passed on as the home fragment's
     * argument through the global action.
     */
    override fun onNavMenuItemClicked(item: NavigationModelItem.NavMenuItem) {
        // Stored before updateNavigationList so that the rebuilt list checks the picked row; the
        // value lives in the shared NavigationModel object.
        NavigationModel.checkedType = item.mailbox
        updateNavigationList()
        close()
        (parentFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
            .navigate(NavigationGraphDirections.actionGlobalHomeFragment(item.mailbox))
    }

    /**
     * A folder click only closes the drawer.
     */
    override fun onNavRailTimeTableFolderClicked(folder: NavigationModelItem.NavRailTimeTableFolder) {
        close()
    }

    override fun onAccountClicked(account: TrainInfo) {
        // The header's current account changes only when the store reports the switch worked; the
        // drawer closes either way.
        if (TrainInfoStore.setCurrentUserAccount(account.id)) binding.currentUserAccount = account
        close()
    }
}
