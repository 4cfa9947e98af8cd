/*
 * Wraps a Boolean callback for the post list fragment. When the value is true, it first clears the
 * bookmark view model's pending state and resets its bookmark state, then forwards the value.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanToggleAction implements Function1 {
  public final int mode;
  public final PostComposeListFragment fragment;
  public final Function1 callback;

  public BooleanToggleAction(PostComposeListFragment postComposeListFragment, Function1 function1, int i) {
    this.mode = i;
    this.fragment = postComposeListFragment;
    this.callback = function1;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    // Case 0 and default share one body, so the stored mode never changes behaviour.
    switch (this.mode) {
      case 0:
      default:
        Boolean value = (Boolean) obj;
        if (value.booleanValue()) {
          this.fragment.getBookmarkViewModel().clearPending();
          this.fragment.getBookmarkViewModel().resetBookmarkState();
        }
        // The callback runs for both true and false, after any reset has already happened.
        this.callback.invoke(value);
        return Unit.INSTANCE;
    }
  }
}
