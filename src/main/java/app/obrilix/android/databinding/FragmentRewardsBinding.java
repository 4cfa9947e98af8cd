/*
 * Binds the fragment_rewards layout, whose RelativeLayout root holds eleven required children.
 * They are a title bar, a button view, a Material text field and its input layout, two ImageViews,
 * a ProgressBar, a nested RelativeLayout and three TextViews. Both inflate overloads end in bind,
 * which looks up the children in constructor order and returns an instance only when all of them
 * are found; otherwise it throws with the name of the first missing id. The binding only locates
 * views and sets no text, listeners or images, so whoever holds it adds all behaviour.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.button.AMSButtonView;
import com.obvomex.baselibrary.titlebar.AMSTitleBar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentRewardsBinding implements ViewBinding {
    /**
     * Exposed through getRoot; its type is RelativeLayout because bind casts the root to that
     * class at the end.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AMSTitleBar amsTitleBar;

    @NonNull
    public final AMSButtonView btnRedeemRewards;

    /**
     * etCoupon and tilRewards are found by separate ids, not by reaching the edit text through the
     * input layout, so both ids must be present in the layout.
     */
    @NonNull
    public final TextInputEditText etCoupon;

    @NonNull
    public final ImageView ivCouponStatus;

    @NonNull
    public final ImageView ivRewards;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout rlHeader;

    @NonNull
    public final TextInputLayout tilRewards;

    @NonNull
    public final TextView tvCouponStatus;

    @NonNull
    public final TextView tvMinimumPoints;

    @NonNull
    public final TextView tvRewardPoints;

    /**
     * Private; only bind calls it, after every child argument has been checked for null.
     */
    private FragmentRewardsBinding(@NonNull RelativeLayout rootView,
            @NonNull AMSTitleBar amsTitleBar, @NonNull AMSButtonView btnRedeemRewards,
            @NonNull TextInputEditText etCoupon, @NonNull ImageView ivCouponStatus,
            @NonNull ImageView ivRewards, @NonNull ProgressBar progressBar,
            @NonNull RelativeLayout rlHeader, @NonNull TextInputLayout tilRewards,
            @NonNull TextView tvCouponStatus, @NonNull TextView tvMinimumPoints,
            @NonNull TextView tvRewardPoints) {
        this.rootView = rootView;
        this.amsTitleBar = amsTitleBar;
        this.btnRedeemRewards = btnRedeemRewards;
        this.etCoupon = etCoupon;
        this.ivCouponStatus = ivCouponStatus;
        this.ivRewards = ivRewards;
        this.progressBar = progressBar;
        this.rlHeader = rlHeader;
        this.tilRewards = tilRewards;
        this.tvCouponStatus = tvCouponStatus;
        this.tvMinimumPoints = tvMinimumPoints;
        this.tvRewardPoints = tvRewardPoints;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container, and the caller must
        // attach it.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true and the parent is null, the call fails at addView with
     * NullPointerException.
     */
    @NonNull
    public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent and false returns the layout root itself, which bind needs;
        // with true, the inflater would return the parent instead.
        View root = inflater.inflate(R.layout.fragment_rewards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRewardsBinding bind(@NonNull View rootView) {
        int id;
        // Each break jumps past the return to the throw below, with id still holding the id that
        // failed, so one error path serves all eleven lookups.
        missingId: {
            id = R.id.amsTitleBar;
            AMSTitleBar amsTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (amsTitleBar == null) {
                break missingId;
            }

            id = R.id.btnRedeemRewards;
            AMSButtonView btnRedeemRewards = ViewBindings.findChildViewById(rootView, id);
            if (btnRedeemRewards == null) {
                break missingId;
            }

            // If the view found under etCoupon is not a TextInputEditText, this assignment throws
            // ClassCastException rather than the missing-view error.
            id = R.id.etCoupon;
            TextInputEditText etCoupon = ViewBindings.findChildViewById(rootView, id);
            if (etCoupon == null) {
                break missingId;
            }

            id = R.id.ivCouponStatus;
            ImageView ivCouponStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivCouponStatus == null) {
                break missingId;
            }

            id = R.id.ivRewards;
            ImageView ivRewards = ViewBindings.findChildViewById(rootView, id);
            if (ivRewards == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rlHeader;
            RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
            if (rlHeader == null) {
                break missingId;
            }

            // Example: with tilRewards absent, seven lookups succeed first, id is left at
            // R.id.tilRewards, and the exception message carries that id's resource name.
            id = R.id.tilRewards;
            TextInputLayout tilRewards = ViewBindings.findChildViewById(rootView, id);
            if (tilRewards == null) {
                break missingId;
            }

            id = R.id.tvCouponStatus;
            TextView tvCouponStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponStatus == null) {
                break missingId;
            }

            id = R.id.tvMinimumPoints;
            TextView tvMinimumPoints = ViewBindings.findChildViewById(rootView, id);
            if (tvMinimumPoints == null) {
                break missingId;
            }

            id = R.id.tvRewardPoints;
            TextView tvRewardPoints = ViewBindings.findChildViewById(rootView, id);
            if (tvRewardPoints == null) {
                break missingId;
            }

            // The root cast runs only after all lookups pass; a root that is not a RelativeLayout
            // throws ClassCastException.
            return new FragmentRewardsBinding((RelativeLayout) rootView, amsTitleBar,
                    btnRedeemRewards, etCoupon, ivCouponStatus, ivRewards, progressBar, rlHeader,
                    tilRewards, tvCouponStatus, tvMinimumPoints, tvRewardPoints);
        }
        // getResourceName gives the failing id in package:type/entry form; an id unknown to these
        // resources throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
