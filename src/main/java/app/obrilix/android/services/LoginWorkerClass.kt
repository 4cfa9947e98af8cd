package app.obrilix.android.services

import android.content.Context
import android.provider.Settings

import androidx.work.Worker
import androidx.work.WorkerParameters

import app.obrilix.android.network.API

import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.connection.ConnectionState

import io.sentry.android.core.SentryLogcatAdapter

import support.PusherConnectionListener
import support.PusherContextListener
import support.PusherSubscriptionListener
import support.SendDataEventListener

class LoginWorkerClass(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    /**
     * The socket stays open after success is returned; WorkManager treats the work as finished
     * while the Pusher listeners stay bound.
     */
    override fun doWork(): Result {
        val appContext = applicationContext
        val options = PusherOptions()
        options.setCluster("mt1")
        options.setWssPort(443)
        options.setWsPort(80)
        options.setEncrypted(true)
        options.setHost(RealtimeSettings.pusherHost)
        // The key depends on the AMS_ENVIRONMENT value; anything other than "live" uses the test
        // key.
        val pusherKey = if(API.AMS_ENVIRONMENT == "live") "YOUR_PUSHER_LIVE_KEY" else "YOUR_PUSHER_TEST_KEY"
        val pusher = Pusher(pusherKey, options)
        pusher.connect(PusherConnectionListener(pusher, 1), ConnectionState.ALL)
        pusher.connect()
        val channel = pusher.subscribe("ObvoMex" + Settings.Secure.getString(applicationContext.contentResolver,
            Settings.Secure.ANDROID_ID),PusherSubscriptionListener(1) )
        // The named event gets its own listener, in addition to the global listener that receives
        // every event.
        channel.bind("App/Events/Senddatatoapp",SendDataEventListener())
        channel.bindGlobal( PusherContextListener(pusher,this,appContext))
        return Result.success()
    }
    override fun onStopped() {
        super.onStopped()
        SentryLogcatAdapter.e("WorkerClass", "---------onStopped----------")
    }
}
