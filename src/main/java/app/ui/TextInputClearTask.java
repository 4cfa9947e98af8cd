/*
 * Runnable that applies the additional-field fragment's typeface to a text input layout and then
 * to its edit text.
 */
package app.ui;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class TextInputClearTask
        implements Runnable {
    public final int kind;
    public final AdditionalFieldFragment owner;
    public final TextInputLayout layout;
    public final TextInputEditText text;

    public TextInputClearTask(int kind, TextInputEditText textInputEditText, TextInputLayout textInputLayout, AdditionalFieldFragment additionalFieldFragment) {
        this.kind = kind;
        this.owner = additionalFieldFragment;
        this.layout = textInputLayout;
        this.text = textInputEditText;
    }

    @Override
    public final void run() {
        // Kind 1 leaves the switch with no work done and reaches the statements after it. Every
        // other kind runs the default block and returns, and both paths make the same two calls.
        switch (this.kind) {
            default: {
                TextInputLayout textInputLayout = this.layout;
                // Calling getClass on the owner throws NullPointerException at this point if the
                // owner is null.
                this.owner.getClass();
                this.owner.applyTypeface(textInputLayout);
                this.owner.applyTypeface(this.text);
                return;
            }
            case 1: 
        }
        TextInputLayout textInputLayout = this.layout;
        this.owner.getClass();
        this.owner.applyTypeface(textInputLayout);
        this.owner.applyTypeface(this.text);
    }
}
