/*
 * Binds the fragment_multi_site layout. inflate builds the tree and passes its root to bind, which
 * checks the child views in field order. bind either builds an instance or throws naming the first
 * missing id. The siteMain field is the root view itself, so it needs no lookup and can never be
 * the view reported missing.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.mergeapp.AMSMergeComposeView;
import com.obvomex.baselibrary.titlebar.AMSTitleBar;

public final class FragmentMultiSiteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AMSMergeComposeView amsMergeApp;

  @NonNull
  public final ImageView imgNoBlog;

  @NonNull
  public final ProgressBar progressBarMerge;

  @NonNull
  public final RelativeLayout siteMain;

  @NonNull
  public final AMSTitleBar titleBar;

  @NonNull
  public static FragmentMultiSiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root element gets no layout params from its XML layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent provide layout params without adding the
    // view. The addView below then attaches it, so a null parent with attachToParent true fails
    // there.
    View root = inflater.inflate(R.layout.fragment_multi_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiSiteBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the missing view.
    int id;
    // Each null check breaks out of this block, leaving id set to the lookup that failed so the
    // error message can name it.
    missingId: {
      id = R.id.amsMergeApp;
      AMSMergeComposeView amsMergeApp = ViewBindings.findChildViewById(rootView, id);
      if (amsMergeApp == null) {
        break missingId;
      }

      id = R.id.imgNoBlog;
      ImageView imgNoBlog = ViewBindings.findChildViewById(rootView, id);
      if (imgNoBlog == null) {
        break missingId;
      }

      id = R.id.progressBarMerge;
      ProgressBar progressBarMerge = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMerge == null) {
        break missingId;
      }

      // siteMain is taken from the root directly, so it and getRoot return the same
      // RelativeLayout. The cast throws ClassCastException if the layout's root is some other
      // type.
      RelativeLayout siteMain = (RelativeLayout) rootView;

      id = R.id.titleBar;
      AMSTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new FragmentMultiSiteBinding((RelativeLayout) rootView, amsMergeApp, imgNoBlog,
          progressBarMerge, siteMain, titleBar);
    }
    // Example: if amsMergeApp is found but imgNoBlog is not, id holds R.id.imgNoBlog and the
    // exception message names that resource, ending in id/imgNoBlog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FragmentMultiSiteBinding(@NonNull RelativeLayout rootView,
      @NonNull AMSMergeComposeView amsMergeApp, @NonNull ImageView imgNoBlog,
      @NonNull ProgressBar progressBarMerge, @NonNull RelativeLayout siteMain,
      @NonNull AMSTitleBar titleBar) {
    this.rootView = rootView;
    this.amsMergeApp = amsMergeApp;
    this.imgNoBlog = imgNoBlog;
    this.progressBarMerge = progressBarMerge;
    this.siteMain = siteMain;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
