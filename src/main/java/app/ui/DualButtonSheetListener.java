/*
 * Handles the two buttons of a confirmation bottom sheet for a cart item. The positive button
 * closes the sheet, removes the item at the stored position, calls showEmptyCart(false) when
 * nothing is left, and then pushes the stored value into the cart view model. The negative button
 * only closes the sheet.
 */
package app.ui;

import com.obvomex.baselibrary.bottomsheet.BottomSheetCommonFragment;
import com.obvomex.baselibrary.bottomsheet.BottomSheetDualButtonListener;

import java.util.Collection;

public final class DualButtonSheetListener implements BottomSheetDualButtonListener {

    public final BottomSheetCommonFragment sheet;
    public final CartFragment fragment;
    public final int position;
    public final long selectedValue;

    public DualButtonSheetListener(
            BottomSheetCommonFragment sheet,
            CartFragment fragment,
            int position,
            long selectedValue
    ) {
        this.sheet = sheet;
        this.fragment = fragment;
        this.position = position;
        this.selectedValue = selectedValue;
    }

    @Override
    public final void onPositiveButtonClick() {
        sheet.dismiss();

        // Removal runs before the emptiness check, so the check sees the list without this item.
        fragment.removeCartItem(position);

        Collection products = fragment.getCartProducts();
        // A null product collection is treated the same as an empty one.
        if (products == null || products.isEmpty()) {
            fragment.showEmptyCart(false);
        }

        // Runs last, after the list and the empty-cart state are settled.
        fragment.getCartViewModel().selectedValueState.setValue(selectedValue);
    }

    @Override
    public final void onNegativeButtonClick() {
        sheet.dismiss();
    }
}
