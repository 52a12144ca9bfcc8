/*
 * Gson maps the JSON array under the "Info" key into a list of Info records.
 */
package com.jaldario.easychecktr.logic.ptx

import com.google.gson.annotations.SerializedName

data class Infos(@SerializedName("Info") var info:List<Info>)
