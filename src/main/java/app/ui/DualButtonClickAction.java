/*
 * Click handler for a two-button bottom sheet, where the captured kind decides what happens. Kinds
 * 0, 2, 3, 4, 7, 10 and 12 dismiss and then report a negative click. Kinds 8 and 13 dismiss and
 * report a positive click. Kinds 1, 5 and 11 report a positive click without dismissing. Kinds 6,
 * 9 and every other value only dismiss. The listener is read from the dialog on each call and
 * skipped when null, so a dialog without a listener still dismisses where its kind says so.
 */
package app.ui;

import ui.BottomSheetCommonFragment2;

import app.obrilix.android.interfaces.BottomSheetDualButtonListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DualButtonClickAction implements Function0 {
    public final int kind;
    public final BottomSheetCommonFragment2 dialog;

    @Override
    public final Object invoke() {
        switch(kind) {
            case 0: {
                // Dismissing comes before the listener call, so the listener runs after the sheet
                // has already been asked to close.
                this.dialog.dismiss();
                BottomSheetDualButtonListener listener = this.dialog.getDualButtonListener();
                if (listener != null) {
                    listener.onNegativeButtonClick();
                }

                return Unit.INSTANCE;
            }
            // The sheet stays open in this case, and closing it is left to the listener.
            case 1: {
                BottomSheetDualButtonListener listener = this.dialog.getDualButtonListener();
                if (listener != null) {
                    listener.onPositiveButtonClick();
                }

                return Unit.INSTANCE;
            }
            case 2: {
                this.dialog.dismiss();
                BottomSheetDualButtonListener listener = this.dialog.getDualButtonListener();
                if (listener != null) {
                    listener.onNegativeButtonClick();
                }

                return Unit.INSTANCE;
            }
            case 3: {
                this.dialog.dismiss();
                BottomSheetDualButtonListener listener = this.dialog.getDualButtonListener();
                if (listener != null) {
                    listener.onNegativeButtonClick();
                }

                return Unit.INSTANCE;
            }
            case 4: {
                this.dialog.dismiss();
                BottomSheetDualButtonListener listener = this.dialog.getDualButtonListener();
                if (listener != null) {
                    listener.onNegativeButtonClick();
                }

                return Unit.INSTANCE;
            }
            case 5: {
                BottomSheetDualButtonListener listener = this.dialog.getDualButtonListener();
                if (listener != null) {
                    listener.onPositiveButtonClick();
                }

                return Unit.INSTANCE;
            }
            // Dismisses only, with no listener callback.
            case 6:
                this.dialog.dismiss();
                return Unit.INSTANCE;
            case 7: {
                this.dialog.dismiss();
                BottomSheetDualButtonListener listener = this.dialog.getDualButtonListener();
                if (listener != null) {
                    listener.onNegativeButtonClick();
                }

                return Unit.INSTANCE;
            }
            case 8: {
                this.dialog.dismiss();
                BottomSheetDualButtonListener listener = this.dialog.getDualButtonListener();
                if (listener != null) {
                    listener.onPositiveButtonClick();
                }

                return Unit.INSTANCE;
            }
            case 9:
                this.dialog.dismiss();
                return Unit.INSTANCE;
            case 10: {
                this.dialog.dismiss();
                BottomSheetDualButtonListener listener = this.dialog.getDualButtonListener();
                if (listener != null) {
                    listener.onNegativeButtonClick();
                }

                return Unit.INSTANCE;
            }
            case 11: {
                BottomSheetDualButtonListener listener = this.dialog.getDualButtonListener();
                if (listener != null) {
                    listener.onPositiveButtonClick();
                }

                return Unit.INSTANCE;
            }
            case 12: {
                this.dialog.dismiss();
                BottomSheetDualButtonListener listener = this.dialog.getDualButtonListener();
                if (listener != null) {
                    listener.onNegativeButtonClick();
                }

                return Unit.INSTANCE;
            }
            case 13: {
                this.dialog.dismiss();
                BottomSheetDualButtonListener listener = this.dialog.getDualButtonListener();
                if (listener != null) {
                    listener.onPositiveButtonClick();
                }

                return Unit.INSTANCE;
            }
            // Catches kind 14 and above and negative kinds; kind 20, for example, only dismisses.
            default:
                this.dialog.dismiss();
                return Unit.INSTANCE;
        }
    }

    public DualButtonClickAction(BottomSheetCommonFragment2 dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }
}
