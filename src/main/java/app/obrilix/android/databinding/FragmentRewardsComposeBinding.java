/*
 * Binds the fragment_rewards_compose layout. An AMSTitleBar, an AMSRedeemRewardsComposeView and a
 * ProgressBar are required children, and the RelativeLayout root is exposed both through getRoot
 * and as rewardsRoot. inflate creates the tree and passes it to bind, which throws an exception
 * naming the first missing id instead of returning a partial binding.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.redeemRewards.AMSRedeemRewardsComposeView;
import com.obvomex.baselibrary.titlebar.AMSTitleBar;

public final class FragmentRewardsComposeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AMSTitleBar amsTitleBar;

    @NonNull
    public final AMSRedeemRewardsComposeView cvRedeemRewards;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * This is the same object as rootView; the two references never differ.
     */
    @NonNull
    public final RelativeLayout rewardsRoot;

    private FragmentRewardsComposeBinding(@NonNull RelativeLayout rootView,
            @NonNull AMSTitleBar amsTitleBar, @NonNull AMSRedeemRewardsComposeView cvRedeemRewards,
            @NonNull ProgressBar progressBar, @NonNull RelativeLayout rewardsRoot) {
        this.rootView = rootView;
        this.amsTitleBar = amsTitleBar;
        this.cvRedeemRewards = cvRedeemRewards;
        this.progressBar = progressBar;
        this.rewardsRoot = rewardsRoot;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRewardsComposeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRewardsComposeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout root rather than the
        // parent, and that root is what gets bound. Attaching is done by hand just below and needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.fragment_rewards_compose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRewardsComposeBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in constructor order; a break leaves id at the failing lookup so the message
        // after the block can name it.
        missingId: {
            id = R.id.amsTitleBar;
            AMSTitleBar amsTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (amsTitleBar == null) {
                break missingId;
            }

            id = R.id.cvRedeemRewards;
            AMSRedeemRewardsComposeView cvRedeemRewards = ViewBindings.findChildViewById(rootView, id);
            if (cvRedeemRewards == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The root is cast rather than looked up, since findChildViewById only searches
            // beneath the root. The cast runs only after the three lookups succeed, and it throws
            // ClassCastException if the root is not a RelativeLayout.
            RelativeLayout rewardsRoot = (RelativeLayout) rootView;

            return new FragmentRewardsComposeBinding((RelativeLayout) rootView, amsTitleBar,
                    cvRedeemRewards, progressBar, rewardsRoot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
