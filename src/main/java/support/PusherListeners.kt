package support

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.util.Log
import androidx.work.Worker
import app.obrilix.android.BaseApplication
import app.obrilix.android.ui.activities.AuthActivity
import com.pusher.client.Pusher
import com.pusher.client.channel.ChannelEventListener
import com.pusher.client.channel.PusherEvent
import com.pusher.client.channel.SubscriptionEventListener
import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionStateChange
import org.json.JSONObject

// Listeners of the login hand-off channel. `source` is 0 for LoginService and 1 for LoginWorkerClass.

class LocalBinder : Binder()

class PusherConnectionListener(val pusher: Pusher, val source: Int) : ConnectionEventListener {
    override fun onConnectionStateChange(change: ConnectionStateChange) {
        Log.d("Pusher", "[$source] connection ${change.previousState} -> ${change.currentState}")
    }

    override fun onError(message: String?, code: String?, e: Exception?) {
        Log.e("Pusher", "[$source] connection error $code: $message", e)
    }
}

class PusherSubscriptionListener(val source: Int) : ChannelEventListener {
    override fun onSubscriptionSucceeded(channelName: String) {
        Log.d("Pusher", "[$source] subscribed to $channelName")
    }

    override fun onEvent(event: PusherEvent) {
        Log.d("Pusher", "[$source] ${event.eventName}: ${event.data}")
    }
}

/**
 * The service's listener: the portal's sign-in event hands over the admin token ({"token": …}); it
 * is stored, My apps opens with it, and the socket and the service close.
 */
class PusherGlobalListener(val pusher: Pusher, val service: Service) : SubscriptionEventListener {
    override fun onEvent(event: PusherEvent) {
        Log.d("Pusher", "LoginService received ${event.eventName}")
        if (event.eventName != "App/Events/Senddatatoapp") return
        val token = JSONObject(event.data).optString("token")
        // AuthActivity hands the stored token to API as it starts.
        (service.application as BaseApplication).encryptedSharedPrefs.putString("admin_token", token)
        service.startActivity(Intent(service, AuthActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        pusher.disconnect()
        service.stopSelf()
    }
}

/** The worker's listener: the first event on its channel ends the hand-off and closes the socket. */
class PusherContextListener(val pusher: Pusher, val worker: Worker, val context: Context) : SubscriptionEventListener {
    override fun onEvent(event: PusherEvent) {
        Log.d("Pusher", "LoginWorkerClass received ${event.eventName}")
        pusher.disconnect()
    }
}

class SendDataEventListener : SubscriptionEventListener {
    override fun onEvent(event: PusherEvent) {
        Log.d("Pusher", "App/Events/Senddatatoapp: ${event.data}")
    }
}
