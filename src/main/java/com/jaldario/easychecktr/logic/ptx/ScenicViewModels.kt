/*
 * Keeps a process-wide singleton list of Info spots that can be looked up by id or written to the
 * debug log.
 */
package com.jaldario.easychecktr.logic.ptx

import android.util.Log
import java.util.ArrayList

object ScenicViewModels {
    var allScenicSpots=ArrayList<Info>()

    /**
     * Does a linear scan and returns the first match, or null when the list is empty or has no
     * match.
     */
    fun get(id: String): Info? {
        for (scenicSpot in allScenicSpots) {
            if (scenicSpot.id == id) {
                return scenicSpot
            }
        }
        return null
    }
    /**
     * Logs one line per spot as a side effect.
     */
    override fun toString(): String { allScenicSpots.forEach({
        Log.d("RtxTRaA","### ScenicSpot:"+
                "Id: ${it.id}"+" "+
                "Name=${it.name}, Add=${it.add}, Picture1=${it.picture1}, Website=${it.website}, Px=${it.px}, Py=${it.py}"+"  "
        )
    })
        return ""
    }
}
