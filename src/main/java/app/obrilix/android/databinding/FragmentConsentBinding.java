/*
 * Wraps the consent screen's inflated layout in an object with one typed field per required child:
 * an AMSConsentComposeView, a background ImageView and a RelativeLayout, under a FrameLayout root.
 * Both inflate overloads build the view tree and pass it to bind. A caller can also call bind
 * directly on a tree inflated elsewhere. bind resolves the three children in a fixed order and
 * either builds the object or throws, naming the first ID it could not find.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.consentview.AMSConsentComposeView;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and
 * assigned once, so a binding always points at the same views it was built with.
 */
public final class FragmentConsentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AMSConsentComposeView consentView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final RelativeLayout rlBackgroundOpacity;

  private FragmentConsentBinding(@NonNull FrameLayout rootView,
      @NonNull AMSConsentComposeView consentView, @NonNull ImageView ivBackground,
      @NonNull RelativeLayout rlBackgroundOpacity) {
    this.rootView = rootView;
    this.consentView = consentView;
    this.ivBackground = ivBackground;
    this.rlBackgroundOpacity = rlBackgroundOpacity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so a non-null parent only supplies layout
    // parameters. Attaching is done by hand below, which means attachToParent true needs a
    // non-null parent or addView fails.
    View root = inflater.inflate(R.layout.fragment_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A break out of this labelled block skips the return and falls through to the throw, with id
    // still holding the ID that was just tried.
    missingId: {
      id = R.id.consent_view;
      AMSConsentComposeView consentView = ViewBindings.findChildViewById(rootView, id);
      if (consentView == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.rl_background_opacity;
      RelativeLayout rlBackgroundOpacity = ViewBindings.findChildViewById(rootView, id);
      if (rlBackgroundOpacity == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed. A root that is not a FrameLayout
      // raises ClassCastException here, not the missing-view error.
      return new FragmentConsentBinding((FrameLayout) rootView, consentView, ivBackground,
          rlBackgroundOpacity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
