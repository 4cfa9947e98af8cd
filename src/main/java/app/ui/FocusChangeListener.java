/*
 * When a text field gains focus, asks the owning fragment to show its date picker, passing a
 * TextSetter3 built from the edit text and the callback. It then tints the layout's end icon with
 * the fragment's secondary color. Losing focus does nothing.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.compose.ui.graphics.ColorKt;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function1;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public FocusChangeListener(CheckoutFieldEditorFragment ownerFrag, TextInputLayout inputLayout, TextInputEditText eText, Function1 onFocus) {
        owner = ownerFrag;
        this.inputLayout=inputLayout;
        this.eText=eText;
        this.onFocus = onFocus;
    }

    public final CheckoutFieldEditorFragment owner;
    public final TextInputLayout inputLayout;
    public final TextInputEditText eText;
    public final Function1 onFocus;


    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // A new setter is built on each focus gain, with 1 as its last argument.
            TextSetter3 textSetter = new TextSetter3(eText, onFocus, 1);
            owner.showDatePicker(textSetter);

            Drawable drawable = inputLayout.getEndIconDrawable();

            // Layouts without an end icon return null here, so the tint step is skipped.
            if (drawable != null) {
                drawable.setTint(MangledCompose.toArgb_8_81llA(owner.getSecondaryColor()));
            }
        }
    }

}
