/*
 * Keeps one in-memory list of rail timetables and serves observable, per-type filtered views of
 * it. setRailTimeTables swaps the list, while update edits one entry in place and re-emits that
 * same list. delete is an update that retypes the entry. getRailTimeTables maps a type to a filter
 * over the shared LiveData, while get reads the plain list without observation.
 */
package com.jaldario.easychecktr.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.jaldario.easychecktr.ui.home.RailType

/**
 * Singleton store. Every LiveData it hands out is derived from _railTimeTables, so changes must go
 * through setRailTimeTables or update to reach observers.
 */
object RailTimeTableStore {

    /**
     * Mirrors the LiveData's value so get and update can search it synchronously, which means both
     * must point at the same list.
     */
    private var allRailTimeTables: List<RailTimeTable> = arrayListOf()

    private val _railTimeTables = MutableLiveData<List<RailTimeTable>>()

    init {
        _railTimeTables.value = allRailTimeTables
    }

    /**
     * The getter runs on each access and builds a new mapped LiveData, so callers should keep the
     * instance they observe.
     */
    private val alltypes : LiveData<List<RailTimeTable>>
        get() = _railTimeTables.map { railTimeTables ->
            railTimeTables.filter {
                // 全部 is the type delete assigns, so deleted entries drop out here and also match
                // none of the single-type filters below.
                it.railType != RailType.全部
            }
        }

    private val type01 : LiveData<List<RailTimeTable>>
        get() = _railTimeTables.map { railTimeTables ->
            railTimeTables.filter {
                it.railType == RailType.太魯閣
            }
        }

    private val type02 : LiveData<List<RailTimeTable>>
        get() = _railTimeTables.map { railTimeTables ->
            railTimeTables.filter {
                it.railType == RailType.普悠瑪
            }
        }

    private val type03 : LiveData<List<RailTimeTable>>
        get() = _railTimeTables.map { railTimeTables ->
            railTimeTables.filter {
                it.railType == RailType.自強
            }
        }

    private val type04 : LiveData<List<RailTimeTable>>
        get() = _railTimeTables.map { railTimeTables ->
            railTimeTables.filter {
                it.railType == RailType.莒光
            }
        }

    private val type05 : LiveData<List<RailTimeTable>>
        get() = _railTimeTables.map { railTimeTables ->
            railTimeTables.filter {
                it.railType == RailType.區間
            }
        }

    private val type01_thsr : LiveData<List<RailTimeTable>>
        get() = _railTimeTables.map { railTimeTables ->
            railTimeTables.filter {
                it.railType == RailType.超特快
            }
        }

    private val type02_thsr : LiveData<List<RailTimeTable>>
        get() = _railTimeTables.map { railTimeTables ->
            railTimeTables.filter {
                it.railType == RailType.特快
            }
        }

    private val type03_thsr : LiveData<List<RailTimeTable>>
        get() = _railTimeTables.map { railTimeTables ->
            railTimeTables.filter {
                it.railType == RailType.北快南普
            }
        }

    private val type04_thsr : LiveData<List<RailTimeTable>>
        get() = _railTimeTables.map { railTimeTables ->
            railTimeTables.filter {
                it.railType == RailType.平快
            }
        }

    private val type05_thsr : LiveData<List<RailTimeTable>>
        get() = _railTimeTables.map { railTimeTables ->
            railTimeTables.filter {
                it.railType == RailType.普通
            }
        }

    /**
     * Uses setValue, so call it on the main thread; the list is kept by reference.
     */
    fun setRailTimeTables(railTimeTables: List<RailTimeTable>) {
        allRailTimeTables = railTimeTables
        _railTimeTables.value = railTimeTables
    }

    /**
     * This is a when expression with no else, so each RailType value needs its own branch.
     */
    fun getRailTimeTables(railType: RailType) : LiveData<List<RailTimeTable>> {
        return when (railType) {
            RailType.全部 -> alltypes
            RailType.太魯閣 -> type01
            RailType.普悠瑪 -> type02
            RailType.自強 -> type03
            RailType.莒光 -> type04
            RailType.區間 -> type05

            RailType.超特快 -> type01_thsr
            RailType.特快 -> type02_thsr
            RailType.北快南普 -> type03_thsr
            RailType.平快 -> type04_thsr
            RailType.普通 -> type05_thsr
        }
    }

    /**
     * Searches the full list, so it still finds entries hidden by delete; the first match wins,
     * and it returns null if none matches.
     */
    fun get(id: String): RailTimeTable? {
        return allRailTimeTables.firstOrNull { it.trainInfo.id == id }
    }

    /**
     * The entry stays in the list; only its type changes.
     */
    fun delete(id: String) {
        update(id) {
            railType = RailType.全部
        }
    }

    fun update(id: String, with: RailTimeTable.() -> Unit) {

        // An unknown id returns without emitting anything.
        val railTimeTable: RailTimeTable = allRailTimeTables.firstOrNull { it.trainInfo.id == id } ?: return

        // Mutates the shared object in place before the re-emit below notifies observers.
        with(railTimeTable)

        // re-emit the list so observers see the change
        _railTimeTables.value = allRailTimeTables
    }

    fun getAllFolders(): ArrayList<String> {

        return arrayListOf<String>()
    }

}
