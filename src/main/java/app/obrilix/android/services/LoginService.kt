package app.obrilix.android.services

import app.obrilix.android.R
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.IBinder
import android.provider.Settings

import app.obrilix.android.network.API

import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.connection.ConnectionState

import io.sentry.android.core.SentryLogcatAdapter

import support.LocalBinder
import support.PusherConnectionListener
import support.PusherGlobalListener
import support.PusherSubscriptionListener

class LoginService : Service() {
    val binder = LocalBinder()

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    /**
     * Runs on every start command, so each call opens another Pusher connection and subscription.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        SentryLogcatAdapter.e(LoginService::class.java.name, "Inside the Login Service----------")
        val options = PusherOptions()
        options.setCluster("mt1")
        options.setWssPort(443)
        options.setWsPort(80)
        options.setEncrypted(true)
        options.setHost(RealtimeSettings.pusherHost)
        val pusher = Pusher(API.LOGIN_PUSHER_KEY, options)
        // The listener is registered for every connection state; id 0 separates this caller from
        // the worker, which passes 1.
        pusher.connect(PusherConnectionListener(pusher, 0), ConnectionState.ALL)
        pusher.connect()
        // The channel name is derived from the device's ANDROID_ID, so each install listens on its
        // own channel.
        pusher.subscribe("ObvoMex" + Settings.Secure.getString(applicationContext.contentResolver,
            Settings.Secure.ANDROID_ID),PusherSubscriptionListener(0) ).bindGlobal(PusherGlobalListener(pusher,this))
        val notificationChannel = NotificationChannel("Foreground Service ID", "Foreground Service ID", NotificationManager.IMPORTANCE_LOW)
        val notificationManager = getSystemService(NotificationManager::class.java )
        notificationManager.createNotificationChannel(notificationChannel)

        val notificationBuilder =  Notification.Builder(applicationContext, "Foreground Service ID")
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher_main))
        notificationBuilder.setSmallIcon(R.drawable.ic_bell)
        notificationBuilder.setContentTitle(resources.getString(R.string.app_name))
        notificationBuilder.setContentText("Running...")
        notificationBuilder.setSubText("")
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setChannelId("Foreground Service ID")

        // On Android 14 (UPSIDE_DOWN_CAKE) and later, foreground start goes through a helper,
        // since a service type is required there; older versions call startForeground with id 1.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                androidx.core.app.ServiceCompat.startForeground(
                    this, 1,
                    notificationBuilder.build(), android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
                )
            } else {
                startForeground(1, notificationBuilder.build())
            }

        }else{

            startForeground(1,notificationBuilder.build())
        }

        // Returns the default start mode from Service.
        return super.onStartCommand(intent, flags, startId)
    }

}
