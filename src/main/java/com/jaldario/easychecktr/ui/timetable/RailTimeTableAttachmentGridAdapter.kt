package com.jaldario.easychecktr.ui.timetable

import androidx.recyclerview.widget.GridLayoutManager
import com.jaldario.easychecktr.R

/**
 * Attachments in a grid of [spans] columns.
 */
class RailTimeTableAttachmentGridAdapter(
    private val spans: Int
) : RailTimeTableAttachmentAdapter() {

    /**
     * The first item takes the columns the last row would leave empty, so every row is full:
     * with 3 columns, 2 items span 2 and 1, and 4 items span 3, then 1, 1, 1.
     */
    val variableSpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            if (position != 0) return 1
            return 1 + (spans - itemCount % spans) % spans
        }
    }

    override fun getLayoutIdForPosition(position: Int) = R.layout.time_table_attachment_grid_item_layout
}
