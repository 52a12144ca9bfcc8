/*
 * Maps a timetable id to its candidate transfer trains. It lets a selected transfer be found again
 * by train number.
 */
package com.jaldario.easychecktr.logic.ptx

import android.util.Log
import java.util.HashMap

object TransferTimetableCandidate {

        /**
         * Filled elsewhere; this object only reads from it.
         */
        val candidates = HashMap<String, ArrayList<TransferTimeTableViewModel>>()

        /**
         * Returns null when the timetable id has no entry. Otherwise returns the first candidate
         * whose trainNo equals transferTimeTableId, or null if none matches.
         */
        fun getSelectedTransferTimeTableViewModel(timetableId:String, transferTimeTableId:String):TransferTimeTableViewModel?{

                val timeTableViewModels = candidates[timetableId]

                Log.d("RtxTRaA","### TRANSFER getSelectedTransferTimeTableViewModel Ids: $timetableId $transferTimeTableId")

                if(timeTableViewModels == null) return null

                timeTableViewModels.forEach {
                        Log.d("RtxTRaA","### TRANSFER getSelectedTransferTimeTableViewModel TrainNo: ${it.trainNo}")
                        if(transferTimeTableId == it.trainNo) return it
                }

                return null
        }





}
