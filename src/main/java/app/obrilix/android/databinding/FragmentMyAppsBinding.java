/*
 * Binds the fragment_my_apps layout. inflate creates the view tree, and bind looks up amsMyApp,
 * rlProgressBar and viewStatus in that order. It returns an instance holding them with the
 * RelativeLayout root, or throws for the first id it cannot find.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.myapp.AMSMyAppsView;

public final class FragmentMyAppsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AMSMyAppsView amsMyApp;

  @NonNull
  public final RelativeLayout rlProgressBar;

  @NonNull
  public final View viewStatus;

  @NonNull
  public static FragmentMyAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Attaching is done by the
    // addView below, which requires a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAppsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the missing view.
    int id;
    // Breaking out of this block skips the constructor call, so an instance is built only when all
    // three lookups succeed.
    missingId: {
      id = R.id.amsMyApp;
      AMSMyAppsView amsMyApp = ViewBindings.findChildViewById(rootView, id);
      if (amsMyApp == null) {
        break missingId;
      }

      id = R.id.rlProgressBar;
      RelativeLayout rlProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressBar == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      // viewStatus is typed as plain View, so a view of any class under that id satisfies the
      // lookup.
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      return new FragmentMyAppsBinding((RelativeLayout) rootView, amsMyApp, rlProgressBar,
          viewStatus);
    }
    // Example: with amsMyApp and rlProgressBar found but viewStatus absent, id is R.id.viewStatus
    // and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FragmentMyAppsBinding(@NonNull RelativeLayout rootView,
      @NonNull AMSMyAppsView amsMyApp, @NonNull RelativeLayout rlProgressBar,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.amsMyApp = amsMyApp;
    this.rlProgressBar = rlProgressBar;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
