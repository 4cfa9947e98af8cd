/*
 * Touch handler whose behavior depends on kind. Kinds 0 and 1 focus an AutoCompleteTextView and
 * open its dropdown, consuming the touch. Any other kind toggles a DropdownMenuEndIconDelegate's
 * popup when the finger lifts and lets the touch continue. The target is cast per kind, so its
 * class must match.
 */
package app.ui;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.DropdownMenuEndIconDelegate;

public final class TouchListener implements View.OnTouchListener {

    public final int kind;
    public final Object target;

    public TouchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (kind) {
            case 0: {
                AutoCompleteTextView textView = (AutoCompleteTextView) this.target;
                textView.requestFocus();
                textView.showDropDown();
                // Returning true consumes the event, so the view's own touch handling does not
                // run.
                return true;
            }
            case 1: {
                AutoCompleteTextView textView = (AutoCompleteTextView) this.target;
                textView.requestFocus();
                textView.showDropDown();
                return true;
            }
            default: {
                DropdownMenuEndIconDelegate delegate = (DropdownMenuEndIconDelegate) this.target;
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // Example: activated at 1000 ms and lifted at 1200 gives 200, inside the
                    // window, so the dirty flag is kept; lifted at 1500 gives 500 and clears it.
                    long activeFor = SystemClock.uptimeMillis() - delegate.dropdownPopupActivatedAt;
                    // outside the 300 ms window since the popup was last toggled
                    if (activeFor < 0L || activeFor > 300L) {
                        delegate.dropdownPopupDirty = false;
                    }
                    delegate.showHideDropdown();
                    delegate.dropdownPopupDirty = true;
                    // Stamped after the toggle, so the next lift is measured from this one.
                    delegate.dropdownPopupActivatedAt = SystemClock.uptimeMillis();
                }
                return false;
            }
        }
    }
}
