/*
 * Turns a DatePickerDialog result into a day/ month/ year string and passes it to the callback.
 * Both mode branches build exactly the same text.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
  public final int mode;
  public final Function1 callback;

  public DateSetListener(Function1 function1, int i) {
    this.mode = i;
    this.callback = function1;
  }

  @Override // android.app.DatePickerDialog.OnDateSetListener
  public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
    switch (this.mode) {
      case 0:
        // DatePicker months are zero-based, so one is added. For example, dayOfMonth 9 with month
        // 0 yields "9/ 1/ " followed by the year; each separator is a slash plus a space.
        String selectedDate = dayOfMonth + "/ " + (month + 1) + "/ " + year;
        Function1<String, Unit> onDateSelected = callback;
        onDateSelected.invoke(selectedDate);
        break;
      default:
        String selectedDate2 = dayOfMonth + "/ " + (month + 1) + "/ " + year;
        Function1<String, Unit> onDateSelected2 = callback;
        onDateSelected2.invoke(selectedDate2);
        break;
    }
  }
}
