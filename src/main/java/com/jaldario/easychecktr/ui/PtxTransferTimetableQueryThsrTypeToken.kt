/*
 * Gson type token for an ArrayList of TransferTimeTableViewModel, used by the THSR timetable
 * callback.
 */
package com.jaldario.easychecktr.ui

import com.google.gson.reflect.TypeToken
import com.jaldario.easychecktr.logic.ptx.TransferTimeTableViewModel
import java.util.ArrayList

class PtxTransferTimetableQueryThsrTypeToken : TypeToken<ArrayList<TransferTimeTableViewModel>>() { }
