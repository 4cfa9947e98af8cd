package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.obvomex.baselibrary.bottombar.AMSBottomBarView;
import com.obvomex.baselibrary.floatingIcon.AMSFloatingView;
import com.obvomex.baselibrary.viewFragment.AMSViewFragment;

import app.obrilix.android.R;

/**
 * The activity_home binding that DataBinderMapperImpl builds.
 */
public class ActivityHomeBindingImpl extends app.obrilix.android.databinding.ActivityHomeBinding {
  /** View id to the index DataBinderMapperImpl reads in mapBindings' result; 0 is the root. */
  @Nullable
  public static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.home_container, 1);
    viewsWithIds.put(R.id.ams_bottom_bar, 2);
    viewsWithIds.put(R.id.img_chat, 3);
    viewsWithIds.put(R.id.img_all_apps, 4);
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

  public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, int localFieldCount,
      AMSBottomBarView bottomBar, AMSViewFragment homeContainer, AMSFloatingView imgAllApps, AMSFloatingView imgChat, ConstraintLayout rootMain) {
    super(bindingComponent, root, localFieldCount, bottomBar, homeContainer, imgAllApps, imgChat, rootMain);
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
