package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

/**
 * Typed handles for fragment_default_error, the no-connection screen: its root is defaultRoot, and
 * swipe-to-refresh or a tap on the inner layout retries.
 */
public final class FragmentDefaultErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout defaultRoot;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final ImageView ivEmptyDefault;

  private FragmentDefaultErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout defaultRoot,
      @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull LinearLayout innerLayout,
      @NonNull ImageView ivEmptyDefault) {
    this.rootView = rootView;
    this.defaultRoot = defaultRoot;
    this.swipeRefresh = swipeRefresh;
    this.innerLayout = innerLayout;
    this.ivEmptyDefault = ivEmptyDefault;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDefaultErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDefaultErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_default_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDefaultErrorBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one is named in the error.
    int id;
    missingId: {
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.innerLayout;
      LinearLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.ivEmptyDefault;
      ImageView ivEmptyDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyDefault == null) {
        break missingId;
      }

      RelativeLayout defaultRoot = (RelativeLayout) rootView;
      return new FragmentDefaultErrorBinding((RelativeLayout) rootView, defaultRoot, swipeRefresh, innerLayout, ivEmptyDefault);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
