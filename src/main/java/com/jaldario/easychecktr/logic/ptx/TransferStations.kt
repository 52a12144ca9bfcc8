/*
 * Holds fixed tables that link railway station ids to high-speed rail station ids and to the
 * transfer destinations reachable from them. findDestinationStations is the main path. It checks a
 * departure id with isToHTHSR, translates it with getStationMapingId into a key of transferInfo,
 * and reports each listed destination id through a callback. getTRAStationFromTHSR,
 * canTransferFromTHSR and isToHTHSR cover the same eight station pairs from either side. All state
 * lives in two mutable properties of this singleton, so every caller shares it.
 */
package com.jaldario.easychecktr.logic.ptx

import android.util.Log

object TransferStations {

    /**
     * Only isTRATransferStation reads this list. Because it is a var, replacing it changes that
     * check for every caller.
     */
    var traTransferStations =
        listOf("0920", "1193", "1190", "1210", "7360", "7330", "3360", "3420", "3430", "4080", "4170", "4200", "1250", "3360", "4220", "4270", "3390","3420")

    /**
     * Keys are mapped ids as produced by getStationMapingId. Each value lists the stations
     * reachable by transfer, with their Chinese and English names.
     */
    var transferInfo = mutableMapOf<String, ArrayList<TransferStation>>(

        "0990" to arrayListOf(TransferStation("1070", NameType("左營", "Zuoying"))),
        "1000" to arrayListOf(
            TransferStation("0990", NameType("南港", "Nangang")),
            TransferStation("1070", NameType("左營", "Zuoying"))
        ),
        "1010" to arrayListOf(
            TransferStation("0990", NameType("南港", "Nangang")),
            TransferStation("1070", NameType("左營", "Zuoying"))
        ),
        "1030" to arrayListOf(
            TransferStation("0990", NameType("南港", "Nangang")),
            TransferStation("1070", NameType("左營", "Zuoying"))
        ),
        "1035" to arrayListOf(
            TransferStation("0990", NameType("南港", "Nangang")),
            TransferStation("1070", NameType("左營", "Zuoying"))
        ),
        "1040" to arrayListOf(
            TransferStation("0990", NameType("南港", "Nangang")),
            TransferStation("1070", NameType("左營", "Zuoying"))
        ),
        "1060" to arrayListOf(
            TransferStation("0990", NameType("南港", "Nangang")),
            TransferStation("1070", NameType("左營", "Zuoying"))
        ),
        "1070" to arrayListOf(
            TransferStation("0990", NameType("南港", "Nangang"))
        ),

        "1210" to arrayListOf(
            TransferStation("1194", NameType("六家", "Liujia")),
            TransferStation("1208", NameType("內灣", "Neiwan"))
        ),
        "1190" to arrayListOf(
            TransferStation("1194", NameType("六家", "Liujia")),
            TransferStation("1208", NameType("內灣", "Neiwan"))
        ),
        "0920" to arrayListOf(
            TransferStation("7336", NameType("菁桐", "Jingtong"))
        ),
        "7360" to arrayListOf(
            TransferStation("7336", NameType("菁桐", "Jingtong")),
            TransferStation("7362", NameType("八斗子", "Badouzi"))
        ),
        "3360" to arrayListOf(
            TransferStation("3436", NameType("車埕", "Checheng"))
        ),
        "3360" to arrayListOf(
            TransferStation("3435", NameType("水里", "Shuili"))
        ),
        "3420" to arrayListOf(
            TransferStation("3436", NameType("車埕", "Checheng"))
        ),
        "3430" to arrayListOf(
            TransferStation("3436", NameType("車埕", "Checheng"))
        ),
        "4080" to arrayListOf(
            TransferStation("4272", NameType("沙崙", "Shalun"))
        ),
        "4170" to arrayListOf(
            TransferStation("4272", NameType("沙崙", "Shalun"))
        ),
        "4200" to arrayListOf(
            TransferStation("4272", NameType("沙崙", "Shalun"))
        ),
        "4220" to arrayListOf(
            TransferStation("4272", NameType("沙崙", "Shalun"))
        )
    )

    /**
     * @param departureStationId - this can be TRA station id or THSR stations id
     * @param action - called with each destination station id
     */
    fun findDestinationStations(departureStationId: String, action: (String) -> Unit) {
        // Any departure outside the eight ids accepted by isToHTHSR is passed straight back, so
        // the callback runs exactly once with the departure id itself.
        if (!isToHTHSR(departureStationId)) {
            action(departureStationId)
        } else {
            // For example, "1194" maps to key "1030", whose list yields "0990" and then "1070", so
            // action runs twice in list order. An id with no entry, including the "0000" fallback,
            // gives null and triggers no callback.
            transferInfo[getStationMapingId(departureStationId)]?.let { list ->
                list.forEach {
                    Log.d("RtxTRaA", "### TRANSFER THSR destination station id: ${it.id}")
                    action(it.id)
                }
            }
        }
    }

    /*
    * Since TRA station id and THSR station id is different for some transfer stations, we need to convert them to mapping id if use those id on the transferInfo
    * map key
    * */
    fun getStationMapingId(id: String): String {
        // Most railway ids map to themselves. The eight ids accepted by isToHTHSR map to the
        // high-speed ids that getTRAStationFromTHSR turns back into them, for example "3150" to
        // "1035" and back again. Any other id returns "0000".
        return when (id) {
            "0980" -> "0990"
            "1190" -> "1190"
            "1194" -> "1030"
            "1210" -> "1210"
            "3150" -> "1035"
            "3340" -> "1040"
            "4272" -> "1060"
            "4340" -> "1070"
            "0920" -> "0920"
            "7360" -> "7360"
            "1193" -> "1193"
            "3360" -> "3360"
            "3420" -> "3420"
            "3430" -> "3430"
            "4080" -> "4080"
            "4170" -> "4170"
            "4200" -> "4200"
            "4220" -> "4220"
            "1000" -> "1000"
            "1020" -> "1010"
            else -> "0000"
        }
    }

    /**
     * Reverses those eight pairs, returning the railway id for a high-speed id. Any other value,
     * including a null argument, returns null.
     */
    fun getTRAStationFromTHSR(id: String?): String? {
        return when (id) {
            "0990" -> "0980"
            "1000" -> "1000"
            "1010" -> "1020"
            "1030" -> "1194"
            "1035" -> "3150"
            "1040" -> "3340"
            "1060" -> "4272"
            "1070" -> "4340"
            else -> null
        }
    }

    /**
     * True for exactly the eight high-speed ids that getTRAStationFromTHSR maps to a non-null
     * result, so a true here guarantees that call succeeds.
     */
    fun canTransferFromTHSR(id: String): Boolean {
        return when (id) {
            "0990" -> true
            "1000" -> true
            "1010" -> true
            "1030" -> true
            "1035" -> true
            "1040" -> true
            "1060" -> true
            "1070" -> true
            else -> false
        }
    }

    /**
     * True for exactly the eight railway ids that getTRAStationFromTHSR can return.
     * findDestinationStations uses it to decide whether to look up transferInfo at all.
     */
    fun isToHTHSR(id: String): Boolean {
        return when (id) {
            "0980" -> true
            "1000" -> true
            "1020" -> true
            "1194" -> true
            "3150" -> true
            "3340" -> true
            "4272" -> true
            "4340" -> true
            else -> false
        }
    }

    /**
     * Compares by string equality, so ids must match the four-digit text exactly; for example,
     * "920" does not match "0920".
     */
    fun isTRATransferStation(id: String): Boolean {

        if (traTransferStations.contains(id)) return true
        return false
    }
}
