package com.jaldario.easychecktr.logic.ptx

/**
 * Both names may be null; instances are equal only when both match.
 */
data class NameType(var Zh_tw:String? =null,
                    var En:String? =null)
