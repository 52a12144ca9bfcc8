package com.jaldario.easychecktr.ui.home

/**
 * Both constants are file-private, so only this file uses them.
 */
private const val trueSwipeThreshold = 0.4f
private const val swipeReboundingElasticity = 0.8f
