/*
 * Immutable description of a train type: ID, Chinese and English names, avatar drawable and an
 * EMU300 flag.
 */
package com.jaldario.easychecktr.data

import com.jaldario.easychecktr.R

data class TrainInfo(
    val id: String = "0",
    val name_cn: String = "區間",
    val name_en: String = "Local Train",
    val avatar: Int = R.drawable.train_type_005,
    val isEmu300: Boolean = false)
