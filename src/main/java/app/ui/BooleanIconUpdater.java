/*
 * Callback that swaps the heart icon on an ImageView when it receives true and does nothing when
 * it receives false. The captured kind chooses the drawable: kinds 0, 2, 4 and 6 load ic_heart,
 * while 1, 3, 5 and every other value, including negatives and anything above 6, load
 * ic_heart_red. The drawable is loaded through the host fragment's context on each call.
 */
package app.ui;

import app.obrilix.android.R;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanIconUpdater implements Function1<Boolean, Unit> {
    public final int kind;
    public final ImageView $this_createUserObserver;
    public final HomeFragment host;

    @Override
    public final Unit invoke(Boolean value) {
        int kind = this.kind;
        // Unboxing makes a null value throw NullPointerException before any branch runs.
        boolean isSignedIn = (Boolean) value;
        switch(kind) {
            case 0:
                if (isSignedIn) {
                    // requireContext throws IllegalStateException when the fragment is not
                    // attached to a context, so this must run only while the host is attached.
                    Drawable drawable = ContextCompat.getDrawable(host.requireContext(), R.drawable.ic_heart);
                    $this_createUserObserver.setImageDrawable(drawable);
                }
                break;
            case 1:
                if (isSignedIn) {
                    Drawable drawable = ContextCompat.getDrawable(host.requireContext(), R.drawable.ic_heart_red);
                    $this_createUserObserver.setImageDrawable(drawable);
                }
                break;
            case 2:
                if (isSignedIn) {
                    Drawable drawable = ContextCompat.getDrawable(host.requireContext(), R.drawable.ic_heart);
                    $this_createUserObserver.setImageDrawable(drawable);
                }
                break;
            case 3:
                if (isSignedIn) {
                    Drawable drawable = ContextCompat.getDrawable(host.requireContext(), R.drawable.ic_heart_red);
                    $this_createUserObserver.setImageDrawable(drawable);
                }
                break;
            case 4:
                if (isSignedIn) {
                    Drawable drawable = ContextCompat.getDrawable(host.requireContext(), R.drawable.ic_heart);
                    $this_createUserObserver.setImageDrawable(drawable);
                }
                break;
            case 5:
                if (isSignedIn) {
                    Drawable drawable = ContextCompat.getDrawable(host.requireContext(), R.drawable.ic_heart_red);
                    $this_createUserObserver.setImageDrawable(drawable);
                }
                break;
            case 6:
                if (isSignedIn) {
                    Drawable drawable = ContextCompat.getDrawable(host.requireContext(), R.drawable.ic_heart);
                    $this_createUserObserver.setImageDrawable(drawable);
                }
                break;
            // Reached for kind 7 and above and for negative kinds; kind 9, for example, shows
            // ic_heart_red when the value is true.
            default:
                if (isSignedIn) {
                    Drawable drawable = ContextCompat.getDrawable(host.requireContext(), R.drawable.ic_heart_red);
                    $this_createUserObserver.setImageDrawable(drawable);
                }

        }

        // The icon is never reset on false, so a view already showing a heart keeps it.
        return Unit.INSTANCE;
    }

    public BooleanIconUpdater(ImageView view, HomeFragment host, int kind) {
        this.kind = kind;
        this.$this_createUserObserver = view;
        this.host = host;
    }
}
