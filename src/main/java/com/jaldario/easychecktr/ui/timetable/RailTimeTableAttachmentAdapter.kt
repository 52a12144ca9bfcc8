/*
 * Feeds a list of RailTimeTableAttachment into a RecyclerView, where each item's layout resource
 * id also serves as its view type. getItemViewType forwards to the subclass's
 * getLayoutIdForPosition, onCreateViewHolder inflates that id through data binding, and
 * onBindViewHolder hands the item at that position to the holder.
 */
package com.jaldario.easychecktr.ui.timetable

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.jaldario.easychecktr.data.RailTimeTableAttachment

/**
 * An adapter to show [RailTimeTableAttachment]
 *
 * Extend this abstract class and override [getLayoutIdForPosition] to handle different layouts.
 */
abstract class RailTimeTableAttachmentAdapter : RecyclerView.Adapter<RailTimeTableAttachmentViewHolder>() {

    private var list: List<RailTimeTableAttachment> = emptyList()

    override fun getItemCount(): Int = list.size

    abstract fun getLayoutIdForPosition(position: Int): Int

    override fun getItemViewType(position: Int): Int = getLayoutIdForPosition(position)

    /**
     * The whole list is replaced and every row is redrawn; no per-item diffing is done.
     */
    fun submitList(attachments: List<RailTimeTableAttachment>) {
        list = attachments
        notifyDataSetChanged()
    }

    /**
     * viewType is a layout resource id, so each id returned by getLayoutIdForPosition must name a
     * data-binding layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RailTimeTableAttachmentViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                viewType,
                parent,
                false
        )
        return RailTimeTableAttachmentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RailTimeTableAttachmentViewHolder, position: Int) =
            holder.bind(list[position])
}
