/*
 * Binds a multi-select popup layout: a RelativeLayout root holding cancel and done buttons, a
 * RecyclerView of options and a SearchView. bind checks btnCancel, btnDone, rvOptions and
 * search_view in that order and aliases the root as multiRoot, so a returned binding has all five
 * public fields set. The first missing child causes a NullPointerException naming its id. The
 * inflate overloads only create the tree and delegate to bind.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

public final class LayoutMultiselectPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnDone;

  /**
   * The same object as the root returned by getRoot, assigned without an id lookup.
   */
  @NonNull
  public final RelativeLayout multiRoot;

  /**
   * Only located here; an adapter and layout manager must be set by whoever uses the binding.
   */
  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final SearchView searchView;

  private LayoutMultiselectPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnDone,
      @NonNull RelativeLayout multiRoot, @NonNull RecyclerView rvOptions,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.multiRoot = multiRoot;
    this.rvOptions = rvOptions;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root has no parent-derived layout params until the caller adds it
   * somewhere.
   */
  @NonNull
  public static LayoutMultiselectPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiselectPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.layout_multiselect_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiselectPopupBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // The root is aliased here with no lookup and no null check, because the root itself is the
      // view in this role.
      RelativeLayout multiRoot = (RelativeLayout) rootView;

      id = R.id.rvOptions;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      // The found view must be an instance of the androidx.appcompat SearchView, not the platform
      // one, or the implicit cast on assignment throws ClassCastException.
      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root cast needs a RelativeLayout.
      return new LayoutMultiselectPopupBinding((RelativeLayout) rootView, btnCancel, btnDone,
          multiRoot, rvOptions, searchView);
    }
    // Turns the failing id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
