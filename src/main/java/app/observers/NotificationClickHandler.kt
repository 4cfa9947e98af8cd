/*
 * Turns a push notification click into a NotificationHandler by converting its additional data to
 * a JSON string and parsing it with Gson, then lets the home activity handle it.
 */
package app.observers

import app.obrilix.android.network.models.notifications.NotificationHandler
import app.obrilix.android.ui.activities.HomeActivity
import com.google.gson.Gson
import com.onesignal.notifications.INotificationClickEvent
import com.onesignal.notifications.INotificationClickListener

class NotificationClickHandler(private val activity: HomeActivity) : INotificationClickListener {
    override fun onClick(event: INotificationClickEvent) {
        val data = event.notification.additionalData
        val mNotificationHandler =
            Gson().fromJson(data.toString(), NotificationHandler::class.java) ?: return
        activity.handleNotification(mNotificationHandler)
    }
}
