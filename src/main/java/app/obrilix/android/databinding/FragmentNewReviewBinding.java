/*
 * Binds the fragment_new_review layout: a FrameLayout root holding a title bar, a submit button, a
 * rating bar and three text fields, each paired with its TextInputLayout. inflate creates the tree
 * and passes its root to bind, which looks up the nine children in field order. All nine must be
 * present for an instance to be built; otherwise a NullPointerException names the first missing
 * id. Callers read the returned final fields directly.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.button.AMSButtonView;
import com.obvomex.baselibrary.titlebar.AMSTitleBar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentNewReviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AMSTitleBar amsTitleBar;

  @NonNull
  public final AMSButtonView btnSubmit;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etReview;

  @NonNull
  public final RatingBar rbReview;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilReview;

  @NonNull
  public static FragmentNewReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens through addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewReviewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the missing view.
    int id;
    // A break exits this block with id left at the failed lookup, skipping the constructor so no
    // partly filled binding is returned.
    missingId: {
      id = R.id.amsTitleBar;
      AMSTitleBar amsTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (amsTitleBar == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AMSButtonView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Each edit text and its TextInputLayout have separate ids and are checked on their own. A
      // layout without its field, or a field without its layout, fails bind.
      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etReview;
      TextInputEditText etReview = ViewBindings.findChildViewById(rootView, id);
      if (etReview == null) {
        break missingId;
      }

      id = R.id.rbReview;
      RatingBar rbReview = ViewBindings.findChildViewById(rootView, id);
      if (rbReview == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tilReview;
      TextInputLayout tilReview = ViewBindings.findChildViewById(rootView, id);
      if (tilReview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentNewReviewBinding((FrameLayout) rootView, amsTitleBar, btnSubmit, etEmail,
          etName, etReview, rbReview, tilEmail, tilName, tilReview);
    }
    // Example: if tilName is the first absent view, then all seven lookups before it succeeded, id
    // is R.id.tilName, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Only bind calls this private constructor, after every argument has passed its null check.
   */
  private FragmentNewReviewBinding(@NonNull FrameLayout rootView,
      @NonNull AMSTitleBar amsTitleBar, @NonNull AMSButtonView btnSubmit,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etName,
      @NonNull TextInputEditText etReview, @NonNull RatingBar rbReview,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilName,
      @NonNull TextInputLayout tilReview) {
    this.rootView = rootView;
    this.amsTitleBar = amsTitleBar;
    this.btnSubmit = btnSubmit;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etReview = etReview;
    this.rbReview = rbReview;
    this.tilEmail = tilEmail;
    this.tilName = tilName;
    this.tilReview = tilReview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
