package com.jaldario.easychecktr.ui.timetable

// 网格最大列数
private const val MAX_GRID_SPANS = 3
