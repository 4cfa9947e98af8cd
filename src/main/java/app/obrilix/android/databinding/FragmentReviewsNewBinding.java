/*
 * Holds typed references into the fragment_reviews_new layout: a title bar, a ComposeView, a
 * ProgressBar and the FrameLayout root. The root is exposed both through getRoot and as
 * newReviewRoot. inflate builds the tree and hands it to bind, which requires all three children
 * and throws an exception naming the first missing id.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.titlebar.AMSTitleBar;

public final class FragmentReviewsNewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AMSTitleBar amsTitleBar;

    /**
     * The ComposeView is only located here; no content is set on it, so the caller must supply the
     * composable before it draws anything.
     */
    @NonNull
    public final ComposeView composeLayout;

    /**
     * This is the same object as rootView, so a change made through either reference affects one
     * view.
     */
    @NonNull
    public final FrameLayout newReviewRoot;

    @NonNull
    public final ProgressBar progressBar;

    private FragmentReviewsNewBinding(@NonNull FrameLayout rootView,
            @NonNull AMSTitleBar amsTitleBar, @NonNull ComposeView composeLayout,
            @NonNull FrameLayout newReviewRoot, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.amsTitleBar = amsTitleBar;
        this.composeLayout = composeLayout;
        this.newReviewRoot = newReviewRoot;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReviewsNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReviewsNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated against the parent but not attached by the inflater, so the layout
        // root, rather than the parent, reaches bind.
        View root = inflater.inflate(R.layout.fragment_reviews_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReviewsNewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.amsTitleBar;
            AMSTitleBar amsTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (amsTitleBar == null) {
                break missingId;
            }

            id = R.id.composeLayout;
            ComposeView composeLayout = ViewBindings.findChildViewById(rootView, id);
            if (composeLayout == null) {
                break missingId;
            }

            // The root is taken by a cast instead of a lookup, because findChildViewById searches
            // only below the root and would not match the root's own id. A root that is not a
            // FrameLayout throws ClassCastException here, before progressBar is checked.
            FrameLayout newReviewRoot = (FrameLayout) rootView;

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            return new FragmentReviewsNewBinding((FrameLayout) rootView, amsTitleBar, composeLayout,
                    newReviewRoot, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
