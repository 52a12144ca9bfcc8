/*
 * Feeds Info items into a RecyclerView through ListAdapter, which diffs each submitted list with
 * ScenicHotspotDiffCallback and updates only the rows that changed. Each row is inflated from
 * ScenicHotspotItemLayoutBinding, and every view holder receives the same listener and fragment
 * instance.
 */
package com.jaldario.easychecktr.ui.scenic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.jaldario.easychecktr.databinding.ScenicHotspotItemLayoutBinding
import com.jaldario.easychecktr.logic.ptx.Info
import com.jaldario.easychecktr.logic.ptx.ScenicHotspotDiffCallback

class ScenicHotspotAdapter(
    private val listener: ScenicHotspotAdapterListener,
    private val scenicFragment: ScenicFragment
) : ListAdapter<Info, ScenicHotspotViewHolder>(ScenicHotspotDiffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ScenicHotspotViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ScenicHotspotItemLayoutBinding.inflate(layoutInflater, parent, false)
        return ScenicHotspotViewHolder(binding, listener, scenicFragment)
    }

    override fun onBindViewHolder(holder: ScenicHotspotViewHolder, position: Int) {
        // getItem reads from the list ListAdapter last diffed, so the position refers to that
        // list.
        val scenicHotspot = getItem(position)
        holder.bind(scenicHotspot)
    }

    /**
     * A host implements these for row events: a click together with its card view, a long press
     * that returns a Boolean, a star change with its new value, and archiving.
     */
    interface ScenicHotspotAdapterListener {

        fun onScenicHotspotClicked(cardView: View, scenicHotspot: Info)
        fun onScenicHotspotLongPressed(scenicHotspot: Info): Boolean
        fun onScenicHotspotStarChanged(scenicHotspot: Info, newValue: Boolean)
        fun onScenicHotspotArchived(scenicHotspot: Info)
    }
}
