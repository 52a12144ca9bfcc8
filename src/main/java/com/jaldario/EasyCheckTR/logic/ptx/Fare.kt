package com.jaldario.easychecktr.logic.ptx

/*  Ptx query from OD to get ticket price    */
data class Fare(
    var TicketType: String,
    var Price: Int,
    var CabinClass: Int,
    var FareClass: Int
) {
    /**
     * Lists the same four properties, in declaration order, as the constructor does.
     */
    override fun toString(): String {
        return "Fare(TicketType=$TicketType, Price=$Price, CabinClass=$CabinClass, FareClass=$FareClass)"
    }
}
