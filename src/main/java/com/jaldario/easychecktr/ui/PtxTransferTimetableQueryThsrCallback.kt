/*
 * Parses a JSON array of TransferTimeTableViewModel with its own type token and appends each entry
 * to the shared allTimeTables. Earlier entries stay in place, so responses accumulate.
 */
package com.jaldario.easychecktr.ui

import com.google.gson.Gson
import com.jaldario.easychecktr.logic.ptx.TransferTimeTableViewModel
import com.jaldario.easychecktr.logic.ptx.TransferTimeTableViewModels

internal object PtxTransferTimetableQueryThsrCallback : (String) -> Unit {
    override fun invoke(json: String) {
        val gson = Gson()
        val type = PtxTransferTimetableQueryThsrTypeToken().type
        val tables: List<TransferTimeTableViewModel> = gson.fromJson(json, type)
        tables.forEach({ TransferTimeTableViewModels.allTimeTables.add(it) })
    }
}
