package connectivity

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkRequest
import com.obvomex.baselibrary.utils.NetworkViewModel
import unnamed.NetworkStatusCallback

/**
 * Offline-mode connectivity watch: from construction on, every network gain or loss is reported
 * to networkViewModel (through NetworkStatusCallback), which the offline sheet observes.
 */
class BottomSheetListener(val activity: Activity, val networkViewModel: NetworkViewModel) {
    init {
        val connectivityManager = activity.getSystemService(ConnectivityManager::class.java)
        connectivityManager.registerNetworkCallback(NetworkRequest.Builder().build(), NetworkStatusCallback(this))
    }
}
