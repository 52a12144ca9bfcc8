package com.jaldario.easychecktr.logic.network

import com.google.gson.Gson
import com.jaldario.easychecktr.logic.model.RailDailyTimetableResponse
import com.jaldario.easychecktr.logic.ptx.PTX_API_ADDRESS
import com.jaldario.easychecktr.logic.ptx.RailLiveBoard
import com.jaldario.easychecktr.logic.ptx.ptx_query
import com.jaldario.easychecktr.ui.MainActivity
import com.jaldario.easychecktr.ui.PtxLiveboardQueryTypeToken
import com.jaldario.easychecktr.ui.PtxTestQueryTypeToken
import java.lang.reflect.Type
import java.net.URLEncoder
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

/**
 * Suspending calls to the PTX API over ptx_query, for the TRA or THSR as chosen in MainActivity.
 */
object EasyCheckTRNetwork {

    /** ptx_query calls back only when a body was read, so a failed request ends here. */
    private const val TIMEOUT_MILLIS = 20_000L

    /** The day's timetables (MainActivity.query_date) matching an OData $filter expression. */
    suspend fun searchRailDailyTimetables(filter: String): List<RailDailyTimetableResponse> =
        query("${PTX_API_ADDRESS}${system()}/DailyTimetable/TrainDate/${MainActivity.query_date}" +
                "?\$filter=${URLEncoder.encode(filter, "UTF-8").replace("+", "%20")}&\$format=JSON",
            PtxTestQueryTypeToken().type)

    /** The live board (train numbers and delays) of one station, given by its station id. */
    suspend fun queryLiveBoard(filter: String): List<RailLiveBoard> =
        query("${PTX_API_ADDRESS}${system()}/LiveBoard/Station/$filter?\$format=JSON",
            PtxLiveboardQueryTypeToken().type)

    private fun system() = if (MainActivity.isTRA()) "TRA" else "THSR"

    private suspend fun <T> query(url: String, type: Type): T = withTimeout(TIMEOUT_MILLIS) {
        suspendCancellableCoroutine { continuation ->
            ptx_query(url) { json ->
                try {
                    continuation.resume(Gson().fromJson<T>(json, type))
                } catch (e: Exception) {
                    continuation.resumeWithException(e)
                }
            }
        }
    }
}
