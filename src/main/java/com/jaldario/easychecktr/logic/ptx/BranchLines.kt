/*
 * Tells whether a trip's start and end stations are the two termini of a known branch line and,
 * when they are, gives that branch's display name or code. Each lookup walks `lines` in
 * declaration order and compares only the first and last id of each list, in either direction;
 * inner stations never decide a match. No two entries share the same pair of termini, so at most
 * one entry can match a given pair. getBranchCode is the only method that changes its argument: it
 * fills the timetable's stop list in travel order.
 */
package com.jaldario.easychecktr.logic.ptx

import android.util.Log
import com.jaldario.easychecktr.ui.MainActivity

object BranchLines {
    /**
     * Seven station ids; the last five, 7390 through 7330, also appear in this same order inside
     * the PX list.
     */
    val stationIdsInMainLine = listOf<String>("1210",
                                              "1190",
                                              "7390",
                                              "7380",
                                              "7360",
                                              "7350",
                                              "7330")
    // branch code -> station ids from one terminus to the other
    val lines = mapOf<String, ArrayList<String>>(
        "LJ" to arrayListOf<String>("1210",
                                    "1190",
                                    "1191",
                                    "1192",
                                    "1193",
                                    "1194"),
        "NW-1" to arrayListOf<String>("1210",
                                    "1190",
                                    "1191",
                                    "1192",
                                    "1193",
                                    "1201",
                                    "1202",
                                    "1203",
                                    "1204",
                                    "1205",
                                    "1206",
                                    "1207",
                                    "1208"),
        "NW-2" to arrayListOf<String>("1210",
                                      "1190",
                                      "1191",
                                      "1192",
                                      "1193",
                                      "1201",
                                      "1202",
                                      "1203"),
        "NW-3" to arrayListOf<String>("1193",
                                      "1201",
                                      "1202",
                                      "1203",
                                      "1204",
                                      "1205",
                                      "1206",
                                      "1207",
                                      "1208"),
        "JJ-1" to arrayListOf<String>("3360",
                                      "3390",
                                      "3420",
                                      "3430",
                                      "3431",
                                      "3432",
                                      "3433",
                                      "3434",
                                      "3435",
                                      "3436"),
        "JJ-2" to arrayListOf<String>("3360",
                                      "3390",
                                      "3420",
                                      "3430",
                                      "3431",
                                      "3432",
                                      "3433",
                                      "3434",
                                      "3435"),
        "JJ-3" to arrayListOf<String>("3420",
                                      "3430",
                                      "3431",
                                      "3432",
                                      "3433",
                                      "3434",
                                      "3435",
                                      "3436"),
        "JJ-4" to arrayListOf<String>("3430",
                                      "3431",
                                      "3432",
                                      "3433",
                                      "3434",
                                      "3435",
                                      "3436"),
        "PX" to arrayListOf<String>("0920",
                                    "7390",
                                    "7380",
                                    "7360",
                                    "7350",
                                    "7330",
                                    "7331",
                                    "7332",
                                    "7333",
                                    "7334",
                                    "7335",
                                    "7336"),
        "SA-1" to arrayListOf<String>("7336",
                                      "7335",
                                      "7334",
                                      "7333",
                                      "7332",
                                      "7331",
                                      "7330",
                                      "7350",
                                      "7360",
                                      "7361",
                                      "7362"),
        "SA-2" to arrayListOf<String>("7336",
                                      "7335",
                                      "7334",
                                      "7333",
                                      "7332",
                                      "7331",
                                      "7330",
                                      "7350",
                                      "7360"),
        "SH-1" to arrayListOf<String>("4080",
                                      "4090",
                                      "4100",
                                      "4110",
                                      "4120",
                                      "4130",
                                      "4140",
                                      "4150",
                                      "4160",
                                      "4170",
                                      "4180",
                                      "4190",
                                      "4200",
                                      "4210",
                                      "4220",
                                      "4250",
                                      "4260",
                                      "4270",
                                      "4271",
                                      "4272"),
        "SH-2" to arrayListOf<String>("4170",
                                      "4180",
                                      "4190",
                                      "4200",
                                      "4210",
                                      "4220",
                                      "4250",
                                      "4260",
                                      "4270",
                                      "4271",
                                      "4272"),
        "SH-3" to arrayListOf<String>("4200",
                                      "4210",
                                      "4220",
                                      "4250",
                                      "4260",
                                      "4270",
                                      "4271",
                                      "4272"),
        "SH-4" to arrayListOf<String>("4220",
                                      "4250",
                                      "4260",
                                      "4270",
                                      "4271",
                                      "4272")
    )
    /**
     * Returns true when the two ids are the termini of any entry, in either order. For example,
     * ("1194", "1210") matches LJ reversed, while ("1190", "1194") is false because 1190 is an
     * inner stop. Every list must be non-empty, since first() and last() throw on an empty one.
     */
    fun isLineInBranchLines(startStationId: String,endingStationId: String): Boolean {
        // mapOf keeps insertion order, so entries are checked as declared and the early return
        // stops at the first hit.
        lines.forEach { (_, stations) ->
            if (startStationId == stations.first()) {
                if (endingStationId == stations.last()) {
                    return true
                }
            }
            // This second test covers travel from the far terminus back, e.g. SA-2 from 7360 to
            // 7336.
            if (startStationId == stations.last()) {
                if (endingStationId == stations.first()) {
                    return true
                }
            }

        }
        // Reached only when no entry's termini equal the pair, including when either id appears in
        // no list at all.
        return false
    }
    /**
     * Uses the same terminus test as isLineInBranchLines, but reads the ids from the timetable and
     * returns the line's name instead of a flag, or null when nothing matches. The timetable is
     * left unchanged.
     */
    fun getBranchName(timetable: TransferTimeTableViewModel): String? {
        lines.forEach { (branch, stations) ->
            if (
                (timetable.startingStationID == stations.first()
                        && timetable.endingStationID == stations.last())
                ||
                (timetable.startingStationID == stations.last()
                        && timetable.endingStationID == stations.first())
            ) {
                // Codes that differ only in their numeric suffix map to one name, e.g. JJ-1 to
                // JJ-4 all give the Jiji name. The else arm yields "N/A" only for a key added to
                // lines without a case here.
                return when (branch) {
                    "LJ" -> {
                        // The language is checked on every call, so the returned text follows the
                        // current setting at that moment.
                        if (MainActivity.is_current_language_chinese()) {
                            "六家線"
                        } else {
                            "Liujia Line"
                        }
                    }
                    "NW-1","NW-2","NW-3" -> {
                        if (MainActivity.is_current_language_chinese()) {
                            "內灣線"
                        } else {
                            "Neiwan Line"
                        }
                    }
                    "JJ-1","JJ-2","JJ-3","JJ-4" -> {
                        if (MainActivity.is_current_language_chinese()) {
                            "集集線"
                        } else {
                            "Jiji Line"
                        }
                    }
                    "PX" -> {
                        if (MainActivity.is_current_language_chinese()) {
                            "平溪線"
                        } else {
                            "Pingxi Line"
                        }
                    }
                    "SA-1","SA-2" -> {
                        if (MainActivity.is_current_language_chinese()) {
                            "深澳線"
                        } else {
                            "Shenao Line"
                        }
                    }
                    "SH-1","SH-2","SH-3","SH-4" -> {
                        if (MainActivity.is_current_language_chinese()) {
                            "沙崙線"
                        } else {
                            "Shalun Line"
                        }
                    }
                    else -> {
                        "N/A"
                    }
                }
            }
        }
        // Null means the trip's termini match no entry, so there is no branch name to show.
        return null
    }
    /**
     * Works like getBranchName, but returns the code with a direction suffix. As a side effect it
     * sets the timetable's stopStationIds to that branch's stations in travel order. For example,
     * start 7336 and end 0920 gives "PX-R", with stops running from 7336 down to 0920.
     */
    fun getBranchCode(timetable: TransferTimeTableViewModel): String? {
        lines.forEach { (branch, stations) ->
            var match = false
            // Set only by the reverse test; it selects the -R suffix instead of -N.
            var match_rev = false
            if (
                (timetable.startingStationID == stations.first()
                        && timetable.endingStationID == stations.last())
            ) {
                match = true
                // A fresh copy, so the timetable never shares the map's list and later edits to
                // stopStationIds cannot alter lines.
                timetable.stopStationIds = ArrayList(stations)
                Log.d("RtxTRaA","### TRANSFER NORMAL ${timetable.stopStationIds}")
            }
            if (
               (timetable.startingStationID == stations.last()
                        && timetable.endingStationID == stations.first())
            ) {
                match = true
                match_rev = true
                timetable.stopStationIds = ArrayList(stations)
                // Reversing the copy puts the trip's starting station first; reversing `stations`
                // itself would flip the entry for every later lookup.
                timetable.stopStationIds.reverse()
                Log.d("RtxTRaA","### TRANSFER REVERSE ${timetable.stopStationIds}")
            }
            // Both tests cannot pass for one entry because no list starts and ends with the same
            // id, so the suffix is never ambiguous.
            if (match) {
                return if (match_rev) {
                    "$branch-R"
                } else {
                    "$branch-N"
                }
            }
        }
        // On no match, stopStationIds keeps whatever value it had before the call.
        return null
    }

    
}
