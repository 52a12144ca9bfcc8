/*
 * Pairs a start and end station name as a search entry, and equality depends on both names.
 */
package com.jaldario.easychecktr.logic.ptx

import com.google.gson.annotations.SerializedName

data class SearchRecord(
    @SerializedName("StartStationName") var startStationName: String,
    @SerializedName("EndStationName") var endStationName: String
){
    override fun equals(other: Any?): Boolean {
        return other is SearchRecord && startStationName == other.startStationName && endStationName == other.endStationName
    }

    override fun hashCode(): Int {
        // Computes start*31+end, so the order of the names matters: A→B and B→A usually hash
        // differently.
        return startStationName.hashCode() *31 +endStationName.hashCode()
    }
}
