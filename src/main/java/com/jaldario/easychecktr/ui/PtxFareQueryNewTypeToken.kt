/*
 * Gson type token describing an ArrayList of RailODFare for fromJson.
 */
package com.jaldario.easychecktr.ui

import com.google.gson.reflect.TypeToken
import com.jaldario.easychecktr.logic.ptx.RailODFare
import java.util.ArrayList

class PtxFareQueryNewTypeToken : TypeToken<ArrayList<RailODFare>>() { }
