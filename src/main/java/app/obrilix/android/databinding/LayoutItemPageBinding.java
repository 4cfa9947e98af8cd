/*
 * Holds typed references to one page row: the LinearLayout root, its name text view and a
 * separator view. inflate builds the row from R.layout.layout_item_page and hands it to bind. bind
 * can also wrap a row inflated elsewhere, and it throws if a required child is absent.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

public final class LayoutItemPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPageParent;

  @NonNull
  public final TextView tvPageName;

  @NonNull
  public final View viewSeperator;

  private LayoutItemPageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPageParent, @NonNull TextView tvPageName,
      @NonNull View viewSeperator) {
    this.rootView = rootView;
    this.llPageParent = llPageParent;
    this.tvPageName = tvPageName;
    this.viewSeperator = viewSeperator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested during inflation, so the returned view is the row itself and
    // not the parent. The addView below attaches it when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException ahead of any missing-id check. llPageParent is the same object that
      // getRoot returns.
      LinearLayout llPageParent = (LinearLayout) rootView;

      id = R.id.tv_page_name;
      TextView tvPageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPageName == null) {
        break missingId;
      }

      id = R.id.view_seperator;
      View viewSeperator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator == null) {
        break missingId;
      }

      return new LayoutItemPageBinding((LinearLayout) rootView, llPageParent, tvPageName,
          viewSeperator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
