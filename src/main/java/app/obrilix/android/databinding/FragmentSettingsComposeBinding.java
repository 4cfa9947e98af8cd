/*
 * Inflates the Compose-based settings layout and exposes its RelativeLayout root plus one settings
 * view found by id. Both inflate overloads end in bind, which is the only caller of the private
 * constructor, so both fields are set whenever an instance exists.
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

import com.obvomex.baselibrary.settings.AMSSettingViewCompose;

public final class FragmentSettingsComposeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AMSSettingViewCompose settingsView;

  @NonNull
  public static FragmentSettingsComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root for bind instead of the
    // parent. Adding to parent is done by hand and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_settings_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  private FragmentSettingsComposeBinding(@NonNull RelativeLayout rootView,
      @NonNull AMSSettingViewCompose settingsView) {
    this.rootView = rootView;
    this.settingsView = settingsView;
  }

  @NonNull
  public static FragmentSettingsComposeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.settingsView;
      AMSSettingViewCompose settingsView = ViewBindings.findChildViewById(rootView, id);
      if (settingsView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new FragmentSettingsComposeBinding((RelativeLayout) rootView, settingsView);
    }
    // Reached only when settingsView is absent, so the message names that id in package:type/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
