/*
 * Binds one email attachment to a data-bound row: it sets the attachment on the binding, loads its
 * picture with Picasso into the attachment image view, then flushes pending bindings so the row is
 * current before drawing.
 */
package com.jaldario.easychecktr.ui.scenic

import android.util.Log
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.jaldario.easychecktr.EasyCheckTRApplication
import com.jaldario.easychecktr.R
import com.jaldario.easychecktr.data.EmailAttachment

private const val MAX_GRID_SPANS = 3

class ScenicDetailAttachmentViewHolder(private val binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val attachmentAdapter = ScenicDetailAttachmentGridAdapter(MAX_GRID_SPANS)

    fun bind(attachment: EmailAttachment) {

        // Data binding variable id of the attachment
        binding.setVariable(5, attachment)

        val picUrl =
            if (attachment.picUrl!!.contains("https"))
                attachment.picUrl
            else
                attachment.picUrl!!.replace("http", "https")
        Log.d("TAG", "### DOWNLOAD PIC:  " + picUrl)

        Picasso.with(EasyCheckTRApplication.context)
            .load(picUrl)
            .into(binding.root.findViewById<ImageView>(R.id.attachment_image_view));

        binding.executePendingBindings()
    }

}
