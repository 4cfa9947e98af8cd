package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.obrilix.android.R;

/**
 * The layout_item_app binding that DataBinderMapperImpl builds.
 */
public class LayoutItemAppBinding extends app.obrilix.android.databinding.LayoutItemAppBinding {
  /** View id to the index DataBinderMapperImpl reads in mapBindings' result; 0 is the root. */
  @Nullable
  public static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.cl_list_view, 1);
    viewsWithIds.put(R.id.iv_list_logo, 2);
    viewsWithIds.put(R.id.tv_app_name_list, 3);
    viewsWithIds.put(R.id.tv_app_id, 4);
    viewsWithIds.put(R.id.tv_technology, 5);
    viewsWithIds.put(R.id.cl_grid_view, 6);
    viewsWithIds.put(R.id.iv_grid_logo, 7);
    viewsWithIds.put(R.id.tv_app_name_grid, 8);
  }

  public long dirtyFlags = -1L;

  /** ViewDataBinding's protected mapBindings, for DataBinderMapperImpl (the binding class holds its views' ids). */
  public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      @Nullable IncludedLayouts includes, @Nullable SparseIntArray viewsWithIds) {
    return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
  }

  /** ViewDataBinding's protected setRootTag, for DataBinderMapperImpl. */
  @Override
  public void setRootTag(View view) {
    super.setRootTag(view);
  }

  public LayoutItemAppBinding(@Nullable DataBindingComponent bindingComponent, View root, int localFieldCount,
      ConstraintLayout clGridView, ConstraintLayout clListView, ImageView ivGridLogo, ImageView ivListLogo, TextView tvAppId, TextView tvAppNameGrid, TextView tvAppNameList, TextView tvTechnology) {
    super(bindingComponent, root, localFieldCount, clGridView, clListView, ivGridLogo, ivListLogo, tvAppId, tvAppNameGrid, tvAppNameList, tvTechnology);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  /** The layout declares no variables. */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }
}
