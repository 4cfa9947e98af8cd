/*
 * Binds the fragment_simple_web_view layout to typed view references. Either inflate method builds
 * the view tree and passes its root to bind. bind looks up the single AMSSimpleWebView child and
 * wraps it together with the FrameLayout root. If that child is absent, binding stops with a
 * NullPointerException that names the missing ID.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.webview.AMSSimpleWebView;

public final class FragmentSimpleWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AMSSimpleWebView simpleWebview;

  private FragmentSimpleWebViewBinding(@NonNull FrameLayout rootView,
      @NonNull AMSSimpleWebView simpleWebview) {
    this.rootView = rootView;
    this.simpleWebview = simpleWebview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimpleWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, even when a parent is given, so the parent
    // only supplies layout parameters. Attaching happens separately through addView, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_simple_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleWebViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.simpleWebview;
      AMSSimpleWebView simpleWebview = ViewBindings.findChildViewById(rootView, id);
      if (simpleWebview == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top-level element is not a FrameLayout
      // fails here with a ClassCastException.
      return new FragmentSimpleWebViewBinding((FrameLayout) rootView, simpleWebview);
    }
    // After the break, id still holds the ID being searched for, and getResourceName turns it into
    // a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
