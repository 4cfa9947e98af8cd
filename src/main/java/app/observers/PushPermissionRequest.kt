/*
 * Asks for location permission, then for notification permission unless push notifications are
 * flagged as 1.
 */
package app.observers

import app.obrilix.android.network.API
import com.onesignal.OneSignal

class PushPermissionRequest {
    suspend fun run() {
        OneSignal.Location.requestPermission()
        if (API.isPushNotificationEnable() != 1) OneSignal.Notifications.requestPermission(
            true
        )
    }
}
