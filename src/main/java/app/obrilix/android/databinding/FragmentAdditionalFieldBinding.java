/*
 * Wraps the views of the fragment_additional_field layout in one object with a typed, final field
 * per view, so callers avoid repeated ID lookups. A caller either uses inflate, which inflates the
 * layout and passes its root to bind, or calls bind on a view already inflated from that layout.
 * bind looks up each required child by ID in a fixed order and stops at the first one it cannot
 * find, throwing a NullPointerException that names that resource. On success, the private
 * constructor sets every field once.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.button.AMSButtonComposeView;
import com.obvomex.baselibrary.titlebar.AMSTitleBar;

public final class FragmentAdditionalFieldBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AMSButtonComposeView amsButton;

  @NonNull
  public final AMSTitleBar amsTitleBar;

  @NonNull
  public final RelativeLayout clParent;

  @NonNull
  public final ImageView ivNoInternet;

  /**
   * Binding for an included sub-layout rather than a plain view; its own children are reached
   * through this object.
   */
  @NonNull
  public final LayoutCustomFieldTextareaBinding layoutCustomFieldTextArea;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout rlButton;

  @NonNull
  public final RelativeLayout rlProgressBar;

  /**
   * Private, so bind is the only way to build an instance, and every field is non-null from the
   * start.
   */
  private FragmentAdditionalFieldBinding(@NonNull FrameLayout rootView,
      @NonNull AMSButtonComposeView amsButton, @NonNull AMSTitleBar amsTitleBar,
      @NonNull RelativeLayout clParent, @NonNull ImageView ivNoInternet,
      @NonNull LayoutCustomFieldTextareaBinding layoutCustomFieldTextArea,
      @NonNull LinearLayout llContainer, @NonNull NestedScrollView nestedScrollView,
      @NonNull RelativeLayout rlButton, @NonNull RelativeLayout rlProgressBar) {
    this.rootView = rootView;
    this.amsButton = amsButton;
    this.amsTitleBar = amsTitleBar;
    this.clParent = clParent;
    this.ivNoInternet = ivNoInternet;
    this.layoutCustomFieldTextArea = layoutCustomFieldTextArea;
    this.llContainer = llContainer;
    this.nestedScrollView = nestedScrollView;
    this.rlButton = rlButton;
    this.rlProgressBar = rlProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdditionalFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdditionalFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the parent only supplies
    // layout parameters and the view is added explicitly below. Passing true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_additional_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdditionalFieldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so after a break id still holds the ID that failed.
    // For example, if ll_container is absent, every view before it was found and id equals
    // R.id.ll_container.
    missingId: {
      id = R.id.ams_button;
      AMSButtonComposeView amsButton = ViewBindings.findChildViewById(rootView, id);
      if (amsButton == null) {
        break missingId;
      }

      id = R.id.ams_title_bar;
      AMSTitleBar amsTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (amsTitleBar == null) {
        break missingId;
      }

      id = R.id.cl_parent;
      RelativeLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.iv_no_internet;
      ImageView ivNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (ivNoInternet == null) {
        break missingId;
      }

      id = R.id.layout_custom_field_text_area;
      View layoutCustomFieldTextArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomFieldTextArea == null) {
        break missingId;
      }
      // The child found under layout_custom_field_text_area is wrapped in its own binding before
      // the remaining lookups run.
      LayoutCustomFieldTextareaBinding binding_layoutCustomFieldTextArea = LayoutCustomFieldTextareaBinding.bind(layoutCustomFieldTextArea);

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rl_button;
      RelativeLayout rlButton = ViewBindings.findChildViewById(rootView, id);
      if (rlButton == null) {
        break missingId;
      }

      id = R.id.rl_progress_bar;
      RelativeLayout rlProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressBar == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed. The cast requires the root passed to bind to be
      // a FrameLayout; any other root type throws ClassCastException here.
      return new FragmentAdditionalFieldBinding((FrameLayout) rootView, amsButton, amsTitleBar,
          clParent, ivNoInternet, binding_layoutCustomFieldTextArea, llContainer, nestedScrollView,
          rlButton, rlProgressBar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
