/*
 * Wraps one nullable notification string that defaults to empty.
 */
package app.obrilix.android.network.models.defaultData

data class PushNotification(
    val notification: String? = ""
)
