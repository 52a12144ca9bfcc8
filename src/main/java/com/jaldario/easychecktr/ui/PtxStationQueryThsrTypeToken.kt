/*
 * Gson type token for ArrayList<RailStation>, keeping the generic argument for fromJson.
 */
package com.jaldario.easychecktr.ui

import com.google.gson.reflect.TypeToken
import com.jaldario.easychecktr.logic.ptx.RailStation
import java.util.ArrayList

class PtxStationQueryThsrTypeToken : TypeToken<ArrayList<RailStation>>() { }
