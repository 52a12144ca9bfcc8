/*
 * Holds one train row for the transfer timetable and turns its raw fields into display text,
 * lookup keys and delay state. Gson fills the annotated fields from JSON. The display helpers pick
 * Chinese or English text through MainActivity.is_current_language_chinese(). Branch data from
 * BranchLines takes priority over TripLine. Delay comes from the shared
 * MainActivity.liveBoardDistination map, looked up by trainNo.
 */
package com.jaldario.easychecktr.logic.ptx

import com.google.gson.annotations.SerializedName

import android.util.Log
import com.jaldario.easychecktr.R
import com.jaldario.easychecktr.logic.Repository
import com.jaldario.easychecktr.ui.MainActivity
import xdroid.core.Global

/**
 * branchLine starts as whatever the constructor gets.
 * TransferTimeTableViewModels.matchTransferTimeTableViewModel overwrites it for every row in its
 * list.
 */
data class TransferTimeTableViewModel(

        var isTHSR :Boolean = false,            // True: THSR, False: TRA
        @SerializedName("StationID") var stationID: String,
        @SerializedName("TrainNo") var trainNo: String,
        var TrainTypeCode:String = "1",
        var TripLine: Int = 0,                  //0:未經山海線, 1:山線, 2:海線, 3:成追線
        var Direction: Int,
        @SerializedName("StationName") var stationName: NameType,
        @SerializedName("StartingStationID") var startingStationID: String,
        @SerializedName("StartingStationName") var startingStationName: NameType,
        @SerializedName("EndingStationID") var endingStationID: String,
        @SerializedName("EndingStationName") var endingStationName: NameType,
        @SerializedName("DepartureTime") var departureTime: String,

        var branchLine:String,                  //set by matchTransferTimeTableViewModel
        var Note: NameType,

        var stopStationIds:ArrayList<String>
){

         /**
          * A non-null name from BranchLines wins. Otherwise TripLine 0 to 3 maps to a localized
          * line name, and any other value gives "N/A".
          */
         fun getTripLineName ():String{
                var branchName = BranchLines.getBranchName(this)
                branchName = branchName ?:  when(TripLine){
                        0 -> if (MainActivity.is_current_language_chinese()) "不經山海線" else "Not Thru. Mountain or Sea Line"
                        1 -> if (MainActivity.is_current_language_chinese()) "山線" else "Mountain Line"
                        2 -> if (MainActivity.is_current_language_chinese()) "海線" else "Sea Line"
                        3 -> if (MainActivity.is_current_language_chinese()) "成追線" else "Chengzhui Line"
                        else ->  "N/A"
                }

                return branchName
        }

        /**
         * Builds an underscore-joined key from line, train type and direction. For example,
         * TripLine 1, TrainTypeCode "1" and Direction 0 give "1_1_0". A branch code from
         * BranchLines replaces the TripLine part when one exists.
         */
        fun getTripLineAndDirection():String{
                val branchCode = BranchLines.getBranchCode(this)

                return if (branchCode == null) {
                        this.TripLine.toString() + "_" + this.TrainTypeCode + "_" + this.Direction
                } else {
                        branchCode + "_" + this.TrainTypeCode + "_" + this.Direction
                }
        }

        fun getTrainAvatar():Int{
                Log.d("RtxTRaA", "### TRANSFER Get AVATAR Code: ${this.TrainTypeCode}")
                return if (this.TrainTypeCode == null) {
                        Repository.getTrainTypeDrawable("1", isTHSR = this.isTHSR)
                } else {
                        Repository.getTrainTypeDrawable(this.TrainTypeCode, isTHSR = this.isTHSR)
                }
        }

        /**
         * THSR rows always report the high-speed name. Other rows resolve TrainTypeCode through
         * the Chinese or English Repository lookup.
         */
        fun getTrainType():String{
                return if(this.isTHSR) {
                        if (MainActivity.is_current_language_chinese()) "高鐵" else "THSR"
                } else {
                        if (this.TrainTypeCode == null) {
                                "N/A"
                        } else {
                                if (MainActivity.is_current_language_chinese())
                                        Repository.getTrainType(this.TrainTypeCode).name
                                else
                                        Repository.getTrainType_en(this.TrainTypeCode).name
                        }
                }


        }

        fun getDelay():String{

                // A train with no entry in the live board map counts as zero minutes late, so it
                // shows as on time.
                val delay = MainActivity.liveBoardDistination.get(this.trainNo) ?: 0

                // A nonzero delay concatenates three strings. With a delay of 5, this is the delay
                // string, then "5", then the minutes string.
                return if(delay ==0) Global.getResources().getString(R.string.on_time) else Global.getResources().getString(R.string.delay) +"${delay}"+ Global.getResources().getString(R.string.min)
        }
        /**
         * Uses the same lookup and zero default as getDelay, so the two always agree.
         */
        fun isDelay():Boolean{
                val delay = MainActivity.liveBoardDistination.get(this.trainNo) ?: 0
                return delay != 0
        }


}
