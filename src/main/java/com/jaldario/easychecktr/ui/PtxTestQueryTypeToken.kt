/*
 * Gson type token describing a List of RailDailyTimetableResponse rows.
 */
package com.jaldario.easychecktr.ui

import com.google.gson.reflect.TypeToken
import com.jaldario.easychecktr.logic.model.RailDailyTimetableResponse

class PtxTestQueryTypeToken : TypeToken<List<RailDailyTimetableResponse>>() { }
