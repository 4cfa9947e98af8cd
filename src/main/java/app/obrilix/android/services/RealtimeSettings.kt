package app.obrilix.android.services

/**
 * Where the login hand-off's realtime socket (Pusher) connects. The app ships it pointing at this
 * machine (127.0.0.1): the Pusher cloud is not reachable from here.
 */
object RealtimeSettings {
    @JvmField var pusherHost = "127.0.0.1"
}
