/*
 * Routes the result of a billing check to one of several fragments and either starts an order,
 * redirects the user, or reports failure. The class is a one-argument function that takes a pair:
 * its first element is a Boolean flag and its second is the payload that an order needs. For kinds
 * 0, 2 and other values, a true flag plus checkProfile leads to the stored billing profile, which
 * must have a postcode and a phone before an order coroutine is launched. Kind 1 hands the whole
 * decision to PurchaseValidationCoroutine instead.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import androidx.room.h_2
import app.obrilix.android.network.ApiData
import base.BaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// kind selects the hosting fragment: 0 home, 1 product details, 2 product list, otherwise wish list
class BillingCheckHandler(
    private val kind: Int,
    private val target: BaseFragment<*, *, *>,
    private val value: String,
    private val onFailure: Function1<*, *>,
    private val checkProfile: Boolean,
) : Function1<Pair<*, *>, Unit> {

    /**
     * Fixes kind to 1, so the product details branch is always taken. The callback is stored as
     * onFailure and cast back to h_2 in that branch.
     */
    constructor(
        fragment: ProductDetailsFragment,
        checkProfile: Boolean,
        value: String,
        callback: h_2,
    ) : this(1, fragment, value, callback, checkProfile)

    /**
     * The first element of pricePair must be a Boolean, or the cast throws ClassCastException. The
     * second element is only checked for null and is passed on to the order code.
     */
    override fun invoke(pricePair: Pair<*, *>) {
        when (kind) {
            0 -> {
                if (pricePair.first as Boolean) {
                    val fragment = target as ProductDetailsFragment
                    // When checkProfile is false, the profile is never read and the user is sent
                    // to LoginFragment instead.
                    if (checkProfile) {
                        val profileData = ApiData.getInstance().getUserProfileData(fragment.requireContext())
                        val billing = profileData?.billing
                        if (billing != null) {
                            // Both postcode and phone are required before an order can be placed
                            val postCode = billing.postcode
                            if (!postCode.isNullOrEmpty()) {
                                val phone = billing.phone
                                if (!phone.isNullOrEmpty()) {
                                    // With a valid postcode and phone but a null second element,
                                    // nothing is launched and the method still returns, so neither
                                    // the address screen nor the login screen opens.
                                    if (pricePair.second != null) {
                                        CoroutineScope(Dispatchers.Main).launch(block = IapOrderCoroutine(fragment, value, pricePair, null))
                                    }
                                    return
                                }
                            }
                            // This line is reached when the postcode or the phone is null or
                            // empty. For example, postcode "" with phone "123" fails the check and
                            // opens AddressFragment.
                            CoroutineScope(Dispatchers.Main).launch { fragment.openFragment(AddressFragment()) }
                        } else {
                            CoroutineScope(Dispatchers.Main).launch { fragment.openFragment(AddressFragment()) }
                        }
                    } else {
                        CoroutineScope(Dispatchers.Main).launch { fragment.openFragment(LoginFragment()) }
                    }
                } else {
                    // In this branch, onFailure is cast to a (Boolean) -> Any? function, while
                    // branches 2 and else cast it to h_2. Both casts are unchecked, so a callback
                    // of the wrong type fails only when it is invoked.
                    CoroutineScope(Dispatchers.Main).launch { (onFailure as (Boolean) -> Any?).invoke(false) }
                }
            }

            // Neither the flag nor the profile is inspected here. The whole pair and checkProfile
            // go to PurchaseValidationCoroutine, which runs on the fragment's lifecycleScope and
            // is cancelled when that lifecycle is destroyed, unlike the fresh Main scopes used by
            // the other branches.
            1 -> {
                val productDetailsFragment = target as ProductDetailsFragment
                val scope = productDetailsFragment.lifecycleScope
                val callback = onFailure as h_2
                scope.launch(block = PurchaseValidationCoroutine(pricePair, checkProfile, productDetailsFragment, value, callback, null))
            }

            2 -> {
                if (pricePair.first as Boolean) {
                    val composeFragment = target as ProductListComposeFragment
                    if (checkProfile) {
                        val profileData = ApiData.getInstance().getUserProfileData(composeFragment.requireContext())
                        val billing = profileData?.billing
                        if (billing != null) {
                            val postCode = billing.postcode
                            if (!postCode.isNullOrEmpty()) {
                                val phone = billing.phone
                                if (!phone.isNullOrEmpty()) {
                                    if (pricePair.second != null) {
                                        // orderId is assigned synchronously before the launch, so
                                        // it is already set when IapOrderSubmitter starts.
                                        composeFragment.orderId = value
                                        CoroutineScope(Dispatchers.Main).launch(block = IapOrderSubmitter(composeFragment, value, pricePair, null))
                                    }
                                    return
                                }
                            }
                            CoroutineScope(Dispatchers.Main).launch { composeFragment.openFragment(AddressFragment()) }
                        } else {
                            CoroutineScope(Dispatchers.Main).launch { composeFragment.openFragment(AddressFragment()) }
                        }
                    } else {
                        CoroutineScope(Dispatchers.Main).launch {
                            // Only branch 2 and the else branch reset loginViewModel before
                            // opening LoginFragment. Branch 0 opens it directly.
                            composeFragment.loginViewModel.reset()
                            composeFragment.openFragment(LoginFragment())
                        }
                    }
                } else {
                    CoroutineScope(Dispatchers.Main).launch { (onFailure as h_2).invoke(false) }
                }
            }

            else -> {
                // Any kind other than 0, 1 or 2, such as 3 or -1, lands here and casts target to
                // WishListFragment.
                if (pricePair.first as Boolean) {
                    val wishListFragment = target as WishListFragment
                    if (checkProfile) {
                        val profileData = ApiData.getInstance().getUserProfileData(wishListFragment.requireContext())
                        val billing = profileData?.billing
                        if (billing != null) {
                            val postCode = billing.postcode
                            if (!postCode.isNullOrEmpty()) {
                                val phone = billing.phone
                                if (!phone.isNullOrEmpty()) {
                                    if (pricePair.second != null) {
                                        // purchaseProductId is stored before SavePaymentWithValue
                                        // runs, as with orderId in the product list branch.
                                        wishListFragment.purchaseProductId = value
                                        // The SavePaymentWithValue object is built and save() is
                                        // called inside the main-thread coroutine, not at the time
                                        // invoke runs.
                                        CoroutineScope(Dispatchers.Main).launch { SavePaymentWithValue(wishListFragment, value, pricePair).save() }
                                    }
                                    return
                                }
                            }
                            CoroutineScope(Dispatchers.Main).launch { wishListFragment.openFragment(AddressFragment()) }
                        } else {
                            CoroutineScope(Dispatchers.Main).launch { wishListFragment.openFragment(AddressFragment()) }
                        }
                    } else {
                        CoroutineScope(Dispatchers.Main).launch {
                            wishListFragment.loginViewModel.reset()
                            wishListFragment.openFragment(LoginFragment())
                        }
                    }
                } else {
                    CoroutineScope(Dispatchers.Main).launch { (onFailure as h_2).invoke(false) }
                }
            }
        }
    }
}
