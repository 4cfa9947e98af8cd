package app.viewmodels;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.obrilix.android.network.ApiData;
import app.obrilix.android.network.models.cart.CouponModelElement;
import app.obrilix.android.network.models.rewards.GetRewardPointList;
import app.obrilix.android.network.models.rewards.RewardPointsDetails;
import app.theme.ShopUtils;

import java.util.ArrayList;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.Pair;

public final class RewardPointsViewModel extends ViewModel {

    /**
     * resetState rebuilds this with identical arguments. Keep the two in sync.
     */
    public RewardPointsDetails rewardPoints = new RewardPointsDetails();

    public final ArrayList<CouponModelElement> rewardHistory = new ArrayList<>();

    public final MutableLiveData historyLiveData = new MutableLiveData();

    public final MutableLiveData rewardsLiveData = new MutableLiveData();

    public final MutableLiveData errorLiveData = new MutableLiveData();

    /** A failed reward or membership request; observers only need the event, not a value. */
    public final MutableLiveData failure = new MutableLiveData();

    /** The latest points response, shared with the screens of the activity. */
    public final MutableLiveData currentPointsResponse = new MutableLiveData();

    public final MutableLiveData successLiveData = new MutableLiveData();

    // The applied coupons' total discount.
    public final MutableLiveData<Float> redeemLiveData = new MutableLiveData<>();

    public final MutableLiveData loadingLiveData = new MutableLiveData();

    public final MutableLiveData pointsTextLiveData = new MutableLiveData();

    // Whether the cart must be fetched again when it is shown.
    public boolean needsReload = false;

    // The id of the cart item whose quantity last changed.
    public final MutableLiveData updatedItemId = new MutableLiveData();

    public final MutableLiveData rewardsListLiveData = new MutableLiveData();

    /** The value the cart's confirm sheet stored last. */
    public final MutableLiveData selectedValueState = new MutableLiveData();

    public final MutableLiveData messageLiveData = new MutableLiveData();

    public final MutableLiveData expiryLiveData = new MutableLiveData();

    public final MutableLiveData balanceLiveData = new MutableLiveData();

    public final MutableLiveData pointsLiveData = new MutableLiveData();

    public final MutableLiveData redeemHistoryLiveData = new MutableLiveData();

    public boolean pointsLoaded = false;

    /** Set to true by the wishlist screen after it stores a new server copy of the wishlist. */
    public final MutableLiveData<Boolean> isWishListChanged = new MutableLiveData<>();

    /** Set to true with isWishListChanged, for screens that only show the wishlist count. */
    public final MutableLiveData<Boolean> isWishListCountChanged = new MutableLiveData<>();

    /** Wishlist updates for the wishlist screen, which marks its items as in the wishlist. */
    public final MutableLiveData<Object> wishlistData = new MutableLiveData<>();

    /** The product list's sort: order, orderby, and whether to push it into the list's filters. */
    public final MutableLiveData<kotlin.Triple<String, String, Boolean>> sortData = new MutableLiveData<>();

    /** A filter chosen for the product list; a non-null value makes the list reload. */
    public final MutableLiveData<Object> filterData = new MutableLiveData<>();

    public RewardPointsViewModel() {
        // Created and discarded without being stored.
        new MutableLiveData();
    }

    public final MutableLiveData getPointsLiveData() {
        return pointsLiveData;
    }

    /**
     * Returns redeemHistoryLiveData, not the historyLiveData field. They are separate objects.
     */
    public final MutableLiveData getHistoryLiveData() {
        return redeemHistoryLiveData;
    }

    public final MutableLiveData getMessageLiveData() {
        return messageLiveData;
    }

    public final MutableLiveData getBalanceLiveData() {
        return balanceLiveData;
    }

    public final MutableLiveData getExpiryLiveData() {
        return expiryLiveData;
    }


    /**
     * setValue must run on the main thread. Use postValue from background work.
     */
    public final void showLoading() {
        loadingLiveData.setValue(Boolean.TRUE);
    }

    public final void hideLoading() {
        loadingLiveData.setValue(Boolean.FALSE);
    }

    public final void showMessage(String message) {
        messageLiveData.setValue(new Pair<>(Boolean.TRUE, message));
    }

    /**
     * Clears the static ShopUtils.themeName, which is shared beyond this ViewModel, along with the
     * local reward state.
     */
    public final void resetState() {
        rewardPoints = new RewardPointsDetails();
        pointsLoaded = false;
        ShopUtils shopUtils = ShopUtils.INSTANCE;
        shopUtils.setThemeName("");
        // Resets the displayed text to "0" so it matches the zeroed rewardPoints.
        pointsTextLiveData.setValue("0");
    }

    /** Posts the reward point list: the money value of the points the customer has now. */
    public final void getRewardsList() {
        ArrayList<GetRewardPointList> list = new ArrayList<>();
        list.add(new GetRewardPointList(rewardPoints.getRewardedPrice()));
        rewardsListLiveData.setValue(list);
    }

    /** The saved profile carries a new balance: the points are read again on next use. */
    public final void applyNewDataForMembership() {
        pointsLoaded = false;
    }

    /** Forgets the applied coupons and their discount. */
    public final void clearCart() {
        rewardHistory.clear();
        errorLiveData.setValue(new ArrayList<CouponModelElement>());
        redeemLiveData.setValue(0f);
    }

    /** Empties the stored cart as well as its coupons. */
    public final void clearCart(Context context) {
        ApiData.Companion.getInstance().emptyCartData(context);
        clearCart();
    }

    public final void loadRewards(Context context) {
        // Runs in viewModelScope, so the work is cancelled when this ViewModel is cleared. The
        // block holds the passed Context until it finishes.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> CartQuantityCoroutineKt.cartQuantity(context, this, continuation));
    }
}
