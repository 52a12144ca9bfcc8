package com.jaldario.easychecktr.logic.ptx

/**
 * Every property has a default, so the class can be built with no arguments. All properties are
 * var, and equals/hashCode cover them all, so changing one alters the hash of a stored key.
 */
data class Info(var Id: String? = null,
                var Uid: String? = null,
                var Photourl: String? = null,
                var Name: String? = null,
                var Description: String? = null,
                var Tel: String? = null,
                var Add: String? = null,
                var Zipcode: String? = null,
                var Region: String? = null,
                var Town: String? = null,
                var Picture1: String? = null,
                var Picture2: String? = null,
                var Picture3: String? = null,
                var Px: Double? = null,
                var Py: Double? = null,
                var Orgclass: String? = null,
                var Website: String? = null,
                var Distance: String? = null,
                var Distance2: Int = 0,
                var LessThan1k: Boolean = false,
                var ContainPic: Boolean = false,
                var Ad: Int = 0,
                var Version: Int = 0)
