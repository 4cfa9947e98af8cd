/*
 * Wraps the inflated compose-language fragment layout, a ConstraintLayout root holding one
 * language view. inflate creates the view tree and hands it to bind. bind returns a binding only
 * if that single child exists, and otherwise throws an exception naming its id.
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

import com.obvomex.baselibrary.language.AMSLanguageView;

public final class FragmentLanguageComposeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AMSLanguageView amsLanguageView;

  private FragmentLanguageComposeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AMSLanguageView amsLanguageView) {
    this.rootView = rootView;
    this.amsLanguageView = amsLanguageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching the view; attaching happens below only
    // when requested. A null parent combined with true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_language_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageComposeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept in id.
    int id;
    missingId: {
      id = R.id.amsLanguageView;
      AMSLanguageView amsLanguageView = ViewBindings.findChildViewById(rootView, id);
      if (amsLanguageView == null) {
        break missingId;
      }

      // The root view is cast after the child lookup. A root view of another type throws
      // ClassCastException here instead of the missing-view exception.
      return new FragmentLanguageComposeBinding((ConstraintLayout) rootView, amsLanguageView);
    }
    // Only one id can reach this point, so the message always names the amsLanguageView resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
