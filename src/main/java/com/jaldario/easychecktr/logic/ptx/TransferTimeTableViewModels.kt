/*
 * Keeps the shared list of transfer rows in one singleton. It prepares them for display by sorting
 * by departure and tagging each row's branch.
 */
package com.jaldario.easychecktr.logic.ptx

import android.util.Log

object TransferTimeTableViewModels {

        /**
         * A mutable global list. Callers fill it, and matchTransferTimeTableViewModel then
         * reorders and changes it in place.
         */
        var allTimeTables= ArrayList < TransferTimeTableViewModel >()

        /**
         * Writes one debug log line per row and returns an empty string.
         */
        override fun toString(): String {
                allTimeTables.forEach {
                        Log.d("RtxTRaA","### TRANSFER TimeTable: StationID=${it.stationID} StationName=${it.stationName} EndingStationID=${it.endingStationID} EndingStationName=${it.endingStationName}" +
                                "DepartureTime=${it.departureTime}")

                }

                return ""
        }


        fun matchTransferTimeTableViewModel(departureStationId:String, action:(List<TransferTimeTableViewModel>) -> Unit){

                // Sorts in place by comparing departureTime strings, so the order is
                // lexicographic.
                allTimeTables.sortBy { it.departureTime }

                allTimeTables.forEach {

                        // Rows with no branch code are tagged "OT".
                        it.branchLine = BranchLines.getBranchCode(it) ?: "OT"
                }

                // The callback runs synchronously and gets the same list instance, not a copy.
                action(allTimeTables)
        }


}
