/*
 * Binds the layout_shimmer_placeholder layout, whose ScrollView root holds fourteen required
 * children: linear and relative layouts and text views. bind looks them up in declaration order
 * and throws naming the first one not found. Otherwise, it passes all of them, with the cast root,
 * to the private constructor. Both inflate overloads end in bind, so every instance has all fields
 * set.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

public final class LayoutShimmerPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout averageRatingLay;

  @NonNull
  public final TextView blck1;

  @NonNull
  public final TextView blck2;

  @NonNull
  public final TextView blck3;

  @NonNull
  public final LinearLayout lay2;

  @NonNull
  public final RelativeLayout lay3;

  @NonNull
  public final LinearLayout lay4;

  @NonNull
  public final LinearLayout lay5;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txt4;

  @NonNull
  public final TextView view;

  @NonNull
  public final LinearLayout viewpgr;

  /**
   * This overload inflates without a parent, so the root's layout params come from no container
   * and nothing is attached.
   */
  @NonNull
  public static LayoutShimmerPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShimmerPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; a requested attach is done with addView below. This needs
    // a non-null parent and keeps the root, not the parent, going into bind.
    View root = inflater.inflate(R.layout.layout_shimmer_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * getRoot returns the ScrollView type instead of a plain View, so callers can use scroll methods
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Private, so instances come only from bind, after all fourteen lookups have succeeded.
   */
  private LayoutShimmerPlaceholderBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout averageRatingLay, @NonNull TextView blck1, @NonNull TextView blck2,
      @NonNull TextView blck3, @NonNull LinearLayout lay2, @NonNull RelativeLayout lay3,
      @NonNull LinearLayout lay4, @NonNull LinearLayout lay5, @NonNull TextView txt1,
      @NonNull TextView txt2, @NonNull TextView txt3, @NonNull TextView txt4,
      @NonNull TextView view, @NonNull LinearLayout viewpgr) {
    this.rootView = rootView;
    this.averageRatingLay = averageRatingLay;
    this.blck1 = blck1;
    this.blck2 = blck2;
    this.blck3 = blck3;
    this.lay2 = lay2;
    this.lay3 = lay3;
    this.lay4 = lay4;
    this.lay5 = lay5;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.view = view;
    this.viewpgr = viewpgr;
  }

  @NonNull
  public static LayoutShimmerPlaceholderBinding bind(@NonNull View rootView) {
    // Set before each search, so when a check breaks out, id holds the ID of the view that failed.
    // The error code below uses it for the message.
    int id;
    missingId: {
      // Lookups run in field order, so if several views are absent, only the first one, starting
      // from average_rating_lay, is reported.
      id = R.id.average_rating_lay;
      LinearLayout averageRatingLay = ViewBindings.findChildViewById(rootView, id);
      if (averageRatingLay == null) {
        break missingId;
      }

      id = R.id.blck1;
      TextView blck1 = ViewBindings.findChildViewById(rootView, id);
      if (blck1 == null) {
        break missingId;
      }

      id = R.id.blck2;
      TextView blck2 = ViewBindings.findChildViewById(rootView, id);
      if (blck2 == null) {
        break missingId;
      }

      id = R.id.blck3;
      TextView blck3 = ViewBindings.findChildViewById(rootView, id);
      if (blck3 == null) {
        break missingId;
      }

      id = R.id.lay2;
      LinearLayout lay2 = ViewBindings.findChildViewById(rootView, id);
      if (lay2 == null) {
        break missingId;
      }

      id = R.id.lay3;
      RelativeLayout lay3 = ViewBindings.findChildViewById(rootView, id);
      if (lay3 == null) {
        break missingId;
      }

      id = R.id.lay4;
      LinearLayout lay4 = ViewBindings.findChildViewById(rootView, id);
      if (lay4 == null) {
        break missingId;
      }

      id = R.id.lay5;
      LinearLayout lay5 = ViewBindings.findChildViewById(rootView, id);
      if (lay5 == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt4;
      TextView txt4 = ViewBindings.findChildViewById(rootView, id);
      if (txt4 == null) {
        break missingId;
      }

      // The view field is typed as a TextView, so the view found under R.id.view must be a
      // TextView for the cast to hold.
      id = R.id.view;
      TextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewpgr;
      LinearLayout viewpgr = ViewBindings.findChildViewById(rootView, id);
      if (viewpgr == null) {
        break missingId;
      }

      // The root itself has no ID lookup; it is cast to ScrollView here, and a different root type
      // throws a ClassCastException instead of the missing-view error.
      return new LayoutShimmerPlaceholderBinding((ScrollView) rootView, averageRatingLay, blck1,
          blck2, blck3, lay2, lay3, lay4, lay5, txt1, txt2, txt3, txt4, view, viewpgr);
    }
    // For example, if only lay4 is absent, the first seven checks pass and the eighth breaks with
    // id equal to R.id.lay4. The exception text then ends with package:id/lay4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
