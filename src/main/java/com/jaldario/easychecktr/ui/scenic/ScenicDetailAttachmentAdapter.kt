/*
 * Displays email attachments in a RecyclerView where a subclass chooses a layout per position.
 * That layout id is returned as the view type, so onCreateViewHolder inflates it with data
 * binding, and onBindViewHolder passes the item at that position to the holder.
 */
package com.jaldario.easychecktr.ui.scenic

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.jaldario.easychecktr.data.EmailAttachment

abstract class ScenicDetailAttachmentAdapter :
    RecyclerView.Adapter<ScenicDetailAttachmentViewHolder>() {

    private var list: List<EmailAttachment> = listOf()

    override fun getItemCount() = list.size

    override fun getItemViewType(position: Int) = getLayoutIdForPosition(position)

    @LayoutRes
    abstract fun getLayoutIdForPosition(position: Int): Int

    /**
     * Replaces the whole list and redraws every row, since no diff is computed; an empty list
     * shows no rows.
     */
    fun submitList(attachments: List<EmailAttachment>) {
        list = attachments
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScenicDetailAttachmentViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        )
        return ScenicDetailAttachmentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ScenicDetailAttachmentViewHolder, position: Int) {
        holder.bind(list[position])
    }
}
