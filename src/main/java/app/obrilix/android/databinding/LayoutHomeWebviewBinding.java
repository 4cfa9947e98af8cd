/*
 * Gives typed access to layout_home_webview, a ConstraintLayout root holding one required
 * AMSWebView child with id home_webview. bind looks up that child, casts the root, and throws a
 * NullPointerException naming home_webview if the child is absent.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.webview.AMSWebView;

public final class LayoutHomeWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AMSWebView homeWebview;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout webParent;

  private LayoutHomeWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AMSWebView homeWebview, @NonNull ConstraintLayout webParent) {
    this.rootView = rootView;
    this.homeWebview = homeWebview;
    this.webParent = webParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the inflated root, not the parent, is returned;
    // attaching, when asked, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeWebviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.home_webview;
      AMSWebView homeWebview = ViewBindings.findChildViewById(rootView, id);
      if (homeWebview == null) {
        break missingId;
      }

      // Reached only after home_webview was found, so a root that is not a ConstraintLayout fails
      // here with ClassCastException rather than the missing-view error.
      ConstraintLayout webParent = (ConstraintLayout) rootView;

      return new LayoutHomeWebviewBinding((ConstraintLayout) rootView, homeWebview, webParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
