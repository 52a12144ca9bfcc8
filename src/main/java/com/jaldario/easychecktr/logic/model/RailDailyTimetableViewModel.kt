/*
 * ViewModel that turns a query string into a LiveData of timetable results.
 * searchRailDailyTimetables sets searchLiveData, and switchMap swaps in the LiveData returned by
 * Repository.searchRailTimeTables. Place persistence is delegated straight to Repository.
 */
package com.jaldario.easychecktr.logic.model

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel

import com.jaldario.easychecktr.data.RailTimeTable
import com.jaldario.easychecktr.logic.Repository

class RailDailyTimetableViewModel : ViewModel() {
    private val searchLiveData = MutableLiveData<String>()

    val placeList = ArrayList<Place>()

    // 每当查询内容变化时，向 Repository 重新请求时刻表
    val railDailyTimetableLiveData: LiveData<Result<ArrayList<RailTimeTable>>> = searchLiveData.switchMap { query ->
        Log.d("TAG", "########### QUERY $query")
        // switchMap observes only the LiveData from the latest query, so results from earlier
        // queries are dropped.
        Repository.searchRailTimeTables(query)
    }

    fun searchRailDailyTimetables(query: String) {
        // The switchMap runs only while railDailyTimetableLiveData has an active observer.
        searchLiveData.value = query //指定要观察的LiveData对象
    }

    fun savePlace(place: Place) = Repository.savePlace(place)

    fun getSavedPlace() = Repository.getSavedPlace()

    fun isPlaceSaved() = Repository.isPlaceSaved()
}
