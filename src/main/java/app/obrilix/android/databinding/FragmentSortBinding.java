/*
 * Binds the fragment_sort layout to a title bar and six pairs of views: for date, menu order,
 * popularity, price, descending price and rating, an arrow ImageView paired with a TextView.
 * inflate builds the tree under a RelativeLayout root and hands it to bind. bind resolves all
 * thirteen child IDs in a fixed order and builds the binding only if every one is found. Otherwise
 * it throws a NullPointerException naming the first ID that failed. Callers get back the root
 * through getRoot plus public final fields that never change after construction.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.titlebar.AMSTitleBar;

/**
 * Holds references that are fixed once bind succeeds. Every field is non-null by construction,
 * because the only constructor is private and is called only after each lookup has returned a
 * view.
 */
public final class FragmentSortBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AMSTitleBar amsTitleBar;

  @NonNull
  public final ImageView imgArrowDate;

  @NonNull
  public final ImageView imgArrowMenuOrder;

  @NonNull
  public final ImageView imgArrowPopularity;

  @NonNull
  public final ImageView imgArrowPrice;

  @NonNull
  public final ImageView imgArrowPriceDesc;

  @NonNull
  public final ImageView imgArrowRating;

  @NonNull
  public final TextView tvSortDate;

  @NonNull
  public final TextView tvSortMenuOrder;

  @NonNull
  public final TextView tvSortPopularity;

  @NonNull
  public final TextView tvSortPrice;

  @NonNull
  public final TextView tvSortPriceDesc;

  @NonNull
  public final TextView tvSortRating;

  private FragmentSortBinding(@NonNull RelativeLayout rootView, @NonNull AMSTitleBar amsTitleBar,
      @NonNull ImageView imgArrowDate, @NonNull ImageView imgArrowMenuOrder,
      @NonNull ImageView imgArrowPopularity, @NonNull ImageView imgArrowPrice,
      @NonNull ImageView imgArrowPriceDesc, @NonNull ImageView imgArrowRating,
      @NonNull TextView tvSortDate, @NonNull TextView tvSortMenuOrder,
      @NonNull TextView tvSortPopularity, @NonNull TextView tvSortPrice,
      @NonNull TextView tvSortPriceDesc, @NonNull TextView tvSortRating) {
    this.rootView = rootView;
    this.amsTitleBar = amsTitleBar;
    this.imgArrowDate = imgArrowDate;
    this.imgArrowMenuOrder = imgArrowMenuOrder;
    this.imgArrowPopularity = imgArrowPopularity;
    this.imgArrowPrice = imgArrowPrice;
    this.imgArrowPriceDesc = imgArrowPriceDesc;
    this.imgArrowRating = imgArrowRating;
    this.tvSortDate = tvSortDate;
    this.tvSortMenuOrder = tvSortMenuOrder;
    this.tvSortPopularity = tvSortPopularity;
    this.tvSortPrice = tvSortPrice;
    this.tvSortPriceDesc = tvSortPriceDesc;
    this.tvSortRating = tvSortRating;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout parameters come from a container and the root is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToParent is false lets the inflater build layout parameters
    // from the parent without adding the view yet. That keeps attaching in one place, the addView
    // call below.
    View root = inflater.inflate(R.layout.fragment_sort, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true; a null parent at that point throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSortBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The lookups run in field order, and each one sets id before searching. The value of id at
      // a break therefore identifies exactly which view was missing. The findChildViewById helper
      // searches the root's children rather than the root itself.
      id = R.id.amsTitleBar;
      AMSTitleBar amsTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (amsTitleBar == null) {
        break missingId;
      }

      id = R.id.img_arrow_date;
      ImageView imgArrowDate = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowDate == null) {
        break missingId;
      }

      id = R.id.img_arrow_menu_order;
      ImageView imgArrowMenuOrder = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowMenuOrder == null) {
        break missingId;
      }

      id = R.id.img_arrow_popularity;
      ImageView imgArrowPopularity = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowPopularity == null) {
        break missingId;
      }

      id = R.id.img_arrow_price;
      ImageView imgArrowPrice = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowPrice == null) {
        break missingId;
      }

      id = R.id.img_arrow_price_desc;
      ImageView imgArrowPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowPriceDesc == null) {
        break missingId;
      }

      id = R.id.img_arrow_rating;
      ImageView imgArrowRating = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowRating == null) {
        break missingId;
      }

      id = R.id.tv_sort_date;
      TextView tvSortDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSortDate == null) {
        break missingId;
      }

      id = R.id.tv_sort_menu_order;
      TextView tvSortMenuOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvSortMenuOrder == null) {
        break missingId;
      }

      id = R.id.tv_sort_popularity;
      TextView tvSortPopularity = ViewBindings.findChildViewById(rootView, id);
      if (tvSortPopularity == null) {
        break missingId;
      }

      id = R.id.tv_sort_price;
      TextView tvSortPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSortPrice == null) {
        break missingId;
      }

      id = R.id.tv_sort_price_desc;
      TextView tvSortPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSortPriceDesc == null) {
        break missingId;
      }

      // This is the last of the thirteen lookups; reaching the constructor below means none of
      // them returned null.
      id = R.id.tv_sort_rating;
      TextView tvSortRating = ViewBindings.findChildViewById(rootView, id);
      if (tvSortRating == null) {
        break missingId;
      }

      // The root cast assumes the layout's top-level element is a RelativeLayout; any other root
      // type fails here with a ClassCastException.
      return new FragmentSortBinding((RelativeLayout) rootView, amsTitleBar, imgArrowDate,
          imgArrowMenuOrder, imgArrowPopularity, imgArrowPrice, imgArrowPriceDesc, imgArrowRating,
          tvSortDate, tvSortMenuOrder, tvSortPopularity, tvSortPrice, tvSortPriceDesc,
          tvSortRating);
    }
    // Reached only through a break. For example, if the title bar and all six arrows are found but
    // tv_sort_date is absent, id still equals R.id.tv_sort_date. The message then names that
    // resource, and the seven views already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
