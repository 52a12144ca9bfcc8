/*
 * Ignores its JSON and chains a second ptx_query on url, handled by
 * PtxTransferTimetableQueryThsrCallback.
 */
package com.jaldario.easychecktr.ui

import com.jaldario.easychecktr.logic.ptx.ptx_query

internal class PtxTransferTimetableQueryThsrUrlCallback(private val url: String) : (String) -> Unit {
    override fun invoke(json: String) {
        ptx_query(url, PtxTransferTimetableQueryThsrCallback)
    }
}
