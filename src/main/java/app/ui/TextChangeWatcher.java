/*
 * TextWatcher that reports the edited text to a single callback after each change and ignores the
 * before-change and during-change events. Modes 0, 2, 3 and any other mode skip a null Editable;
 * mode 1 calls back every time.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.functions.Function1;

public final class TextChangeWatcher implements TextWatcher {
  public final int mode;
  public final Function1 callback;

  public TextChangeWatcher(Function1 function1, int i) {
    this.mode = i;
    this.callback = function1;
  }

  @Override // android.text.TextWatcher
  public final void afterTextChanged(Editable editable) {
    switch (this.mode) {
      case 0:
        // Because of the null check, the callback is not called at all when no Editable is
        // supplied.
        if (editable != null) {
          String text0 = editable.toString();
          Function1 listener0 = this.callback;
          // Passes a String copy, so the callback receives plain text rather than the live
          // Editable that later edits would change.
          listener0.invoke(text0);
          break;
        }
        break;
      case 1:
        // String.valueOf turns a null Editable into the text "null", so in this mode the callback
        // receives a value in every case.
        String text1 = String.valueOf(editable);
        Function1 listener1 = this.callback;
        listener1.invoke(text1);
        break;
      case 2:
        if (editable != null) {
          String text2 = editable.toString();
          Function1 listener2 = this.callback;
          listener2.invoke(text2);
          break;
        }
        break;
      case 3:
        if (editable != null) {
          String text3 = editable.toString();
          Function1 listener3 = this.callback;
          listener3.invoke(text3);
          break;
        }
        break;
      default:
        if (editable != null) {
          String text4 = editable.toString();
          Function1 listener4 = this.callback;
          listener4.invoke(text4);
          break;
        }
        break;
    }
  }

  @Override // android.text.TextWatcher
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    // Empty for every mode; only afterTextChanged does any work.
    switch (this.mode) {
      case 0:
        break;
      case 1:
        break;
      default:
        break;
    }
  }

  @Override // android.text.TextWatcher
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
    // Like beforeTextChanged, this does nothing in any mode, so states in the middle of an edit
    // never reach the callback.
    switch (this.mode) {
      case 0:
        break;
      case 1:
        break;
      default:
        break;
    }
  }
}
