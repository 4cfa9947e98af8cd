/*
 * Opens a date picker from the additional-field fragment whenever a text field gains focus,
 * passing it a setter built from the field and its input listener.
 */
package app.ui;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

public final class InputFocusListener implements View.OnFocusChangeListener {
    public final AdditionalFieldFragment owner;
    public final TextInputEditText editText;
    public final CheckoutFieldInputListener textInputListener;

    public InputFocusListener(AdditionalFieldFragment additionalFieldFragment, TextInputEditText textInputEditText, CheckoutFieldInputListener checkoutFieldInputListener) {
        this.owner = additionalFieldFragment;
        this.editText = textInputEditText;
        this.textInputListener = checkoutFieldInputListener;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Losing focus does nothing, and each gain of focus builds a new setter and opens the
        // picker again.
        if (hasFocus) {
            // Open the date picker once the field gains focus
            TextSetter3 listener = new TextSetter3(this.editText, this.textInputListener, 1);
            this.owner.showDatePicker(listener);
        }
    }
}
