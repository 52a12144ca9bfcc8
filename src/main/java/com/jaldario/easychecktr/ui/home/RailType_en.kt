/*
 * Holds eleven constants, as many as RailType, so every ordinal exists in both.
 */
package com.jaldario.easychecktr.ui.home

// 過濾使用的列車名稱(english)
enum class RailType_en {
    All,
    Taroko,
    Puyuma,
    TzeChiang,
    ChuKuang,
    LocalTrain,
    SuperExpress,
    Express,
    NorthFast,
    Fast,
    Normal
}
