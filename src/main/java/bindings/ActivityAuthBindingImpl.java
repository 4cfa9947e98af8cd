package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.obvomex.baselibrary.floatingIcon.AMSFloatingView;

import app.obrilix.android.R;

/**
 * The activity_auth binding that DataBinderMapperImpl builds.
 */
public class ActivityAuthBindingImpl extends app.obrilix.android.databinding.ActivityAuthBinding {
  /** View id to the index DataBinderMapperImpl reads in mapBindings' result; 0 is the root. */
  @Nullable
  public static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.fragment_container, 1);
    viewsWithIds.put(R.id.img_all_apps, 2);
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

  public ActivityAuthBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, int localFieldCount,
      ConstraintLayout clParent, FrameLayout fragmentContainer, AMSFloatingView imgAllApps) {
    super(bindingComponent, root, localFieldCount, clParent, fragmentContainer, imgAllApps);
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
