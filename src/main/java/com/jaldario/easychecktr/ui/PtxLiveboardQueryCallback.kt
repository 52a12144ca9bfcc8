/*
 * Parses a JSON liveboard response and refills the map at slot index of the shared liveBoards
 * list, mapping each train number to its delay time. Callers can share one responseCount across
 * several instances to count responses. Only the instance for index 1 runs action.
 */
package com.jaldario.easychecktr.ui

import android.util.Log
import com.google.gson.Gson
import com.jaldario.easychecktr.logic.ptx.RailLiveBoard
import com.jaldario.easychecktr.ui.MainActivity.Companion.TAG
import java.util.HashMap
import kotlin.jvm.internal.Ref

internal class PtxLiveboardQueryCallback(private val liveBoards:List<HashMap<String, Int>>, private val index: Int, private val responseCount: Ref.IntRef, private val action: () -> Unit) : (String) -> Unit {

    override fun invoke(json: String) {
        val gson = Gson()
        val type = PtxLiveboardQueryTypeToken().type
        val boards: List<RailLiveBoard> = gson.fromJson(json, type)
        // Clearing first drops trains missing from this response, and a duplicate train number
        // keeps the last delay.
        liveBoards[index].clear()
        boards.forEach { liveBoards[index][it.trainNo] = it.delayTime }
        Log.d(TAG, "### " + index + ". LiveBoard Delay Infor: " + liveBoards[index].toString())
        Log.d(TAG, "### Start Action: " + responseCount.element)
        // Only the response for index 1 triggers the action. responseCount is incremented
        // afterwards, so the action sees the count before this response.
        if (index == 1)
            action()
        responseCount.element ++
    }
}
