/*
 * Binds the fragment_search layout, which requires a RecyclerView and a title bar beneath a
 * FrameLayout root; that root is also exposed as searchRoot. inflate and bind follow the same path
 * as the other bindings: lookups run in constructor order, and a NullPointerException names the
 * first missing id.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.titlebar.AMSTitleBar;

public final class FragmentSearchBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView rvSearch;

    /**
     * This is the same object as rootView.
     */
    @NonNull
    public final FrameLayout searchRoot;

    @NonNull
    public final AMSTitleBar titleBarPosts;

    private FragmentSearchBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvSearch,
            @NonNull FrameLayout searchRoot, @NonNull AMSTitleBar titleBarPosts) {
        this.rootView = rootView;
        this.rvSearch = rvSearch;
        this.searchRoot = searchRoot;
        this.titleBarPosts = titleBarPosts;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is not attached by the inflater, so bind receives the layout root; the manual
        // addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rvSearch;
            RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
            if (rvSearch == null) {
                break missingId;
            }

            // The root is taken by a cast because child lookups never match the root itself. The
            // cast sits between the two lookups, so a root that is not a FrameLayout throws
            // ClassCastException even when titleBarPosts is missing.
            FrameLayout searchRoot = (FrameLayout) rootView;

            id = R.id.titleBarPosts;
            AMSTitleBar titleBarPosts = ViewBindings.findChildViewById(rootView, id);
            if (titleBarPosts == null) {
                break missingId;
            }

            return new FragmentSearchBinding((FrameLayout) rootView, rvSearch, searchRoot,
                    titleBarPosts);
        }
        // Reached only through a break, with id holding the failing lookup, either R.id.rvSearch
        // or R.id.titleBarPosts.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
