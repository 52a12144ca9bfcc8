/*
 * Carries a train type's Zh_tw and En names. As a plain class, it compares by reference.
 */
package com.jaldario.easychecktr.logic.ptx

import com.google.gson.annotations.SerializedName

class TrainTypeName(
    @SerializedName("Zh_tw") var zh_tw: String,
    @SerializedName("En") var en: String
)
