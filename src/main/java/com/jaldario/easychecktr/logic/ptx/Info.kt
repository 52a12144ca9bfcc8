/*
 * Gson reads one JSON record into this class. Annotated properties bind to the key named in their
 * @SerializedName; the unannotated ones (Zipcode, Region, Town, Orgclass, Version) bind to their
 * own capitalized property names. Missing keys leave nullable fields null and the Int and Boolean
 * fields at 0 or false.
 */
package com.jaldario.easychecktr.logic.ptx

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor,
 * letting Gson create instances that keep these defaults for absent keys.
 */
data class Info(@SerializedName("Id") var id: String? = null,
                @SerializedName("Uid") var uid: String? = null,
                @SerializedName("Photourl") var photourl: String? = null,
                @SerializedName("Name") var name: String? = null,
                @SerializedName("Description") var description: String? = null,
                @SerializedName("Tel") var tel: String? = null,
                @SerializedName("Add") var add: String? = null,
                var Zipcode: String? = null,
                var Region: String? = null,
                var Town: String? = null,
                @SerializedName("Picture1") var picture1: String? = null,
                @SerializedName("Picture2") var picture2: String? = null,
                @SerializedName("Picture3") var picture3: String? = null,
                @SerializedName("Px") var px: Double? = null,
                @SerializedName("Py") var py: Double? = null,
                var Orgclass: String? = null,
                @SerializedName("Website") var website: String? = null,
                @SerializedName("Distance") var distance: String? = null,
                @SerializedName("Distance2") var distance2: Int = 0,
                @SerializedName("LessThan1k") var lessThan1k: Boolean = false,
                @SerializedName("ContainPic") var containPic: Boolean = false,
                @SerializedName("Ad") var ad: Int = 0,
                var Version: Int = 0)
