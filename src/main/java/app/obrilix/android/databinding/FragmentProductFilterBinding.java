/*
 * Binds the product filter fragment layout to typed fields for its title bar, apply button and two
 * recycler views. The inflate overloads create the layout and pass its root to bind. bind resolves
 * four children in a fixed order and either builds the binding or throws with the resource name of
 * the first absent one. The layout root must be a RelativeLayout.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.button.AMSButtonView;
import com.obvomex.baselibrary.titlebar.AMSTitleBar;

public final class FragmentProductFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AMSTitleBar amsTitleBar;

  @NonNull
  public final AMSButtonView btnApply;

  @NonNull
  public final RecyclerView filterDetailsRecyclerview;

  @NonNull
  public final RecyclerView filterRecyclerView;

  private FragmentProductFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull AMSTitleBar amsTitleBar, @NonNull AMSButtonView btnApply,
      @NonNull RecyclerView filterDetailsRecyclerview, @NonNull RecyclerView filterRecyclerView) {
    this.rootView = rootView;
    this.amsTitleBar = amsTitleBar;
    this.btnApply = btnApply;
    this.filterDetailsRecyclerview = filterDetailsRecyclerview;
    this.filterRecyclerView = filterRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is created without a container's layout params
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only consulted for layout params here; a true attachToParent is honored by the
    // addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_product_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductFilterBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups run in the order title bar, apply button, details list, filter list. Only the first
    // missing one is reported, so restoring it may expose the next.
    missingId: {
      id = R.id.amsTitleBar;
      AMSTitleBar amsTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (amsTitleBar == null) {
        break missingId;
      }

      id = R.id.btnApply;
      AMSButtonView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.filterDetailsRecyclerview;
      RecyclerView filterDetailsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (filterDetailsRecyclerview == null) {
        break missingId;
      }

      id = R.id.filterRecyclerView;
      RecyclerView filterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filterRecyclerView == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout to match getRoot's return type; another root type throws
      // ClassCastException.
      return new FragmentProductFilterBinding((RelativeLayout) rootView, amsTitleBar, btnApply,
          filterDetailsRecyclerview, filterRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
