/*
 * Holds one Boolean flag in a ViewModel that starts false, is reset to false synchronously and is
 * set true asynchronously via postValue.
 */
package com.jaldario.easychecktr.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class RailTimeTableViewHolderModel : ViewModel() {

    private val _isFinishTransferQuery = MutableLiveData<Boolean>()

    val isFinishTransferQueryLive: LiveData<Boolean>
        get() = _isFinishTransferQuery

    init {
        _isFinishTransferQuery.value = false
    }

    fun setPreShown() {
        _isFinishTransferQuery.value = false
    }

    fun setPostShown() {
        // A pending post lands after any later main-thread reset.
        _isFinishTransferQuery.postValue(true)
    }

}
