package app.obrilix.android.services

import app.obrilix.android.R
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri

import androidx.core.app.NotificationCompat

import app.obrilix.android.network.models.notifications.NotificationHandler
import app.obrilix.android.ui.activities.HomeActivity

import app.theme.ShopUtils

import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import io.sentry.android.core.SentryLogcatAdapter

class CustomFirebaseService : FirebaseMessagingService() {

    /**
     * Blocks on Glide's future, so it must run off the main thread; any failure falls back to the
     * bundled resource bitmap.
     */
    fun loadBitmap(uri: Uri): Bitmap {
        try {
            return Glide.with(applicationContext)
                .`as`(Bitmap::class.java)
                .load(uri)
                .submit()
                .get()
        }
        catch (e: Exception) {
           return  BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher_main)
        }
    }

    fun showNotification(message: RemoteMessage ) {
        try {
            val notificationModel = NotificationHandler()
            // Routing fields map a missing key to an empty string, so the isNotEmpty checks below
            // fail for absent fields; toString() on a missing key yields the text "null".
            notificationModel.item_title = message.data["item_title"].toString()
            notificationModel.item_id = message.data["item_id"] ?: ""
            notificationModel.slug = message.data["slug"] ?: ""
            notificationModel.item_type = message.data["item_type"] ?: ""
            notificationModel.web_view_url = message.data["web_view_url"] ?: ""
            notificationModel.post_type = message.data["post_type"] ?: ""
            // The "image" data field is stored in rest_base.
            notificationModel.rest_base = message.data["image"].toString()
            // This field also maps a missing key to an empty string.
            notificationModel.open_in_external_browser = message.data["open_in_external_browser"] ?: ""
            val intent = Intent(this, HomeActivity::class.java)
            // Any non-empty routing field marks a pending update that HomeActivity can read from
            // ShopUtils; otherwise the flag is cleared and the previous handler is left in place.
            if(notificationModel.web_view_url.isNotEmpty() || notificationModel.item_id.isNotEmpty() || notificationModel.slug.isNotEmpty() || notificationModel.post_type.isNotEmpty() || notificationModel.item_type.isNotEmpty())
            {
                ShopUtils.hasPendingUpdate = true
                ShopUtils.notificationHandler = notificationModel
            }else{
                ShopUtils.hasPendingUpdate = false
            }
            // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
            // PendingIntent; FLAG_IMMUTABLE is required on Android 12 and later.
            val pendingIntent =  PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT  or PendingIntent.FLAG_IMMUTABLE)

            // A data-only message has no notification payload, so this throws and the outer catch
            // logs it without showing anything.
            val title = message.notification!!.title
            val body = message.notification!!.body
            val imgPath =  message.notification?.imageUrl
            val builder = NotificationCompat.Builder(applicationContext, "my_channel_01")
            // A null image URL uses the bundled bitmap instead of calling Glide.
            val bitmap = if(imgPath == null) BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher_main) else loadBitmap(imgPath)
            builder.setLargeIcon(bitmap)

            builder.setSmallIcon(R.drawable.ic_bell)
            builder.setContentTitle(title)
            builder.setContentText(body)
            builder.setSubText("")
            builder.setContentIntent(pendingIntent)
            builder.setAutoCancel(true)
            builder.setChannelId("my_channel_01")


            try {
                val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val playnotification = RingtoneManager.getRingtone(applicationContext, sound)
                // Plays the default sound by hand, in addition to whatever the channel plays; a
                // failure here must not block the notification.
                playnotification.play()
            }catch (e: java.lang.Exception)
            {
                e.printStackTrace()
            }
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val mChannel = NotificationChannel(
                "my_channel_01",
                "title",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            // Creating an existing channel again is a no-op, so calling this on every message is
            // harmless; it must run before notify.
            notificationManager.createNotificationChannel(mChannel)
            // The millisecond time truncated to Int gives each notification its own id, so new
            // ones do not replace earlier ones.
            notificationManager.notify(System.currentTimeMillis().toInt(), builder.build())

        }catch (e: java.lang.Exception){
            SentryLogcatAdapter.e("Error", e.message.toString())
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Logs the full message and body on receipt; showNotification already catches its own
        // errors, so this outer catch is a second guard.
        super.onMessageReceived(remoteMessage)
        SentryLogcatAdapter.e("MessageNotification", remoteMessage.toString())
        SentryLogcatAdapter.e("MessageNotification", remoteMessage.notification?.body.toString())
        try {
            showNotification(remoteMessage)
        }catch (e:Exception){
            SentryLogcatAdapter.e("Error", e.message.toString())
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        try{
            // The token is only logged here and is not sent anywhere.
            SentryLogcatAdapter.e("Token", token)
        }catch (e:Exception){
            SentryLogcatAdapter.e("Error", e.message.toString())
        }
    }
}
