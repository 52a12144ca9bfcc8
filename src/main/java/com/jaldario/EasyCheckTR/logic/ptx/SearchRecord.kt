package com.jaldario.easychecktr.logic.ptx

data class SearchRecord(
    var StartStationName: String,
    var EndStationName: String
){
    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    /**
     * Combines both names, e.g. start hash 2 and end hash 5 give 2*31+5 = 67, so swapping start
     * and end usually changes the hash.
     */
    override fun hashCode(): Int {
        return StartStationName.hashCode() *31 +EndStationName.hashCode()
    }
}
