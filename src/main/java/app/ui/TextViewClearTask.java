/*
 * Runnable that applies the additional-field fragment's typeface to one TextView.
 */
package app.ui;

import android.widget.TextView;

public final class TextViewClearTask
        implements Runnable {
    public final int kind;
    public final AdditionalFieldFragment owner;
    public final TextView view;

    public TextViewClearTask(int kind, TextView $view, AdditionalFieldFragment $owner) {
        this.kind = kind;
        this.owner = $owner;
        this.view = $view;
    }

    @Override
    public final void run() {
        // Kind 1 falls out of the switch to the code below, and any other kind uses the default
        // block; both apply the typeface once.
        switch (this.kind) {
            default: {
                TextView textView = this.view;
                this.owner.getClass();
                this.owner.applyTypeface(textView);
                return;
            }
            case 1: 
        }
        TextView textView = this.view;
        this.owner.getClass();
        this.owner.applyTypeface(textView);
    }
}
