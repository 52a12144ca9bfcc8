/*
 * Model object that holds only a TrainDate string.
 */
package com.jaldario.easychecktr.logic.model

class Place(val TrainDate: String)
