/*
 * Inflates the settings layout and holds typed references to its root ConstraintLayout and four
 * child views. One of those children, the bottom sheet, is wrapped in its own nested binding. Both
 * inflate overloads lead to bind. bind looks up each view by id and calls the private constructor
 * only when every lookup succeeds, so all fields of a built instance are non-null. If a view is
 * absent, binding stops with a NullPointerException that names the first missing id.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.settings.AMSSettingView;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AMSSettingView amsSettingView;

  /**
   * Holds a binding for the layout found under the bottomSheet id rather than a raw view. Its own
   * children are resolved by DeleteAccountDialogBinding.bind while this binding is being built.
   */
  @NonNull
  public final DeleteAccountDialogBinding bottomSheet;

  @NonNull
  public final ImageView imgEmptySettings;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so inflate returns the layout's own
    // root, which is what bind expects; parent still supplies layout params. Attaching is done by
    // hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AMSSettingView amsSettingView, @NonNull DeleteAccountDialogBinding bottomSheet,
      @NonNull ImageView imgEmptySettings, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.amsSettingView = amsSettingView;
    this.bottomSheet = bottomSheet;
    this.imgEmptySettings = imgEmptySettings;
    this.progressBar = progressBar;
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the view that failed. For
      // example, a layout that has everything except progressBar reaches the fourth lookup and
      // reports progressBar.
      id = R.id.amsSettingView;
      AMSSettingView amsSettingView = ViewBindings.findChildViewById(rootView, id);
      if (amsSettingView == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      DeleteAccountDialogBinding bottomSheetBinding = DeleteAccountDialogBinding.bind(bottomSheet);

      id = R.id.imgEmptySettings;
      ImageView imgEmptySettings = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptySettings == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, as happens when
      // a view from another layout is passed in.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, amsSettingView,
          bottomSheetBinding, imgEmptySettings, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
