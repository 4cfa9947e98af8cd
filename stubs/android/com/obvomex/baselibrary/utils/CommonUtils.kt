// Stand-in for the vendor UI library (com.obvomex.baselibrary): logging and the connectivity check.
package com.obvomex.baselibrary.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log

object CommonUtils {
    private const val TAG = "AMSLibrary"

    fun showLogs(msg: String) { Log.d(TAG, msg) }

    fun showLogsError(msg: String) { Log.e(TAG, msg) }

    fun showException(e: Throwable) { Log.e(TAG, e.message ?: e.toString(), e) }

    /** True when the active network can reach the internet. */
    fun checkForInternet(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = cm.getNetworkCapabilities(cm.activeNetwork ?: return false) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
