/*
 * Gson type token for ArrayList<RailLiveBoard>, used to parse liveboard responses.
 */
package com.jaldario.easychecktr.ui

import com.google.gson.reflect.TypeToken
import com.jaldario.easychecktr.logic.ptx.RailLiveBoard
import java.util.ArrayList

class PtxLiveboardQueryTypeToken : TypeToken<ArrayList<RailLiveBoard>>() { }
