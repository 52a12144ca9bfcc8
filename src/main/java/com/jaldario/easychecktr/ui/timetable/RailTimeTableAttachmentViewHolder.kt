package com.jaldario.easychecktr.ui.timetable

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.jaldario.easychecktr.data.RailTimeTableAttachment

/**
 * View holder for [RailTimeTableAttachmentAdapter]
 *
 * @param binding data binding interface
 */
class RailTimeTableAttachmentViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(attachment: RailTimeTableAttachment) {
        // Binding variable id of the attachment
        binding.setVariable(5, attachment)
        // Applies the new attachment now instead of on the next frame, so a recycled row never
        // shows the previous item's data.
        binding.executePendingBindings()
    }
}
