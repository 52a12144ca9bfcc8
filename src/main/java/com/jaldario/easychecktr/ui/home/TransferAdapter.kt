/*
 * Shows a growable list of transfer timetable models in a RecyclerView, inflating
 * transfer_dialog_item through data binding for each row. Rows read the shared transfers list by
 * position, so getItemCount and onBindViewHolder follow its current contents. Tapping a row sends
 * the train id in its text view to the rail timetable view holder as a train-number query.
 */
package com.jaldario.easychecktr.ui.home

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.jaldario.easychecktr.R
import com.jaldario.easychecktr.databinding.TransferDialogItemBinding
import com.jaldario.easychecktr.logic.ptx.TransferTimeTableViewModel

class TransferAdapter(val railTimeTableViewHolder: RailTimeTableViewHolder, val transfers: ArrayList<TransferTimeTableViewModel>) :
    RecyclerView.Adapter<TransferAdapter.TransferViewHolder>() {
    companion object {
        private val TAG = TransferAdapter::class.java.simpleName
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransferViewHolder {
        val v =
            DataBindingUtil.inflate<TransferDialogItemBinding>(
                LayoutInflater.from(parent.getContext()),
                R.layout.transfer_dialog_item,
                parent,
                false
            )
        return TransferViewHolder(v)
    }

    override fun getItemCount(): Int {
        return transfers.size
    }

    override fun onBindViewHolder(holder: TransferViewHolder, position: Int) {
        val model: TransferTimeTableViewModel = transfers.get(position)
        // Sets the binding variable with id 18 to this row's model before the click listener is
        // attached.
        holder.dataBing.setVariable(18, transfers.get(position))
        holder.updateViewHolder(model)
    }

    fun bindViewModel(transfer: TransferTimeTableViewModel) {
            transfers.add(transfer);
    }

    inner class TransferViewHolder(var dataBing: TransferDialogItemBinding) :
        RecyclerView.ViewHolder(dataBing.getRoot()) {
        fun updateViewHolder(transfer: TransferTimeTableViewModel) {
            // The listener reads the text view when clicked, not the transfer argument, so it
            // queries whatever id the row shows at that moment.
            dataBing.getRoot().setOnClickListener { view: View ->
                Log.d(TAG, "### TRANSFEE " + dataBing.trainIdTextView.text)
                railTimeTableViewHolder.ptx_query_by_train_no(dataBing.trainIdTextView.text.toString())
            }
        }
    }
}
