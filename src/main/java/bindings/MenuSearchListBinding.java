package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.obrilix.android.R;

/**
 * The menu_search_list binding that DataBinderMapperImpl builds.
 */
public class MenuSearchListBinding extends app.obrilix.android.databinding.MenuSearchListBinding {
  /** View id to the index DataBinderMapperImpl reads in mapBindings' result; 0 is the root. */
  @Nullable
  public static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.iv_search_left, 1);
    viewsWithIds.put(R.id.tv_search, 2);
    viewsWithIds.put(R.id.iv_search_end, 3);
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

  public MenuSearchListBinding(@Nullable DataBindingComponent bindingComponent, View root, int localFieldCount,
      RelativeLayout gridViewItems, ImageView ivSearchEnd, ImageView ivSearchLeft, TextView tvSearch) {
    super(bindingComponent, root, localFieldCount, gridViewItems, ivSearchEnd, ivSearchLeft, tvSearch);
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
