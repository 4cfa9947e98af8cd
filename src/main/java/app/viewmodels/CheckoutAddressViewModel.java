/*
 * Supplies the checkout address form with billing and shipping field values. Each getter reads
 * from the stored user profile or from the Billing and Shipping objects passed to setBilling and
 * setShipping, and useSavedProfile picks which. Country and state codes become display names by
 * lookup in countries and in the per-address state lists. The country-name getters also refill
 * billingStates or shippingStates, so a state-name getter can match names only after its country
 * getter has run. The LiveData fields are public and no method here writes them.
 */
package app.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.obrilix.android.network.models.countries.CountryDataItem;
import app.obrilix.android.network.models.countries.State;
import app.obrilix.android.network.models.userProfile.Billing;
import app.obrilix.android.network.models.userProfile.Shipping;
import app.obrilix.android.network.models.userProfile.UserProfileData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Lives as an androidx ViewModel. Every getter only reads state, except the two country-name
 * getters, which also replace a state list.
 */
public final class CheckoutAddressViewModel extends ViewModel {

    public final MutableLiveData billingUpdate = new MutableLiveData<>();
    public final MutableLiveData shippingUpdate = new MutableLiveData<>();

    public final MutableLiveData cartUpdate = new MutableLiveData<>();

    public final MutableLiveData<app.obrilix.android.network.Result> saveResult = new MutableLiveData<>();

    public final MutableLiveData countriesResult = new MutableLiveData<>();

    public final MutableLiveData statesResult = new MutableLiveData<>();

    /** Whether the checkout address screen shows the account (sign-up / update profile) section. */
    public final MutableLiveData<Boolean> showAccountSection = new MutableLiveData<>();

    /** Outcome of a checkout save: success carries true, error a message, failure no detail. */
    public final MutableLiveData<Boolean> success = new MutableLiveData<>();

    public final MutableLiveData<String> error = new MutableLiveData<>();

    public final MutableLiveData<Object> failure = new MutableLiveData<>();

    /**
     * When true, every getter reads userProfile's billing or shipping and ignores the billing and
     * shipping fields; when false, the reverse. It starts false, so values from setBilling and
     * setShipping are used until it is set.
     */
    public boolean useSavedProfile = false;

    /**
     * Read only while useSavedProfile is true. If it, or its billing or shipping part, is null,
     * the getters return the empty string instead of throwing.
     */
    public UserProfileData userProfile;

    /**
     * Raw list that the country getters cast element by element to CountryDataItem, so it must
     * hold only those. While it is empty, both country-name getters return the empty string and
     * leave the state lists as they are.
     */
    public ArrayList countries = new ArrayList<>();

    /**
     * State items for the billing country. It is replaced by getBillingCountryName and read by
     * getBillingStateName; while it is empty, the state getter returns the stored state code
     * unchanged.
     */
    public ArrayList billingStates = new ArrayList<>();

    /**
     * Same role as billingStates, for the shipping country, filled by getShippingCountryName.
     */
    public ArrayList shippingStates = new ArrayList<>();

    /**
     * Used by the billing getters only while useSavedProfile is false.
     */
    public Billing billing;

    /**
     * Used by the shipping getters only while useSavedProfile is false.
     */
    public Shipping shipping;

    public CheckoutAddressViewModel() {
        // Created and discarded without being stored.
        new MutableLiveData<>();
        new MutableLiveData<>();
    }

    /**
     * Stores the reference and posts nothing to billingUpdate, so the form sees the change only
     * when the getters are called again.
     */
    public final void setBilling(Billing billingValue) {
        this.billing = billingValue;
    }

    public final void setShipping(Shipping shippingValue) {
        this.shipping = shippingValue;
    }

    public final String getBillingAddressLine1() {
        // A missing profile, a missing profile billing, or a null billing field all fall through
        // to the empty string. A null address line on an existing object is returned as is.
        if (this.useSavedProfile) {
            Billing billing = null;
            UserProfileData userProfile = this.userProfile;
            if (userProfile != null) {
                billing = userProfile.getBilling();
            }
            if (billing != null) {
                return billing.getAddress_1();
            }
        } else {
            Billing billing2 = this.billing;
            if (billing2 != null) {
                return billing2.getAddress_1();
            }
        }
        return "";
    }

    /**
     * Same source choice and fallback as getBillingAddressLine1, for the second address line.
     */
    public final String getBillingAddressLine2() {
        if (this.useSavedProfile) {
            Billing billing = null;
            UserProfileData userProfile = this.userProfile;
            if (userProfile != null) {
                billing = userProfile.getBilling();
            }
            if (billing != null) {
                return billing.getAddress_2();
            }
        } else {
            Billing billing2 = this.billing;
            if (billing2 != null) {
                return billing2.getAddress_2();
            }
        }
        return "";
    }

    public final String getBillingCompany() {
        if (this.useSavedProfile) {
            String str = null;
            UserProfileData userProfile = this.userProfile;
            Billing billing = userProfile != null ? userProfile.getBilling() : null;
            if (billing != null) {
                str = billing.getCompany();
            }
            // This getter also maps a null company value to the empty string, so an existing
            // billing object with no company gives "" rather than null.
            if (str != null) {
                return str;
            }
        } else {
            String str2 = null;
            Billing billing2 = this.billing;
            if (billing2 != null) {
                str2 = billing2.getCompany();
            }
            if (str2 != null) {
                return str2;
            }
        }
        return "";
    }

    /**
     * Turns the billing country code into its display name and, as a side effect, loads that
     * country's states into billingStates. Example: country "us" with state "NY", and countries
     * holding an item coded "US", returns that item's name and sets billingStates to its states.
     */
    public final String getBillingCountryName() {
        String countryName = "";
        String country = "";
        // state starts as the same empty string, so with no billing object the states step is
        // skipped.
        String state = country;
        if (this.useSavedProfile) {
            UserProfileData userProfile = this.userProfile;
            Billing billing = userProfile != null ? userProfile.getBilling() : null;
            if (billing != null) {
                String country2 = billing.getCountry();
                state = billing.getState();
                country = country2;
            }
        } else {
            Billing billing2 = this.billing;
            if (billing2 != null) {
                String country3 = billing2.getCountry();
                state = billing2.getState();
                country = country3;
            }
        }
        // Matching ignores case through Kotlin's equals with ignoreCase true. Every matching item
        // is collected, but only the first is used.
        Iterable countryItems = this.countries;
        Collection matches = new ArrayList();
        for (Object element : countryItems) {
            CountryDataItem it = (CountryDataItem) element;
            if (kotlin.text.StringsKt.equals(it.getCode(), country, true)) {
                matches.add(element);
            }
        }
        List filteredList = (List) matches;
        if (!filteredList.isEmpty()) {
            countryName = ((CountryDataItem) kotlin.collections.CollectionsKt.first(filteredList)).getName();
            // States are replaced only when the address has a state. With an empty state the
            // previous billingStates list stays, which may belong to an earlier country.
            if (state.length() > 0) {
                this.billingStates = ((CountryDataItem) kotlin.collections.CollectionsKt.first(filteredList)).getStates();
            }

        }
        // Empty string when no country item matches, including while countries is still empty.
        return countryName;
    }

    public final String getBillingEmail() {
        if (this.useSavedProfile) {
            UserProfileData userProfile = this.userProfile;
            Billing billing = userProfile != null ? userProfile.getBilling() : null;
            if (billing != null) {
                return billing.getEmail();
            }
        } else {
            Billing billing2 = this.billing;
            if (billing2 != null) {
                return billing2.getEmail();
            }
        }
        return "";
    }

    public final String getBillingPhone() {
        if (this.useSavedProfile) {
            UserProfileData userProfile = this.userProfile;
            Billing billing = userProfile != null ? userProfile.getBilling() : null;
            if (billing != null) {
                return billing.getPhone();
            }
        } else {
            Billing billing2 = this.billing;
            if (billing2 != null) {
                return billing2.getPhone();
            }
        }
        return "";
    }

    public final String getBillingPostcode() {
        if (this.useSavedProfile) {
            UserProfileData userProfile = this.userProfile;
            Billing billing = userProfile != null ? userProfile.getBilling() : null;
            if (billing != null) {
                return billing.getPostcode();
            }
        } else {
            Billing billing2 = this.billing;
            if (billing2 != null) {
                return billing2.getPostcode();
            }
        }
        return "";
    }

    /**
     * Looks the billing state code up in billingStates, so getBillingCountryName should run first
     * for the list to belong to the current country. Example: code "ca" and a State coded "CA"
     * give that State's name; a code with no match comes back unchanged.
     */
    public final String getBillingStateName() {
        String state = "";
        if (this.useSavedProfile) {
            UserProfileData userProfile = this.userProfile;
            Billing billing = userProfile != null ? userProfile.getBilling() : null;
            if (billing != null) {
                state = billing.getState();
            }
        } else {
            Billing billing2 = this.billing;
            if (billing2 != null) {
                state = billing2.getState();
            }
        }
        // With no state list loaded, the raw code is the only text available.
        if (this.billingStates.isEmpty()) {
            return state;
        }
        String stateCode = state;
        Iterable stateItems = this.billingStates;
        Collection matches = new ArrayList();
        for (Object element : stateItems) {
            State it = (State) element;
            if (kotlin.text.StringsKt.equals(it.getCode(), stateCode, true)) {
                matches.add(element);
            }
        }
        List filteredList = (List) matches;
        // Falls back to the raw code when nothing matches; when codes repeat, the first match
        // wins.
        return (filteredList.isEmpty() ? state : ((State) kotlin.collections.CollectionsKt.first(filteredList)).getName());
    }

    public final String getBillingCity() {
        if (this.useSavedProfile) {
            UserProfileData userProfile = this.userProfile;
            Billing billing = userProfile != null ? userProfile.getBilling() : null;
            if (billing != null) {
                return billing.getCity();
            }
        } else {
            Billing billing2 = this.billing;
            if (billing2 != null) {
                return billing2.getCity();
            }
        }
        return "";
    }

    public final String getBillingFirstName() {
        if (this.useSavedProfile) {
            UserProfileData userProfile = this.userProfile;
            Billing billing = userProfile != null ? userProfile.getBilling() : null;
            if (billing != null) {
                return billing.getFirst_name();
            }
        } else {
            Billing billing2 = this.billing;
            if (billing2 != null) {
                return billing2.getFirst_name();
            }
        }
        return "";
    }

    /**
     * The shipping getters mirror the billing ones. They read userProfile's shipping when
     * useSavedProfile is true and the shipping field otherwise.
     */
    public final String getShippingFirstName() {
        if (this.useSavedProfile) {
            UserProfileData userProfile = this.userProfile;
            Shipping shipping2 = userProfile != null ? userProfile.getShipping() : null;
            if (shipping2 != null) {
                return shipping2.getFirst_name();
            }
        } else {
            Shipping shipping3 = this.shipping;
            if (shipping3 != null) {
                return shipping3.getFirst_name();
            }
        }
        return "";
    }


    public final String getBillingLastName() {
        if (this.useSavedProfile) {
            UserProfileData userProfile = this.userProfile;
            Billing billing = userProfile != null ? userProfile.getBilling() : null;
            if (billing != null) {
                return billing.getLast_name();
            }
        } else {
            Billing billing2 = this.billing;
            if (billing2 != null) {
                return billing2.getLast_name();
            }
        }
        return "";
    }

    public final String getShippingLastName() {
        if (this.useSavedProfile) {
            UserProfileData userProfile = this.userProfile;
            Shipping shipping2 = userProfile != null ? userProfile.getShipping() : null;
            if (shipping2 != null) {
                return shipping2.getLast_name();
            }
        } else {
            Shipping shipping3 = this.shipping;
            if (shipping3 != null) {
                return shipping3.getLast_name();
            }
        }
        return "";
    }

    public final String getShippingAddressLine1() {
        if (this.useSavedProfile) {
            UserProfileData userProfile = this.userProfile;
            Shipping shipping2 = userProfile != null ? userProfile.getShipping() : null;
            if (shipping2 != null) {
                return shipping2.getAddress_1();
            }
        } else {
            Shipping shipping3 = this.shipping;
            if (shipping3 != null) {
                return shipping3.getAddress_1();
            }
        }
        return "";
    }

    public final String getShippingAddressLine2() {
        if (this.useSavedProfile) {
            UserProfileData userProfile = this.userProfile;
            Shipping shipping2 = userProfile != null ? userProfile.getShipping() : null;
            if (shipping2 != null) {
                return shipping2.getAddress_2();
            }
        } else {
            Shipping shipping3 = this.shipping;
            if (shipping3 != null) {
                return shipping3.getAddress_2();
            }
        }
        return "";
    }

    /**
     * Unlike getBillingCompany, a null company on an existing shipping object is returned as is,
     * not turned into the empty string.
     */
    public final String getShippingCompany() {
        if (this.useSavedProfile) {
            UserProfileData userProfile = this.userProfile;
            Shipping shipping2 = userProfile != null ? userProfile.getShipping() : null;
            if (shipping2 != null) {
                return shipping2.getCompany();
            }
        } else {
            Shipping shipping3 = this.shipping;
            if (shipping3 != null) {
                return shipping3.getCompany();
            }
        }
        return "";
    }

    /**
     * Same lookup as getBillingCountryName against the shared countries list, but it refills
     * shippingStates and leaves billingStates untouched.
     */
    public final String getShippingCountryName() {
        String countryName = "";
        String country = "";
        String state = country;
        if (this.useSavedProfile) {
            UserProfileData userProfile = this.userProfile;
            Shipping shipping2 = userProfile != null ? userProfile.getShipping() : null;
            if (shipping2 != null) {
                String country2 = shipping2.getCountry();
                state = shipping2.getState();
                country = country2;
            }
        } else {
            Shipping shipping3 = this.shipping;
            if (shipping3 != null) {
                String country3 = shipping3.getCountry();
                state = shipping3.getState();
                country = country3;
            }
        }
        Iterable countryItems = this.countries;
        Collection matches = new ArrayList();
        for (Object element : countryItems) {
            CountryDataItem it = (CountryDataItem) element;
            if (kotlin.text.StringsKt.equals(it.getCode(), country, true)) {
                matches.add(element);
            }
        }
        List filteredList = (List) matches;
        if (!filteredList.isEmpty()) {
            countryName = ((CountryDataItem) kotlin.collections.CollectionsKt.first(filteredList)).getName();
            // An empty shipping state keeps the earlier shippingStates list.
            if (state.length() > 0) {
                this.shippingStates = ((CountryDataItem) kotlin.collections.CollectionsKt.first(filteredList)).getStates();
            }
        }
        return countryName;
    }

    public final String getShippingPostcode() {
        if (this.useSavedProfile) {
            UserProfileData userProfile = this.userProfile;
            Shipping shipping2 = userProfile != null ? userProfile.getShipping() : null;
            if (shipping2 != null) {
                return shipping2.getPostcode();
            }
        } else {
            Shipping shipping3 = this.shipping;
            if (shipping3 != null) {
                return shipping3.getPostcode();
            }
        }
        return "";
    }

    /**
     * Relies on shippingStates as last set by getShippingCountryName; while that list is empty,
     * the stored code is returned.
     */
    public final String getShippingStateName() {
        String state = "";
        if (this.useSavedProfile) {
            UserProfileData userProfile = this.userProfile;
            Shipping shipping2 = userProfile != null ? userProfile.getShipping() : null;
            if (shipping2 != null) {
                state = shipping2.getState();
            }
        } else {
            Shipping shipping3 = this.shipping;
            if (shipping3 != null) {
                state = shipping3.getState();
            }
        }
        if (this.shippingStates.isEmpty()) {
            return state;
        }
        String stateCode = state;
        Iterable stateItems = this.shippingStates;
        Collection matches = new ArrayList();
        for (Object element : stateItems) {
            State it = (State) element;
            if (kotlin.text.StringsKt.equals(it.getCode(), stateCode, true)) {
                matches.add(element);
            }
        }
        List filteredList = (List) matches;
        // Raw code when no State matches, otherwise the first match's name.
        return (filteredList.isEmpty() ? state : ((State) kotlin.collections.CollectionsKt.first(filteredList)).getName());
    }

    /**
     * Empty string when the chosen shipping source is missing.
     */
    public final String getShippingCity() {
        if (this.useSavedProfile) {
            UserProfileData userProfile = this.userProfile;
            Shipping shipping2 = userProfile != null ? userProfile.getShipping() : null;
            if (shipping2 != null) {
                return shipping2.getCity();
            }
        } else {
            Shipping shipping3 = this.shipping;
            if (shipping3 != null) {
                return shipping3.getCity();
            }
        }
        return "";
    }


}
