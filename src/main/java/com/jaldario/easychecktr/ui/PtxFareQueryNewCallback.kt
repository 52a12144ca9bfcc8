/*
 * Rebuilds the shared trip_fares map from the first RailODFare in a JSON fare response, storing
 * every fare under its ticket type with no filtering, then runs action. The map is replaced before
 * filling, so action sees only this response's fares.
 */
package com.jaldario.easychecktr.ui

import android.util.Log
import com.google.gson.Gson
import com.jaldario.easychecktr.logic.ptx.RailODFare
import com.jaldario.easychecktr.ui.MainActivity.Companion.TAG
import com.jaldario.easychecktr.ui.MainActivity.Companion.trip_fares
import java.util.HashMap
import kotlin.jvm.internal.Ref

internal class PtxFareQueryNewCallback(private val urlFare: Ref.ObjectRef<String?>, private val action: () -> Unit) : (String) -> Unit {

    override fun invoke(json: String) {
        val gson = Gson()
        val type = PtxFareQueryNewTypeToken().type
        Log.d(TAG, "### Fare query: ${urlFare.element}")
        val fares: List<RailODFare> = gson.fromJson(json, type)
        Log.d(TAG, "### Fare Infor: "+fares.size.toString())
        trip_fares = HashMap<String, Int>()
        // A later fare with the same ticket type overwrites an earlier one. An empty response
        // leaves the map empty but still runs action.
        for (fare in fares.firstOrNull()?.fares.orEmpty()) {
            Log.d(TAG, "### Fare Infor: $fare")
            trip_fares?.put(fare.ticketType, fare.price)
        }
        action()
    }
}
