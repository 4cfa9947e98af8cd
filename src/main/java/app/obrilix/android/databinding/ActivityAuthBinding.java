package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.obvomex.baselibrary.floatingIcon.AMSFloatingView;

import app.obrilix.android.R;

/**
 * Data-binding base of activity_auth: the root, the fragment container and the all-apps icon.
 */
public abstract class ActivityAuthBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final AMSFloatingView imgAllApps;

  public ActivityAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clParent, FrameLayout fragmentContainer, AMSFloatingView imgAllApps) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clParent = clParent;
    this.fragmentContainer = fragmentContainer;
    this.imgAllApps = imgAllApps;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return ViewDataBinding.<ActivityAuthBinding>inflateInternal(inflater, R.layout.activity_auth, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityAuthBinding>inflateInternal(inflater, R.layout.activity_auth, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAuthBinding bind(@NonNull View view) {
    return (ActivityAuthBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_auth);
  }
}
