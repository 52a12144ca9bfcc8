/*
 * Lists the train filter values, with 全部 as the shared default.
 */
package com.jaldario.easychecktr.ui.home

// 過濾使用的列車名稱
enum class RailType {
    全部,
    太魯閣,
    普悠瑪,
    自強,
    莒光,
    區間,
    超特快,
    特快,
    北快南普,
    平快,
    普通
}
