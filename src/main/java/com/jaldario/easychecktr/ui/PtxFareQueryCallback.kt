/*
 * Turns a JSON fare response into the shared trip_fares map on MainActivity's companion, using the
 * fares of the first RailODFare parsed. When isTRA() is true, each fare is stored under its ticket
 * type. Otherwise only ticket type "1" with fare class 1 is kept, keyed by a cabin label.
 */
package com.jaldario.easychecktr.ui

import android.util.Log
import com.google.gson.Gson
import com.jaldario.easychecktr.logic.ptx.RailODFare
import com.jaldario.easychecktr.ui.MainActivity.Companion.TAG
import com.jaldario.easychecktr.ui.MainActivity.Companion.isTRA
import com.jaldario.easychecktr.ui.MainActivity.Companion.trip_fares
import java.util.HashMap
import kotlin.jvm.internal.Ref

internal class PtxFareQueryCallback(private val urlFare: Ref.ObjectRef<String?>) : (String) -> Unit {

    override fun invoke(json: String) {
        val gson = Gson()
        val type = PtxFareQueryTypeToken().type
        Log.d(TAG, "### Fare query: ${urlFare.element}")
        val fares: List<RailODFare> = gson.fromJson(json, type)
        Log.d(TAG, "### Fare Infor: "+fares.size.toString())
        // Replaced on each response, so an earlier query's fares do not remain.
        trip_fares = HashMap<String, Int>()
        // Only the fares of the first RailODFare in the response are read; an empty response has none.
        for (fare in fares.firstOrNull()?.fares.orEmpty()) {
            Log.d(TAG, "### Fare Infor: $fare")
            if (isTRA())
                trip_fares?.put(fare.ticketType, fare.price)
            else if (fare.ticketType == "1" && fare.fareClass == 1) {
                // Cabin classes other than 1, 2 and 3 add nothing, and a repeated key keeps the
                // later price.
                when (fare.cabinClass) {
                    1 -> trip_fares?.put("標準", fare.price)
                    2 -> trip_fares?.put("商務", fare.price)
                    3 -> trip_fares?.put("自由", fare.price)
                }
            }
        }
    }
}
