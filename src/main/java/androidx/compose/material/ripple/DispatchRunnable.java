/*
 * Packs many deferred actions into one Runnable type: the constructor stores a target object and
 * an int kind, and run() switches on kind to call the matching action with target cast to the type
 * that action needs. A kind and its target must match, because a mismatch only shows up as a
 * ClassCastException when run() executes, not when the instance is built. Both fields are final,
 * so an instance does the same thing to the same object each time it runs. Some branches chain
 * further work: kind 13 posts a new instance with kind 14, and kind 7 gives a new callback to the
 * handle's executor.
 */
package androidx.compose.material.ripple;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.compose.ui.text.input.TextInputServiceAndroid;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.core.content.ContextCompat;
import androidx.customview.widget.ViewDragHelper;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.paging.LivePagedList;
import androidx.room.RoomTrackingLiveData;
import androidx.room.RoomTrackingLiveData$observer$1;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.CoroutineWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import callbacks.CallbackRunnable;

import com.obvomex.baselibrary.custompages.AMSPageDetailView;
import com.obvomex.baselibrary.custompages.AMSPageDetailView$createCodeView$1;
import com.obvomex.baselibrary.webview.AMSWebView;
import com.obvomex.baselibrary.webview.JavaScriptInterface;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.sidesheet.f;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textfield.c;
import com.google.android.material.textfield.j_2;
import com.google.firebase.installations.FirebaseInstallations;
import com.onesignal.common.threading.Waiter;
import com.onesignal.core.internal.application.impl.ApplicationService;
import com.onesignal.core.internal.purchases.impl.TrackGooglePurchase;
import com.pusher.client.channel.impl.BaseChannel;
import com.pusher.client.util.Factory;

import io.sentry.android.core.internal.modules.AssetsModulesLoader;
import io.sentry.android.replay.ReplayIntegration;
import io.sentry.android.replay.RootViewsSpy;
import io.sentry.android.replay.WindowRecorder;
import io.sentry.logger.LoggerBatchProcessor;

import java.util.ArrayList;

import tasks.TaskHandle;

/**
 * Runs one of several posted actions on its target, chosen by {@code kind}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Values 0 to 28 have their own cases; any other value, negative ones included, goes to the
     * default branch.
     */
    public final int kind;
    /**
     * Held as Object and cast per case; for some kinds its type differs from the class whose
     * method is called, such as a SwipeRefreshLayout for kind 9, an ArrayList for kind 3, a Waiter
     * for kind 20 and a Runnable for kind 23.
     */
    public final Object target;

    /**
     * Takes the target before the kind, as in new DispatchRunnable(editText, 14) in case 13.
     */
    public DispatchRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                RippleHostView.a((RippleHostView) this.target);
                break;
            case 1:
                TextInputServiceAndroid.a((TextInputServiceAndroid) this.target);
                break;
            case 2:
                Carousel.a((Carousel) this.target);
                break;
            case 3:
                DefaultSpecialEffectsController.g((ArrayList) this.target);
                break;
            case 4:
                LivePagedList.a((LivePagedList) this.target);
                break;
            case 5:
                RoomTrackingLiveData$observer$1.a((RoomTrackingLiveData) this.target);
                break;
            case 6:
                CoroutineWorker.a((CoroutineWorker) this.target);
                break;
            case 7:
                TaskHandle handle = (TaskHandle) this.target;
                // getClass() throws NullPointerException for a null target before any callback is
                // built.
                handle.getClass();
                CallbackRunnable callback = new CallbackRunnable(handle, 10);
                // The callback goes to the handle's own executor rather than running here, so when
                // it completes depends on that executor.
                handle.executor.execute(callback);
                break;
            case 8:
                AMSPageDetailView$createCodeView$1.applyCodeView((AMSPageDetailView) this.target);
                break;
            case 9:
                AMSWebView.stopRefreshing((SwipeRefreshLayout) this.target);
                break;
            case 10:
                JavaScriptInterface.handlePostedCall((JavaScriptInterface) this.target);
                break;
            case 11:
                MaterialButton.a((MaterialButton) this.target);
                break;
            case 12:
                ((CarouselLayoutManager) this.target).r();
                break;
            case 13:
                View editText = (EditText) this.target;
                // Focus is requested first, and showing the keyboard is posted to the view's queue
                // as kind 14, so it runs on a later pass after this one has returned.
                editText.requestFocus();
                editText.post(new DispatchRunnable(editText, 14));
                break;
            case 14:
                View view = (View) this.target;
                // Looks up the input method service through the view's context and asks it to show
                // the soft keyboard for this view.
                ContextCompat.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, 1);
                break;
            case 15:
                f tracker = (f) this.target;
                // c is cleared before either branch below runs.
                tracker.c = false;
                SideSheetBehavior behavior = (SideSheetBehavior) tracker.e;
                ViewDragHelper dragHelper = behavior.k;
                // continueSettling(true) advances any running settle and returns true while it is
                // still moving, and in that case tracker.a is called again with b. Only when the
                // helper is absent or finished and behavior.j equals 2 does behavior.f receive b.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    tracker.a(tracker.b);
                } else if (behavior.j == 2) {
                    behavior.f(tracker.b);
                }
                break;
            case 16:
                ((c) this.target).t(true);
                break;
            case 17:
                j_2 delegate = (j_2) this.target;
                // The popup state is read once and used for both t and m, so the two cannot
                // disagree.
                boolean popupShowing = delegate.h.isPopupShowing();
                delegate.t(popupShowing);
                delegate.m = popupShowing;
                break;
            case 18:
                ((TextInputLayout) this.target).g.requestLayout();
                break;
            case 19:
                FirebaseInstallations.d((FirebaseInstallations) this.target);
                break;
            case 20:
                ApplicationService.b((Waiter) this.target);
                break;
            case 21:
                TrackGooglePurchase.a((TrackGooglePurchase) this.target);
                break;
            case 22:
                BaseChannel.b((BaseChannel) this.target);
                break;
            case 23:
                Factory.a((Runnable) this.target);
                break;
            case 24:
                ConstraintTrackingWorker.a((ConstraintTrackingWorker) this.target);
                break;
            case 25:
                AssetsModulesLoader.a((AssetsModulesLoader) this.target);
                break;
            case 26:
                ReplayIntegration.f((ReplayIntegration) this.target);
                break;
            case 27:
                ((RootViewsSpy.Companion) null).a((RootViewsSpy) this.target);
                break;
            case 28:
                WindowRecorder.a((WindowRecorder) this.target);
                break;
            // Any kind outside 0 to 28 ends up here, so an unexpected kind casts the target to
            // LoggerBatchProcessor.
            default:
                LoggerBatchProcessor.a((LoggerBatchProcessor) this.target);
                break;
        }
    }
}
