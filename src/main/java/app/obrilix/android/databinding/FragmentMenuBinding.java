/*
 * Binds the views of the fragment_menu layout into one object. inflate builds the view tree and
 * hands its root to bind, which looks up four required children by id in field order. It then
 * returns an instance holding them, or throws naming the first one absent. Callers read the final
 * public fields and show the view returned by getRoot.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.sidemenu.AMSNewSliderMenu;
import com.obvomex.baselibrary.sidemenu.AMSSideMenuView;
import com.obvomex.baselibrary.sidemenu.AMSSubSideMenuView;

public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AMSNewSliderMenu amsNewSideMenu;

  @NonNull
  public final AMSSideMenuView amsSideMenu;

  @NonNull
  public final AMSSubSideMenuView amsSideSubMenu;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater builds no layout params from the root element's layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the parent only supplies layout params. The addView
    // below does the attaching instead, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the missing view.
    int id;
    // A break from this block skips the return and falls through to the error path, with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.amsNewSideMenu;
      AMSNewSliderMenu amsNewSideMenu = ViewBindings.findChildViewById(rootView, id);
      if (amsNewSideMenu == null) {
        break missingId;
      }

      id = R.id.amsSideMenu;
      AMSSideMenuView amsSideMenu = ViewBindings.findChildViewById(rootView, id);
      if (amsSideMenu == null) {
        break missingId;
      }

      id = R.id.amsSideSubMenu;
      AMSSubSideMenuView amsSideSubMenu = ViewBindings.findChildViewById(rootView, id);
      if (amsSideSubMenu == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentMenuBinding((ConstraintLayout) rootView, amsNewSideMenu, amsSideMenu,
          amsSideSubMenu, progressBar);
    }
    // For example, if amsNewSideMenu is found but amsSideMenu is not, id is R.id.amsSideMenu. The
    // message then ends with its full resource name in package:id/amsSideMenu form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FragmentMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AMSNewSliderMenu amsNewSideMenu, @NonNull AMSSideMenuView amsSideMenu,
      @NonNull AMSSubSideMenuView amsSideSubMenu, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.amsNewSideMenu = amsNewSideMenu;
    this.amsSideMenu = amsSideMenu;
    this.amsSideSubMenu = amsSideSubMenu;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
