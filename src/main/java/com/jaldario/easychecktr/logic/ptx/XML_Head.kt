/*
 * Gson model holding the optional "Infos" element.
 */
package com.jaldario.easychecktr.logic.ptx

import com.google.gson.annotations.SerializedName

data class XML_Head(

        @SerializedName("Infos") var infos: Infos? = null
)
