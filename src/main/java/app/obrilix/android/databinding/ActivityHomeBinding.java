package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.obvomex.baselibrary.bottombar.AMSBottomBarView;
import com.obvomex.baselibrary.floatingIcon.AMSFloatingView;
import com.obvomex.baselibrary.viewFragment.AMSViewFragment;

import app.obrilix.android.R;

/**
 * Data-binding base of activity_home: the tab container, bottom bar and the two floating icons.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final AMSBottomBarView bottomBar;

  @NonNull
  public final AMSViewFragment homeContainer;

  @NonNull
  public final AMSFloatingView imgAllApps;

  @NonNull
  public final AMSFloatingView imgChat;

  @NonNull
  public final ConstraintLayout rootMain;

  public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AMSBottomBarView bottomBar, AMSViewFragment homeContainer, AMSFloatingView imgAllApps, AMSFloatingView imgChat, ConstraintLayout rootMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.homeContainer = homeContainer;
    this.imgAllApps = imgAllApps;
    this.imgChat = imgChat;
    this.rootMain = rootMain;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    return (ActivityHomeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_home);
  }
}
