/*
 * Binds the fragment_my_orders layout, whose RelativeLayout root also serves as orderRoot. inflate
 * builds the tree and hands the root to bind, which resolves eight child views one after another
 * in field order. bind stops at the first absent one and throws a NullPointerException naming its
 * id. If all are present, it returns an instance whose public fields give direct, non-null access
 * to the title bar, image views, progress bar, list, compose view and refresh layout.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.titlebar.AMSTitleBar;

public final class FragmentMyOrdersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AMSTitleBar amsTitleBar;

  @NonNull
  public final ImageView ivNoInternet;

  @NonNull
  public final ImageView ivNoOrder;

  @NonNull
  public final RelativeLayout orderRoot;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlNoOrders;

  @NonNull
  public final RecyclerView rvMyOrders;

  @NonNull
  public final ComposeView shimmerComposeView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public static FragmentMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params derived from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false in this call, so the parent only supplies layout params.
    // The addView below attaches the view, and dereferences parent, when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyOrdersBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the missing view.
    int id;
    // Any break below jumps past the return to the error path. id is assigned before each lookup,
    // so it always names the view just tried.
    missingId: {
      id = R.id.amsTitleBar;
      AMSTitleBar amsTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (amsTitleBar == null) {
        break missingId;
      }

      id = R.id.ivNoInternet;
      ImageView ivNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (ivNoInternet == null) {
        break missingId;
      }

      id = R.id.ivNoOrder;
      ImageView ivNoOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivNoOrder == null) {
        break missingId;
      }

      // orderRoot is the root itself, not a child lookup, so it can't be reported missing and is
      // the same object getRoot returns. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout orderRoot = (RelativeLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlNoOrders;
      RelativeLayout rlNoOrders = ViewBindings.findChildViewById(rootView, id);
      if (rlNoOrders == null) {
        break missingId;
      }

      id = R.id.rvMyOrders;
      RecyclerView rvMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvMyOrders == null) {
        break missingId;
      }

      // The lookup goes by the R.id constant, so this underscore-named id still fills the
      // camel-case shimmerComposeView field.
      id = R.id.shimmer_compose_view;
      ComposeView shimmerComposeView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerComposeView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order;
      // rootView and orderRoot receive the same object.
      return new FragmentMyOrdersBinding((RelativeLayout) rootView, amsTitleBar, ivNoInternet,
          ivNoOrder, orderRoot, progressBar, rlNoOrders, rvMyOrders, shimmerComposeView,
          swipeRefresh);
    }
    // For example, if the first three lookups succeed but rlNoOrders is absent, id is
    // R.id.rlNoOrders and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FragmentMyOrdersBinding(@NonNull RelativeLayout rootView,
      @NonNull AMSTitleBar amsTitleBar, @NonNull ImageView ivNoInternet,
      @NonNull ImageView ivNoOrder, @NonNull RelativeLayout orderRoot,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlNoOrders,
      @NonNull RecyclerView rvMyOrders, @NonNull ComposeView shimmerComposeView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.amsTitleBar = amsTitleBar;
    this.ivNoInternet = ivNoInternet;
    this.ivNoOrder = ivNoOrder;
    this.orderRoot = orderRoot;
    this.progressBar = progressBar;
    this.rlNoOrders = rlNoOrders;
    this.rvMyOrders = rvMyOrders;
    this.shimmerComposeView = shimmerComposeView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
