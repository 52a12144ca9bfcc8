/*
 * Gson fills these two nullable strings from the "Zh_tw" and "En" keys.
 */
package com.jaldario.easychecktr.logic.ptx

import com.google.gson.annotations.SerializedName

data class NameType(@SerializedName("Zh_tw") var zh_tw:String? =null,
                    @SerializedName("En") var en:String? =null)
