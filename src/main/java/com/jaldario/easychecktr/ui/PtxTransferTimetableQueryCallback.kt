/*
 * Parses a JSON array of TransferTimeTableViewModel and appends each entry to the shared
 * allTimeTables collection. Nothing is cleared here, so repeated responses add up.
 */
package com.jaldario.easychecktr.ui

import com.google.gson.Gson
import com.jaldario.easychecktr.logic.ptx.TransferTimeTableViewModel
import com.jaldario.easychecktr.logic.ptx.TransferTimeTableViewModels

internal object PtxTransferTimetableQueryCallback : (String) -> Unit {
    override fun invoke(json: String) {
        val gson = Gson()
        val type = PtxTransferTimetableQueryTypeToken().type
        val tables: List<TransferTimeTableViewModel> = gson.fromJson(json, type)
        tables.forEach({ TransferTimeTableViewModels.allTimeTables.add(it) })
    }
}
