/*
 * Fills one attachment row in three steps: the item goes into the binding, Picasso loads the
 * picture URL into the row's image view after the URL is forced to https, and then the bindings
 * are flushed at once.
 */
package com.jaldario.easychecktr.ui.scenic

import android.util.Log
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.jaldario.easychecktr.EasyCheckTRApplication
import com.jaldario.easychecktr.R
import com.jaldario.easychecktr.data.ScenicHotspotAttachment

class ScenicHotspotAttachmentViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(attachment: ScenicHotspotAttachment) {
        // 7 is the generated binding variable id for the attachment
        binding.setVariable(7, attachment)

        // Throws a NullPointerException when picUrl is null.
        var uri: String? = attachment.picUrl!!
        uri = if (uri!!.contains("https")) attachment.picUrl else attachment.picUrl!!.replace("http", "https")
        Log.d("TAG", "### DOWNLOAD PIC:  $uri")
        Picasso.with(EasyCheckTRApplication.context)
                .load(uri)
                .into(binding.root.findViewById<ImageView>(R.id.attachment_image_view))

        // Applies the bound variable immediately instead of on the next frame, so the row shows
        // this attachment right away.
        binding.executePendingBindings()
    }

}
