/*
 * Binds the fragment_appearance layout, a FrameLayout root with a single required appearance view.
 * inflate inflates the layout and hands its root to bind, optionally attaching it to a parent
 * first. bind finds that one child by ID and returns the binding, or throws a NullPointerException
 * naming the ID when the child is absent.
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

import com.obvomex.baselibrary.appearance.AMSAppearanceView;

public final class FragmentAppearanceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AMSAppearanceView amsAppearanceView;

  /**
   * Private, so bind is the only path that creates an instance.
   */
  private FragmentAppearanceBinding(@NonNull FrameLayout rootView,
      @NonNull AMSAppearanceView amsAppearanceView) {
    this.rootView = rootView;
    this.amsAppearanceView = amsAppearanceView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppearanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppearanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attachment is done explicitly below
    // when requested.
    View root = inflater.inflate(R.layout.fragment_appearance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppearanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Holds a single lookup, so a break here can only mean ams_appearance_view was not found under
    // the root.
    missingId: {
      id = R.id.ams_appearance_view;
      AMSAppearanceView amsAppearanceView = ViewBindings.findChildViewById(rootView, id);
      if (amsAppearanceView == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; another root type throws
      // ClassCastException.
      return new FragmentAppearanceBinding((FrameLayout) rootView, amsAppearanceView);
    }
    // Turns the failed ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
