package com.jaldario.easychecktr.logic.ptx

import android.util.Log

object TransferTimeTableViewModels {

        var allTimeTables= ArrayList < TransferTimeTableViewModel >()

        /**
         * This logs every entry and always returns an empty string.
         */
        override fun toString(): String {
                allTimeTables.forEach {
                        val stationID = it.stationID
                        val stationName = it.stationName
                        val endingStationID = it.endingStationID
                        val endingStationName = it.endingStationName
                        val departureTime = it.departureTime
                        Log.d("RtxTRaA","### TRANSFER TimeTable: StationID=$stationID StationName=$stationName EndingStationID=$endingStationID EndingStationName=$endingStationName" +
                                "DepartureTime=$departureTime")

                }

                return ""
        }


        /**
         * Sorts the shared list in place by DepartureTime as a string, so zero-padded times order
         * chronologically. It then sets branchLine on every row, using "OT" when there is no
         * branch code. action receives that same list.
         */
        fun matchTransferTimeTableViewModel(departureStationId:String, action:(List<TransferTimeTableViewModel>) -> Unit){

                allTimeTables.sortBy { it.departureTime }

                allTimeTables.forEach {

                        val new_branchLine = BranchLines.getBranchCode(it) ?:"OT"
                        it.branchLine =  new_branchLine
                }

                action(allTimeTables)
        }


}
