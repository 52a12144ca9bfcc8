package com.jaldario.easychecktr.ui

/**
 * Compile-time constants, inlined wherever they are referenced.
 */
const val AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"
const val AD_UNIT_ID_BANNER = "ca-app-pub-0000000000000000/1111111111"
