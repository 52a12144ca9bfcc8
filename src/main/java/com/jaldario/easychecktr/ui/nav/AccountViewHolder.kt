/*
 * Fills one account row's binding with a TrainInfo and the adapter's shared click listener each
 * time a position is bound.
 */
package com.jaldario.easychecktr.ui.nav

import androidx.recyclerview.widget.RecyclerView
import com.jaldario.easychecktr.data.TrainInfo
import com.jaldario.easychecktr.databinding.AccountItemLayoutBinding

class AccountViewHolder(
    val binding: AccountItemLayoutBinding,
    val listener: AccountAdapter.AccountAdapterListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(accnt: TrainInfo) {
        binding.apply {
            account = accnt
            accountListener = this@AccountViewHolder.listener
            // Forces the bindings to apply now, so a recycled row shows the new item before it is
            // drawn.
            executePendingBindings()
        }
    }
}
