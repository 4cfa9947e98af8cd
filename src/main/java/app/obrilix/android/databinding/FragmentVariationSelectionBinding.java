/*
 * Binds the fragment_variation_selection layout to its title bar and its RecyclerView of
 * variations, held under a FrameLayout root. inflate builds the view tree and delegates to bind.
 * bind looks up the two children in order and constructs the binding only when both exist.
 * Otherwise it throws a NullPointerException naming whichever ID failed first.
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

public final class FragmentVariationSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AMSTitleBar amsTitleBar;

  @NonNull
  public final RecyclerView rvVariations;

  private FragmentVariationSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull AMSTitleBar amsTitleBar, @NonNull RecyclerView rvVariations) {
    this.rootView = rootView;
    this.amsTitleBar = amsTitleBar;
    this.rvVariations = rvVariations;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVariationSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVariationSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_variation_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVariationSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The title bar is looked up first. If it and rv_variations are both absent, only
      // amsTitleBar is reported, because the search stops at the first miss.
      id = R.id.amsTitleBar;
      AMSTitleBar amsTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (amsTitleBar == null) {
        break missingId;
      }

      id = R.id.rv_variations;
      RecyclerView rvVariations = ViewBindings.findChildViewById(rootView, id);
      if (rvVariations == null) {
        break missingId;
      }

      return new FragmentVariationSelectionBinding((FrameLayout) rootView, amsTitleBar,
          rvVariations);
    }
    // id still holds the failing ID. For example, when the title bar is found but the list is not,
    // it equals R.id.rv_variations and that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
