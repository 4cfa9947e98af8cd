/*
 * Declares the abstract data binding for the menu_search_list layout, exposing a RelativeLayout,
 * two image views, and a text view. The inflate and bind overloads without a component fetch
 * DataBindingUtil's default component and pass it on. The overloads that take a component hand the
 * layout ID to ViewDataBinding, which creates the concrete binding instance. The constructor is
 * for that concrete subclass and forwards the binding component, root, and local field count to
 * ViewDataBinding.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.obrilix.android.R;

public abstract class MenuSearchListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout gridViewItems;

  @NonNull
  public final ImageView ivSearchEnd;

  @NonNull
  public final ImageView ivSearchLeft;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public static MenuSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, the same one a caller would otherwise have to fetch and
    // pass to the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MenuSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.menu_search_list and returns the matching binding type,
    // attaching only when attachToParent is true.
    return ViewDataBinding.<MenuSearchListBinding>inflateInternal(inflater, R.layout.menu_search_list, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static MenuSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MenuSearchListBinding>inflateInternal(inflater, R.layout.menu_search_list, null, false, component);
  }

  public static MenuSearchListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuSearchListBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout ID so the library can match the view to this layout's binding. The cast
    // assumes that the result is a MenuSearchListBinding.
    return (MenuSearchListBinding)bind(component, view, R.layout.menu_search_list);
  }

  /**
   * Public so a subclass can call it; _localFieldCount is passed unchanged to ViewDataBinding, and
   * the four views are stored as given.
   */
  public MenuSearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout gridViewItems, ImageView ivSearchEnd, ImageView ivSearchLeft,
      TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridViewItems = gridViewItems;
    this.ivSearchEnd = ivSearchEnd;
    this.ivSearchLeft = ivSearchLeft;
    this.tvSearch = tvSearch;
  }
}
