/*
 * Binds the fragment_new_review_new layout, whose FrameLayout root also fills newReviewRoot.
 * inflate creates the tree and hands it to bind, which looks up amsTitleBar, composeView,
 * ivNoInternet and progressBar in that order. It returns an instance only if all four exist;
 * otherwise it throws naming the first missing id.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.titlebar.AMSTitleBar;

public final class FragmentNewReviewNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AMSTitleBar amsTitleBar;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ImageView ivNoInternet;

  @NonNull
  public final FrameLayout newReviewRoot;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public static FragmentNewReviewNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are built from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewReviewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so the parent only shapes layout params. The addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_review_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewReviewNewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the missing view.
    int id;
    // Breaking out skips the return, leaving id at the failed lookup for the message built after
    // the block.
    missingId: {
      id = R.id.amsTitleBar;
      AMSTitleBar amsTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (amsTitleBar == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.ivNoInternet;
      ImageView ivNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (ivNoInternet == null) {
        break missingId;
      }

      // newReviewRoot is the root cast directly rather than looked up, so it is the same object
      // getRoot returns and is never the view reported missing.
      FrameLayout newReviewRoot = (FrameLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentNewReviewNewBinding((FrameLayout) rootView, amsTitleBar, composeView,
          ivNoInternet, newReviewRoot, progressBar);
    }
    // If amsTitleBar is found but composeView is not, id is R.id.composeView and the message names
    // it, ending in id/composeView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FragmentNewReviewNewBinding(@NonNull FrameLayout rootView,
      @NonNull AMSTitleBar amsTitleBar, @NonNull ComposeView composeView,
      @NonNull ImageView ivNoInternet, @NonNull FrameLayout newReviewRoot,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.amsTitleBar = amsTitleBar;
    this.composeView = composeView;
    this.ivNoInternet = ivNoInternet;
    this.newReviewRoot = newReviewRoot;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
