/*
 * Creates data binding objects for four layouts, keyed by layout resource id. getDataBinder turns
 * the id into an index through layoutIds and checks that the root view's tag names that same
 * layout. The binding class's mapBindings then gathers the tagged views into an array, and the
 * binding is built from typed slots of that array. Each new binding gets every dirty bit set, its
 * root tag cleared and replaced, and a full invalidation. Layout names and BR ids are looked up in
 * two static tables, and one more mapper is returned as a dependency.
 */
package app.obrilix.android;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvomex.baselibrary.bottombar.AMSBottomBarView;
import com.obvomex.baselibrary.floatingIcon.AMSFloatingView;
import com.obvomex.baselibrary.viewFragment.AMSViewFragment;

import billing.BrIdLookup;
import billing.LayoutIdLookup;

import java.util.ArrayList;
import java.util.List;

import bindings.ActivityAuthBindingImpl;
import bindings.ActivityHomeBindingImpl;
import bindings.LayoutItemAppBinding;
import bindings.MenuSearchListBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    // maps layout resource ids to the internal binding index (1..4)
    public static final SparseIntArray layoutIds;

    static {
        SparseIntArray sparseIntArray;

        sparseIntArray = new SparseIntArray(4);
        layoutIds = sparseIntArray;
        // Numbering starts at 1 because SparseIntArray.get returns 0 for a missing key, and
        // getDataBinder reads 0 as an unknown layout.
        sparseIntArray.put(R.layout.activity_auth, 1);
        sparseIntArray.put(R.layout.activity_home, 2);
        sparseIntArray.put(R.layout.layout_item_app, 3);
        sparseIntArray.put(R.layout.menu_search_list, 4);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result;

        result = new ArrayList<DataBinderMapper>(1);
        // The list holds exactly one mapper, the data binding library's base-adapters mapper.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        Object tag;
        int j;

        // An id not in layoutIds reads as 0 and returns null without touching the view. A known
        // layout whose root has no tag is an error.
        if ((j = layoutIds.get(layoutId)) <= 0) {
            return null;
        } else if ((tag = view.getTag()) == null) {
            throw new RuntimeException("view must have a tag");
        } else {
            // Shifts the stored index to 0..3. For example, activity_home is stored as 2, becomes
            // 1 here, and takes the else branch of j != 1.
            j = (j - 1);
            if (j != 0) {
                if (j != 1) {
                    if (j != 2) {
                        if (j == 3) {
                            // The tag must equal this layout's generated tag string exactly. Any
                            // other value, including a non-String tag, throws.
                            if (!"layout/menu_search_list_0".equals(tag)) {
                                throw new IllegalArgumentException("The tag for menu_search_list is invalid. Received: " + tag);
                            } else {
                                // The count 4 sizes the array that mapBindings fills. The slot
                                // indices below must match that layout's view order, or the casts
                                // throw ClassCastException.
                                Object[] boundViews = MenuSearchListBinding.mapBindings(dataBindingComponent, view, 4, null, MenuSearchListBinding.viewsWithIds);
                                MenuSearchListBinding menuBinding = new MenuSearchListBinding(dataBindingComponent, view, 0,
                                        (RelativeLayout) boundViews[0], (ImageView) boundViews[3], (ImageView) boundViews[1],
                                        (TextView) boundViews[2]);
                                // -1L sets every dirty bit, so the first binding pass treats all
                                // bound values as changed.
                                menuBinding.dirtyFlags = -1L;
                                menuBinding.gridViewItems.setTag(null);
                                // Stores this binding on the root view, and invalidateAll then
                                // requests a full rebind.
                                menuBinding.setRootTag(view);
                                menuBinding.invalidateAll();
                                return menuBinding;
                            }
                        } else {
                            // Only reached if layoutIds held a value above 4; it returns null like
                            // an unknown layout.
                            return null;
                        }
                    } else {
                        if (!"layout/layout_item_app_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for layout_item_app is invalid. Received: " + tag);
                        } else {
                            // Nine views are mapped. Slot 0, the root ConstraintLayout, goes to no
                            // constructor parameter and only has its tag cleared.
                            Object[] boundViews = LayoutItemAppBinding.mapBindings(dataBindingComponent, view, 9, null, LayoutItemAppBinding.viewsWithIds);
                            LayoutItemAppBinding itemBinding = new LayoutItemAppBinding(dataBindingComponent, view, 0,
                                    (ConstraintLayout) boundViews[6], (ConstraintLayout) boundViews[1], (ImageView) boundViews[7],
                                    (ImageView) boundViews[2], (TextView) boundViews[4], (TextView) boundViews[8],
                                    (TextView) boundViews[3], (TextView) boundViews[5]);
                            itemBinding.dirtyFlags = -1L;
                            ((ConstraintLayout) boundViews[0]).setTag(null);
                            itemBinding.setRootTag(view);
                            itemBinding.invalidateAll();
                            return itemBinding;
                        }
                    }
                } else {
                    if (!"layout/activity_home_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
                    } else {
                        // Five views are mapped, and boundViews[0], the ConstraintLayout passed
                        // last, is this layout's root.
                        Object[] boundViews = ActivityHomeBindingImpl.mapBindings(dataBindingComponent, view, 5, null, ActivityHomeBindingImpl.viewsWithIds);
                        ActivityHomeBindingImpl homeBinding = new ActivityHomeBindingImpl(dataBindingComponent, view, 0,
                                (AMSBottomBarView) boundViews[2], (AMSViewFragment) boundViews[1], (AMSFloatingView) boundViews[4],
                                (AMSFloatingView) boundViews[3], (ConstraintLayout) boundViews[0]);
                        homeBinding.dirtyFlags = -1L;
                        homeBinding.rootMain.setTag(null);
                        homeBinding.setRootTag(view);
                        homeBinding.invalidateAll();
                        return homeBinding;
                    }
                }
            } else {
                if (!"layout/activity_auth_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
                } else {
                    Object[] boundViews = ActivityAuthBindingImpl.mapBindings(dataBindingComponent, view, 3, null, ActivityAuthBindingImpl.viewsWithIds);
                    ActivityAuthBindingImpl authBinding = new ActivityAuthBindingImpl(dataBindingComponent, view, 0,
                            (ConstraintLayout) boundViews[0], (FrameLayout) boundViews[1], (AMSFloatingView) boundViews[2]);
                    authBinding.dirtyFlags = -1L;
                    authBinding.clParent.setTag(null);
                    authBinding.setRootTag(view);
                    authBinding.invalidateAll();
                    return authBinding;
                }
            }
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // Layouts with several root views are not bound here. Null comes back for null or empty
        // views, an unknown id or a tagged first view, while an untagged first view of a known
        // layout throws.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        } else {
            throw new RuntimeException("view must have a tag");
        }
    }

    @Override
    public final int getLayoutId(String s) {
        Integer cm;

        if (s == null) {
            return 0;
        } else {
            // A null name or one missing from LayoutIdLookup.keys gives 0 instead of throwing.
            if ((cm = (Integer) LayoutIdLookup.keys.get(s)) == null) {
                return 0;
            } else {
                return cm;
            }
        }
    }

    @Override
    public final String convertBrIdToString(int i) {
        // The cast assumes the values in BrIdLookup.keys are Strings.
        String string = (String) BrIdLookup.keys.get(i);
        return string;
    }
}
