/*
 * A Runnable that holds five constructor arguments and, when run, picks one of seven actions by
 * kind, casting the four untyped slots to whatever that kind expects. A slot of the wrong type
 * makes run throw ClassCastException, so callers must match the layout for the kind they pass.
 * Kind 0 schedules an event through a named backend and always reports the outcome to a callback.
 * Kinds 1 to 4 pass the slots straight to static helpers. Kind 5 finishes a purchase flow. Every
 * other kind shows a progress overlay from a splash fragment.
 */
package tasks

import android.graphics.Canvas
import android.util.Log
import android.view.View
import android.view.Window

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import app.obrilix.android.ui.activities.MainActivity
import app.obrilix.android.dao.SwitchLambda

import purchase.PurchaseState
import ui.LoadingOverlay
import app.ui.SplashFragment
import overlay.ProgressOverlayContent

import com.obvomex.baselibrary.utils.CommonUtils
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.i
import com.google.android.datatransport.runtime.j_2
import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.websocket.WebSocketConnection

import io.sentry.ILogger
import io.sentry.IScopes
import io.sentry.SentryOptions
import io.sentry.android.core.BuildInfoProvider
import io.sentry.android.core.EnvelopeFileObserverIntegration
import io.sentry.android.core.internal.util.FirstDrawDoneListener
import io.sentry.android.core.internal.util.ScreenshotUtils

import java.util.concurrent.CountDownLatch

import kotlin.jvm.internal.Ref

class TaskRunnable : Runnable {
    val kind : Int
    val subject : Any?
    val payload : Any?
    val extra : Any?
    val extraTwo : Any?
    override fun run() {
        // Kinds 0 to 5 have their own branches, and every other value, including negatives, falls
        // into the last branch.
        when ( kind ) {
            0 -> {
                val request = payload as j_2
                val backendName = request.a
                val callback = extra as TransportScheduleCallback
                val encoded = extraTwo as i
                val transport = subject as EventScheduler
                val logger = EventScheduler.LOGGER
                try {
                    val backend = transport.backendRegistry.get( backendName )
                    // An unregistered backend name is reported to the callback as an
                    // IllegalArgumentException, and nothing is scheduled.
                    if ( backend == null ) {
                        val msg = "Transport backend '$backendName' is not registered"
                        logger.warning( msg )
                        callback.onSchedule( IllegalArgumentException( msg ) )
                    } else {
                        // onSchedule(null) runs only after the critical section returns normally.
                        // A throw from it, or from backend.a, goes to the catch below.
                        transport.guard.runCriticalSection( ItemSelectCallback( transport, request, 0, backend.a( encoded ) ) )
                        callback.onSchedule( null )
                    }
                } catch ( ex: Exception ) {
                    logger.warning( "Error scheduling event ${ex.message}" )
                    callback.onSchedule( ex )
                }
            }

            1 -> {
                WebSocketConnection.d( subject as ConnectionEventListener, payload as String, extra as String, extraTwo as Exception )
            }

            2 -> {
                val directoryPath = extraTwo as String
                val hub = payload as IScopes
                val options = extra as SentryOptions
                EnvelopeFileObserverIntegration.a( subject as EnvelopeFileObserverIntegration, hub, options, directoryPath )
            }

            3 -> {
                FirstDrawDoneListener.b( subject as Window, payload as Window.Callback, extra as Runnable, extraTwo as BuildInfoProvider )
            }

            4 -> {
                val latch = extraTwo as CountDownLatch
                val view = subject as View
                val bitmap = payload as Canvas
                val logger = extra as ILogger
                ScreenshotUtils.a( view, bitmap, logger, latch )
            }

            5 -> {
                // The loader is hidden and its reference cleared, so a later run does not hide the
                // same overlay again.
                PurchaseState.reset()
                val loaderRef = subject as Ref.ObjectRef<Any?>
                ( loaderRef.element as LoadingOverlay? )?.hide()
                loaderRef.element = null
                val premiumFragment = payload as Fragment

                // The follow-up action runs only while the fragment is still added and not
                // detached. Otherwise this branch only logs.
                if ( premiumFragment.isAdded && !premiumFragment.isDetached ) {
                    val window = ( extra as FragmentActivity ).window
                    val functionToExecute = extraTwo as () -> Unit
                    val decorView = window?.decorView
                    // When a decor view exists, the action is posted to its message queue and runs
                    // later. Without one, it runs right away on the current thread.
                    if ( decorView != null ) {
                        decorView.post {
                            functionToExecute()
                        }
                    } else {
                        functionToExecute()
                    }
                } else {
                    Log.d(
                        "PremiumAccessHelper",
                        "Fragment no longer active, skipping navigation. Fragment: ${premiumFragment.javaClass.simpleName}, isAdded: ${premiumFragment.isAdded}, isDetached: ${premiumFragment.isDetached}"
                    )
                    CommonUtils.showLogs( "[IAP Feature] Purchase successful but fragment is no longer active - navigation skipped" )
                }
            }

            else -> {
                val top = subject as SplashFragment
                // isAdded is checked first, so requireActivity, which throws when the fragment has
                // no activity, is reached only for an added fragment.
                if ( top.isAdded && top.requireActivity() is MainActivity ) {
                    val activity = top.requireActivity() as MainActivity
                    val languageCode = ( payload as Ref.ObjectRef<*> ).element as String
                    val checkoutSession = extra as Ref.BooleanRef
                    val onToggleRouterWaitMode = extraTwo as SwitchLambda
                    val onOverlayDone = androidx.room.support.c( checkoutSession, onToggleRouterWaitMode, 11, top )
                    activity.isOverlayHidden = false
                    activity.mImagesGroup.visibility = View.VISIBLE

                    activity.progressOverlay.visibility = View.VISIBLE
                    activity.progressOverlay.bringToFront()
                    // The large elevation together with bringToFront keeps the overlay drawn above
                    // its siblings. The background color 0 is fully transparent.
                    activity.progressOverlay.elevation = 100f
                    activity.progressOverlay.setBackgroundColor(0)
                    // Ties disposal of the composition to the destruction of the view tree's
                    // lifecycle, rather than to detachment from the window.
                    activity.progressOverlay.setViewCompositionStrategy( ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed )
                    activity.progressOverlay.setContent( composableLambdaInstance( 1117536450, true, ProgressOverlayContent( activity, languageCode, onOverlayDone ) ) as @Composable () -> Unit )
                }
            }
        }
    }

    /**
     * kind comes last in the parameter list but is the value run switches on, so the other four
     * arguments must follow that kind's layout.
     */
    constructor( subject: Any?, payload: Any?, extra: Any?, extraTwo: Any?, kind: Int ) {
        this.kind = kind
        this.subject = subject
        this.payload = payload
        this.extra = extra
        this.extraTwo = extraTwo
    }

}
