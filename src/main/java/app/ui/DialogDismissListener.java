/*
 * Click listener that closes the given AlertDialog. Modes 0 and 1 call dismiss, and any other mode
 * calls cancel, which also runs the dialog's cancel listener before it is dismissed.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
  public final int mode;
  public final AlertDialog dialog;

  public DialogDismissListener(AlertDialog alertDialog, int i) {
    this.mode = i;
    this.dialog = alertDialog;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    switch (this.mode) {
      case 0:
        this.dialog.dismiss();
        break;
      case 1:
        this.dialog.dismiss();
        break;
      default:
        this.dialog.cancel();
        break;
    }
  }
}
