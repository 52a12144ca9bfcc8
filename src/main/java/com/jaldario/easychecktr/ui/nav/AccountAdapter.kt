package com.jaldario.easychecktr.ui.nav

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.jaldario.easychecktr.data.TrainInfo
import com.jaldario.easychecktr.data.TrainInfoDiffCallback
import com.jaldario.easychecktr.databinding.AccountItemLayoutBinding

/**
 * An adapter to show a list of [TrainInfo]s in a RecyclerView.
 * Implements [ListAdapter] instead of [RecyclerView.Adapter] in order to handle item updates
 * in a more efficient way.
 */
class AccountAdapter(private val listener: AccountAdapterListener) :
    ListAdapter<TrainInfo, AccountViewHolder>(TrainInfoDiffCallback) {

    /**
     * Every holder gets the same listener; the row is attached by RecyclerView, not by the
     * inflater.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        return AccountViewHolder(
            AccountItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            ), listener)
    }

    /**
     * getItem reads the last submitted list; TrainInfoDiffCallback decides which rows get rebound.
     */
    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    interface AccountAdapterListener  {
        fun onAccountClicked(account: TrainInfo)
    }
}
