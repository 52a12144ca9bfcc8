/*
 * Shows RailTimeTable rows in a RecyclerView, with ListAdapter diffing each submitted list through
 * RailTimeTableDiffCallback. Each new holder is built by RailTimeTableViewHolder.from. It receives
 * two freshly inflated bindings, a row layout and a dialog layout, along with the listener and the
 * HomeFragment. Binding then passes the item at the given position to that holder.
 */
package com.jaldario.easychecktr.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.jaldario.easychecktr.data.RailTimeTable
import com.jaldario.easychecktr.data.RailTimeTableDiffCallback
import com.jaldario.easychecktr.databinding.OrderDetailsCustomDialogBinding
import com.jaldario.easychecktr.databinding.TimeTableItemLayoutBinding

class RailTimeTableAdapter(
    private val listener: RailTimeTableAdapterListener,
    private val homeParent: HomeFragment
) :
    ListAdapter<RailTimeTable, RailTimeTableViewHolder>(RailTimeTableDiffCallback) {

    /**
     * The owner implements this interface, and it is handed unchanged to every view holder through
     * from.
     */
    interface RailTimeTableAdapterListener {
        fun onRailTimeTableClicked(cardView: View, timetable: RailTimeTable)
        fun onRailTimeTableStarChanged(timetable: RailTimeTable, newValue: Boolean)
        fun onRailTimeTableArchived(timetable: RailTimeTable)
        fun onRailTimeTableLongPressed(timetable: RailTimeTable): Boolean
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RailTimeTableViewHolder {
        return RailTimeTableViewHolder.from(
            TimeTableItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            OrderDetailsCustomDialogBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            listener,
            homeParent
        )
    }

    override fun onBindViewHolder(holder: RailTimeTableViewHolder, position: Int) {
        // getItem reads from the list most recently submitted to the ListAdapter.
        val item = getItem(position)
        holder.bind(item)
    }
}
