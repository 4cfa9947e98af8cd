/*
 * Wraps the inflated language fragment layout, a ConstraintLayout root with a title bar and a
 * list, as typed fields. inflate creates the view tree and passes it to bind. bind requires both
 * children and throws naming the first one that is absent.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.titlebar.AMSTitleBar;

public final class FragmentLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AMSTitleBar amsTitleBar;

  @NonNull
  public final RecyclerView rvLanguage;

  private FragmentLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AMSTitleBar amsTitleBar, @NonNull RecyclerView rvLanguage) {
    this.rootView = rootView;
    this.amsTitleBar = amsTitleBar;
    this.rvLanguage = rvLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with false so layout params match that parent without attaching; addView
    // runs only on request. A null parent with attachToParent true fails with
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block with its id kept in id.
    int id;
    missingId: {
      id = R.id.amsTitleBar;
      AMSTitleBar amsTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (amsTitleBar == null) {
        break missingId;
      }

      id = R.id.rvLanguage;
      RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      // The root view is cast only after both children are found. A root view that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new FragmentLanguageBinding((ConstraintLayout) rootView, amsTitleBar, rvLanguage);
    }
    // Example: a missing amsTitleBar stops the block at once, so the message names amsTitleBar
    // even if rvLanguage is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
