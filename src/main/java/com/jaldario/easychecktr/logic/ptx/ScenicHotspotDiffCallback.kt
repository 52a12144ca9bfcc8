package com.jaldario.easychecktr.logic.ptx

import androidx.recyclerview.widget.DiffUtil

/**
 * Hotspots are the same item when their ids match; a row is rebound when any field changed.
 */
object ScenicHotspotDiffCallback : DiffUtil.ItemCallback<Info>() {
    override fun areItemsTheSame(oldItem: Info, newItem: Info) =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Info, newItem: Info) =
        oldItem == newItem
}
