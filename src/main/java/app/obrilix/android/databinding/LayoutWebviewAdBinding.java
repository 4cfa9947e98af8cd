/*
 * Binds the layout_webview_ad layout, a LinearLayout root holding a single WebView. bind requires
 * that WebView to be present and builds the binding; otherwise it throws with the ID's resource
 * name.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

public final class LayoutWebviewAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webAd;

  @NonNull
  public static LayoutWebviewAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebviewAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is done with addView after inflation rather than by the inflater, so bind gets the
    // layout root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_webview_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private LayoutWebviewAdBinding(@NonNull LinearLayout rootView, @NonNull WebView webAd) {
    this.rootView = rootView;
    this.webAd = webAd;
  }

  @NonNull
  public static LayoutWebviewAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.web_ad;
      WebView webAd = ViewBindings.findChildViewById(rootView, id);
      if (webAd == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws a ClassCastException
      // rather than the missing-view error.
      return new LayoutWebviewAdBinding((LinearLayout) rootView, webAd);
    }
    // Only reached when web_ad is not found, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
