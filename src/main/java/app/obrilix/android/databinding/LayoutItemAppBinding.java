package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.obrilix.android.R;

/**
 * Data binding for the app item layout; it carries both a grid and a list container, so callers
 * choose which one to show.
 */
public abstract class LayoutItemAppBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clGridView;

  @NonNull
  public final ConstraintLayout clListView;

  @NonNull
  public final ImageView ivGridLogo;

  @NonNull
  public final ImageView ivListLogo;

  @NonNull
  public final TextView tvAppId;

  @NonNull
  public final TextView tvAppNameGrid;

  @NonNull
  public final TextView tvAppNameList;

  @NonNull
  public final TextView tvTechnology;

  /**
   * Every view field must be non-null, and the local field count is handed unchanged to the data
   * binding base class.
   */
  public LayoutItemAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clGridView, ConstraintLayout clListView, ImageView ivGridLogo,
      ImageView ivListLogo, TextView tvAppId, TextView tvAppNameGrid, TextView tvAppNameList,
      TextView tvTechnology) {
    // The base class has to be built first so that the root and binding component are in place
    // before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.clGridView = clGridView;
    this.clListView = clListView;
    this.ivGridLogo = ivGridLogo;
    this.ivListLogo = ivListLogo;
    this.tvAppId = tvAppId;
    this.tvAppNameGrid = tvAppNameGrid;
    this.tvAppNameList = tvAppNameList;
    this.tvTechnology = tvTechnology;
  }

  /**
   * Inflate a View hierarchy from the specified XML layout and bind the @{@link View} to this
   * binding.
   * @param inflater The LayoutInflater used to inflate the View.
   * @param parent The parent View.
   * @param attachToParent True if the inflated View should be attached to its parent View,
   * false otherwise.
   * @return The bound View.
   */
  @NonNull
  public static LayoutItemAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default binding component, so any custom binding adapters registered there
    // apply to this layout.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate a View hierarchy from the specified XML layout and bind the @{@link View} to this
   * binding.
   * @param inflater The LayoutInflater used to inflate the View.
   * @param parent The parent View.
   * @param attachToParent True if the inflated View should be attached to its parent View,
   * false otherwise.
   * @param bindingComponent The binding component to use.
   * @return The bound View.
   */
  @Deprecated
  @NonNull
  public static LayoutItemAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // Inflation goes through the data binding runtime, which checks that the layout really
    // produces this binding type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_app, parent, attachToParent, bindingComponent);
  }

  /**
   * Inflate a View hierarchy from the specified XML layout and bind the @{@link View} to this
   * binding.
   * @param inflater The LayoutInflater used to inflate the View.
   * @return The bound View.
   */
  @NonNull
  public static LayoutItemAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params from a parent are not applied until the caller
    // attaches the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate a View hierarchy from the specified XML layout and bind the @{@link View} to this
   * binding.
   * @param inflater The LayoutInflater used to inflate the View.
   * @param bindingComponent The binding component to use.
   * @return The bound View.
   */
  @Deprecated
  @NonNull
  public static LayoutItemAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false for attach mean the caller owns adding the returned root to a
    // hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_app, null, false, bindingComponent);
  }

  /**
   * Bind an existing View to this DataBinding component.
   * @param view The View to be bound.
   * @return The binding of the View.
   */
  public static LayoutItemAppBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component; the view has to come from
    // layout_item_app.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind an existing View to this DataBinding component.
   * @param view The View to be bound.
   * @param bindingComponent The binding component to use.
   * @return The binding of the View.
   */
  @Deprecated
  public static LayoutItemAppBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast succeeds only when the view was inflated from layout_item_app; another layout fails
    // here.
    return (LayoutItemAppBinding)bind(bindingComponent, view, R.layout.layout_item_app);
  }
}
