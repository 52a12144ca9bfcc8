/*
 * Singleton holding lists of TrainInfo entries and publishing a snapshot of the account list
 * through LiveData. The init block publishes once, and setCurrentUserAccount republishes only when
 * the given ID exists in allUserAccounts.
 */
package com.jaldario.easychecktr.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object TrainInfoStore {

    val allUserAccounts: List<TrainInfo> = mutableListOf(
    )

    private val allUserContactAccounts: List<TrainInfo> = emptyList()

    private val _userAccounts = MutableLiveData<List<TrainInfo>>()

    val userAccounts: LiveData<List<TrainInfo>>
        get() = _userAccounts

    init {
        postUpdateUserAccountsList()
    }

    fun getDefaultUserAccount(): TrainInfo {
        // first() throws NoSuchElementException when allUserAccounts is empty.
        return allUserAccounts.first()
    }

    fun isUserAccount(id: String): Boolean {
        return allUserAccounts.any { it.id == id }
    }

    fun setCurrentUserAccount(accountId: String): Boolean {
        val newAccountId = allUserAccounts.any { it.id == accountId }
        if (newAccountId) {
            postUpdateUserAccountsList()
        }

        return newAccountId
    }

    private fun postUpdateUserAccountsList() {
        // Assigning value synchronously requires the main thread, and that includes the call from
        // init.
        _userAccounts.value = allUserAccounts.toList() // postValue 比 LiveData 的 setValue 多了 postToMainThread 操作
    }

    fun getContactAccountById(accountId: String): TrainInfo {
        // An unmatched ID falls back to the list's first element, which throws when the list is
        // empty.
        return allUserContactAccounts.find { it.id == accountId } ?: allUserContactAccounts.first()
    }
}
