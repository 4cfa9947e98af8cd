/*
 * Wraps the inflated getting-started fragment layout, a ConstraintLayout root, and exposes its
 * text views, image, progress bar and two guidelines as typed fields. inflate builds the view tree
 * and hands it to bind. bind checks the children one after another and throws if any is absent, so
 * a returned binding never holds a null field. getRoot returns the same root view that bind
 * received.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

public final class FragmentGettingStartedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnContinue;

  /**
   * Guideline is a ConstraintLayout helper view. It is looked up and required just like the
   * visible children.
   */
  @NonNull
  public final Guideline centerGuide;

  @NonNull
  public final ImageView imgAppIcons;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Guideline topGuide;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView txtWebsitesToApps;

  @NonNull
  public final TextView websiteToAppDesc;

  private FragmentGettingStartedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnContinue, @NonNull Guideline centerGuide,
      @NonNull ImageView imgAppIcons, @NonNull ProgressBar progressBar,
      @NonNull Guideline topGuide, @NonNull TextView tvSkip, @NonNull TextView txtWebsitesToApps,
      @NonNull TextView websiteToAppDesc) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.centerGuide = centerGuide;
    this.imgAppIcons = imgAppIcons;
    this.progressBar = progressBar;
    this.topGuide = topGuide;
    this.tvSkip = tvSkip;
    this.txtWebsitesToApps = txtWebsitesToApps;
    this.websiteToAppDesc = websiteToAppDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGettingStartedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGettingStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater create layout params suited to that parent
    // without adding the view; addView below attaches it only on request. A null parent with
    // attachToParent true fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_getting_started, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGettingStartedBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block with its id kept in id.
    int id;
    missingId: {
      // Lookups run in field order, so when several children are missing the message names the
      // earliest one in this sequence, for example btnContinue before centerGuide.
      id = R.id.btnContinue;
      // findChildViewById is generic and takes its type from the variable. A view with this id but
      // another class fails with ClassCastException on assignment instead of returning null.
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.centerGuide;
      Guideline centerGuide = ViewBindings.findChildViewById(rootView, id);
      if (centerGuide == null) {
        break missingId;
      }

      id = R.id.imgAppIcons;
      ImageView imgAppIcons = ViewBindings.findChildViewById(rootView, id);
      if (imgAppIcons == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.topGuide;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.txtWebsitesToApps;
      TextView txtWebsitesToApps = ViewBindings.findChildViewById(rootView, id);
      if (txtWebsitesToApps == null) {
        break missingId;
      }

      id = R.id.websiteToAppDesc;
      TextView websiteToAppDesc = ViewBindings.findChildViewById(rootView, id);
      if (websiteToAppDesc == null) {
        break missingId;
      }

      // The root view is cast only after all eight children have been found. A root view that is
      // not a ConstraintLayout then throws ClassCastException instead of the missing-view
      // exception.
      return new FragmentGettingStartedBinding((ConstraintLayout) rootView, btnContinue,
          centerGuide, imgAppIcons, progressBar, topGuide, tvSkip, txtWebsitesToApps,
          websiteToAppDesc);
    }
    // Example: if the first five lookups succeed and tvSkip is absent, id still holds R.id.tvSkip,
    // and getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
