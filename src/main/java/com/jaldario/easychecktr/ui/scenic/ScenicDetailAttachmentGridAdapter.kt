package com.jaldario.easychecktr.ui.scenic

import androidx.recyclerview.widget.GridLayoutManager
import com.jaldario.easychecktr.R

/**
 * A spot's pictures in a grid of [spans] columns.
 */
class ScenicDetailAttachmentGridAdapter(
    private val spans: Int
) : ScenicDetailAttachmentAdapter() {

    /**
     * The first item takes the columns the last row would leave empty, so every row is full:
     * with 3 columns, 2 pictures span 2 and 1.
     */
    private val variableSpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            if (position != 0) return 1
            return 1 + (spans - itemCount % spans) % spans
        }
    }

    fun getVariableSpanSizeLookup(): GridLayoutManager.SpanSizeLookup = variableSpanSizeLookup

    override fun getLayoutIdForPosition(position: Int) = R.layout.email_attachment_grid_item_layout
}
