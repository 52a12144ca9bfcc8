/*
 * Binds a list of ScenicHotspotAttachment items into RecyclerView rows, and leaves only the
 * per-position layout choice to subclasses. The layout id chosen for a position serves as the view
 * type. onCreateViewHolder inflates that id through data binding, and the holder then binds the
 * item at the same position.
 */
package com.jaldario.easychecktr.ui.scenic

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.jaldario.easychecktr.data.ScenicHotspotAttachment

abstract class ScenicHotspotAttachmentAdapter : RecyclerView.Adapter<ScenicHotspotAttachmentViewHolder>() {

    /**
     * Holds the reference passed to submitList. It starts empty, so the item count is zero until
     * the first submit.
     */
    private var list: List<ScenicHotspotAttachment> = emptyList()

    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int) = getLayoutIdForPosition(position)

    /**
     * Must return a data-binding layout resource id, because the value is inflated directly as the
     * viewType.
     */
    abstract fun getLayoutIdForPosition(position: Int): Int

    fun submitList(attachments: List<ScenicHotspotAttachment>) {
        this.list = attachments
        // Redraws every row, since no difference against the old list is computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScenicHotspotAttachmentViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding = DataBindingUtil.inflate(
                layoutInflater,
                viewType,
                parent,
                false)
        return ScenicHotspotAttachmentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ScenicHotspotAttachmentViewHolder, position: Int) {
        val attachment = list[position]
        holder.bind(attachment)
    }
}
