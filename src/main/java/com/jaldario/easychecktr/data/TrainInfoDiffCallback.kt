/*
 * Lets DiffUtil match TrainInfo rows by id, then rebind a matched row only when equals reports a
 * difference.
 */
package com.jaldario.easychecktr.data

import androidx.recyclerview.widget.DiffUtil

object TrainInfoDiffCallback : DiffUtil.ItemCallback<TrainInfo>() {
    override fun areItemsTheSame(oldItem: TrainInfo, newItem: TrainInfo) =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: TrainInfo, newItem: TrainInfo) =
        oldItem == newItem
}
