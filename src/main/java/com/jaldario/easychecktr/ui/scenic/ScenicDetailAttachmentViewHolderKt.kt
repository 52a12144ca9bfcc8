package com.jaldario.easychecktr.ui.scenic

/**
 * Private to this file, so changing it leaves the other copies at 3.
 */
private const val MAX_GRID_SPANS = 3
