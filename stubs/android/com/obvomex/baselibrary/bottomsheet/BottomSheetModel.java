// Stand-in for the vendor UI library (com.obvomex.baselibrary): what a BottomSheetCommonFragment popup shows.
// Java, because the app uses these members both as Kotlin properties and as get/set/is calls.
package com.obvomex.baselibrary.bottomsheet;

public class BottomSheetModel {
    private String dialogTitle, dialogDescription, positiveButtonText, negativeButtonText;
    private boolean showCrossButton;
    private boolean cancellableOnTouchOutside = true;

    public String getDialogTitle() { return dialogTitle; }
    public void setDialogTitle(String v) { dialogTitle = v; }
    public String getDialogDescription() { return dialogDescription; }
    public void setDialogDescription(String v) { dialogDescription = v; }
    public String getPositiveButtonText() { return positiveButtonText; }
    public void setPositiveButtonText(String v) { positiveButtonText = v; }
    public String getNegativeButtonText() { return negativeButtonText; }
    public void setNegativeButtonText(String v) { negativeButtonText = v; }
    public boolean getShowCrossButton() { return showCrossButton; }
    public void setShowCrossButton(boolean v) { showCrossButton = v; }
    public boolean getCancellableOnTouchOutside() { return cancellableOnTouchOutside; }
    public boolean isCancellableOnTouchOutside() { return cancellableOnTouchOutside; }
    public void setCancellableOnTouchOutside(boolean v) { cancellableOnTouchOutside = v; }
}
