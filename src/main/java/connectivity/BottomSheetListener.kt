package connectivity

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkRequest
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.obvomex.baselibrary.utils.NetworkViewModel
import unnamed.NetworkStatusCallback

/**
 * Offline-mode connectivity watch: from construction until the activity is destroyed, every network
 * gain or loss is reported to networkViewModel (through NetworkStatusCallback), which the offline
 * sheet observes.
 */
class BottomSheetListener(val activity: Activity, val networkViewModel: NetworkViewModel) {
    init {
        val connectivityManager = activity.getSystemService(ConnectivityManager::class.java)
        val callback = NetworkStatusCallback(this)
        connectivityManager.registerNetworkCallback(NetworkRequest.Builder().build(), callback)
        (activity as LifecycleOwner).lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = connectivityManager.unregisterNetworkCallback(callback)
        })
    }
}
