package com.jaldario.easychecktr.data

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are the same train when the train ids match; a row is rebound when any field changed.
 */
object RailTimeTableDiffCallback : DiffUtil.ItemCallback<RailTimeTable>() {
    override fun areItemsTheSame(oldItem: RailTimeTable, newItem: RailTimeTable) =
        oldItem.trainInfo.id == newItem.trainInfo.id

    override fun areContentsTheSame(oldItem: RailTimeTable, newItem: RailTimeTable) =
        oldItem == newItem
}
