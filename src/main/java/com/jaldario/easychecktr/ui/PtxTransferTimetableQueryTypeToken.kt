/*
 * Gson type token for an ArrayList of TransferTimeTableViewModel parsed from JSON.
 */
package com.jaldario.easychecktr.ui

import com.google.gson.reflect.TypeToken
import com.jaldario.easychecktr.logic.ptx.TransferTimeTableViewModel
import java.util.ArrayList

class PtxTransferTimetableQueryTypeToken : TypeToken<ArrayList<TransferTimeTableViewModel>>() { }
