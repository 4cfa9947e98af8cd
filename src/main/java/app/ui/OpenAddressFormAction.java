/*
 * Opens an address form from AddressFragment: kind 0 opens BillingDetailsFragment and any other
 * kind opens ShippingDetailsFragment. Both forms get the same four flags. Three are copied from
 * the host at click time and is_edit_address is fixed to true, so the form opens in edit mode with
 * the host's current checkout state.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenAddressFormAction implements Function0<kotlin.Unit> {
    public final int kind;
    public final AddressFragment fragment;

    @Override
    public final kotlin.Unit invoke() {
        switch(kind) {
            case 0:
                Fragment fragment = (Fragment)(new BillingDetailsFragment());
                Bundle args = new Bundle();
                args.putBoolean("from_cart_screen", ((OpenAddressFormAction) this).fragment.fromCartScreen);
                args.putBoolean("update_profile_in_checkout", ((OpenAddressFormAction) this).fragment.showAccountSection);
                // The radio_default_selection key is filled from showLoginSection, not from a
                // field of that name.
                args.putBoolean("radio_default_selection", ((OpenAddressFormAction) this).fragment.showLoginSection);
                args.putBoolean("is_edit_address", true);
                // The arguments are attached before the fragment is opened, so they are in place
                // when it is created.
                fragment.setArguments(args);
                ((OpenAddressFormAction) this).fragment.openFragment(fragment);
                return Unit.INSTANCE;
            default:
                Fragment f = (Fragment)(new ShippingDetailsFragment());
                Bundle b = new Bundle();
                b.putBoolean("from_cart_screen", ((OpenAddressFormAction) this).fragment.fromCartScreen);
                b.putBoolean("update_profile_in_checkout", ((OpenAddressFormAction) this).fragment.showAccountSection);
                b.putBoolean("radio_default_selection", ((OpenAddressFormAction) this).fragment.showLoginSection);
                b.putBoolean("is_edit_address", true);
                f.setArguments(b);
                ((OpenAddressFormAction) this).fragment.openFragment(f);
                return Unit.INSTANCE;
        }
    }

    public OpenAddressFormAction(AddressFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
