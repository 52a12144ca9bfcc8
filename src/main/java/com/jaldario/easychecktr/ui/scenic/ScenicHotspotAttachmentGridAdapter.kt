package com.jaldario.easychecktr.ui.scenic

import com.jaldario.easychecktr.R

/**
 * Hotspot attachments in grid cells. [spans] is the column count of the grid it is meant for.
 */
class ScenicHotspotAttachmentGridAdapter(
    val spans: Int
) : ScenicHotspotAttachmentAdapter() {

    override fun getLayoutIdForPosition(position: Int) = R.layout.scenic_hotspot_attachment_grid_item_layout
}
