/*
 * Holds two Boolean LiveData streams, network connectivity and a frontend flag, each written
 * through postValue and exposed read-only.
 */
package com.obvomex.baselibrary.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class NetworkViewModel : ViewModel() {
    private val _networkConnection = MutableLiveData<Boolean>()
    val networkConnection: LiveData<Boolean> get() = _networkConnection

    fun isNetworkConnected(): Boolean {
        // Returns false until a posted value has been delivered, because value stays null before
        // the first post and postValue applies it later on the main thread.
        return _networkConnection.value == true
    }

    fun refreshStatus(isEnabled: Boolean) {
        _networkConnection.postValue(isEnabled)
    }

    private val _frontend = MutableLiveData<Boolean>()

    fun changestatus(isEnabled: Boolean) {
        _frontend.postValue(isEnabled)

    }

    val frontend: LiveData<Boolean> get() = _frontend

}
