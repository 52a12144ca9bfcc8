/*
 * Stores a single Place under the "place" key as Gson JSON, and a later save overwrites the
 * earlier one. getSavedPlace decodes whatever savePlace last wrote, and isPlaceSaved only tests
 * that the key exists.
 */
package com.jaldario.easychecktr.logic.dao

import android.content.Context
import com.google.gson.Gson
import com.jaldario.easychecktr.EasyCheckTRApplication
import com.jaldario.easychecktr.logic.model.Place
import com.jaldario.easychecktr.util.open

/**
 * Keeps the last Place as JSON in the app's "data" preferences.
 */
object PlaceDao {

    /**
     * Serialises the whole Place, so every field Gson can see is stored and later restored.
     */
    fun savePlace(place: Place) {
        sharedPreferences().open {
            putString("place", Gson().toJson(place))
        }
    }

    /**
     * Decodes with Place's class, so the JSON must match that class's fields.
     */
    fun getSavedPlace(): Place {
        val placeJson = sharedPreferences().getString("place", "")
        return Gson().fromJson(placeJson, Place::class.java)
    }

    fun isPlaceSaved() = sharedPreferences().contains("place")

    private fun sharedPreferences() =
        EasyCheckTRApplication.context.getSharedPreferences("data", Context.MODE_PRIVATE)
}
