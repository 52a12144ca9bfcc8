/*
 * Holds one ticket fare that Gson deserializes from the JSON keys named in @SerializedName;
 * toString prints those key names instead of the Kotlin property names.
 */
package com.jaldario.easychecktr.logic.ptx

import com.google.gson.annotations.SerializedName

/*  Ptx query from OD to get ticket price    */
data class Fare(
    @SerializedName("TicketType") var ticketType: String,
    @SerializedName("Price") var price: Int,
    @SerializedName("CabinClass") var cabinClass: Int,
    @SerializedName("FareClass") var fareClass: Int
) {
    override fun toString(): String {
        return "Fare(TicketType=$ticketType, Price=$price, CabinClass=$cabinClass, FareClass=$fareClass)"
    }
}
