/*
 * Wraps the inflated gallery fragment layout and gives typed access to its title bar, cancel card
 * and icon, image list, tab strip and pager. An instance comes from inflate, which inflates the
 * layout and then calls bind, or from bind on a view that already holds this layout. bind looks up
 * the children in a fixed order and throws at the first one that is absent, so every field of a
 * returned instance is set.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.obrilix.android.R;

import com.obvomex.baselibrary.titlebar.AMSTitleBar;
import com.google.android.material.tabs.TabLayout;

public final class FragmentGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final AMSTitleBar amsTitleBar;

  @NonNull
  public final CardView cvCancel;

  @NonNull
  public final ImageView ivCancel;

  /**
   * Same FrameLayout object as rootView_ and getRoot(), because bind passes the root view for both
   * arguments; it is never searched for as a child.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvAllProductImages;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentGalleryBinding(@NonNull FrameLayout rootView_, @NonNull AMSTitleBar amsTitleBar,
      @NonNull CardView cvCancel, @NonNull ImageView ivCancel, @NonNull FrameLayout rootView,
      @NonNull RecyclerView rvAllProductImages, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView_ = rootView_;
    this.amsTitleBar = amsTitleBar;
    this.cvCancel = cvCancel;
    this.ivCancel = ivCancel;
    this.rootView = rootView;
    this.rvAllProductImages = rvAllProductImages;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root view, and
    // the root view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build layout params for that parent
    // without attaching the view; attaching happens below only when asked. If attachToParent is
    // true while parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block with its id kept in id.
    int id;
    missingId: {
      id = R.id.amsTitleBar;
      AMSTitleBar amsTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (amsTitleBar == null) {
        break missingId;
      }

      id = R.id.cvCancel;
      CardView cvCancel = ViewBindings.findChildViewById(rootView, id);
      if (cvCancel == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      // The root view is cast here rather than looked up. A root view that is not a FrameLayout
      // throws ClassCastException before the remaining children are checked.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.rvAllProductImages;
      RecyclerView rvAllProductImages = ViewBindings.findChildViewById(rootView, id);
      if (rvAllProductImages == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentGalleryBinding((FrameLayout) rootView, amsTitleBar, cvCancel, ivCancel,
          rootView_, rvAllProductImages, tabLayout, viewPager);
    }
    // Example: if amsTitleBar and cvCancel are found but ivCancel is not, id still holds
    // R.id.ivCancel and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
