/*
 * Wraps the custom chat layout in an object with typed fields for an AMSChatViewImpl, an ImageView
 * and an AMSTitleBar, plus chatMain, under a FrameLayout root. inflate builds the tree and passes
 * it to bind. Unlike the other children, chatMain is not looked up: it is the root itself. Only
 * the remaining three children can produce the missing-view exception.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.titlebar.AMSTitleBar;
import com.obvomex.chatlibrary.AMSChatViewImpl;

public final class FragmentCustomChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout chatMain;

  @NonNull
  public final AMSChatViewImpl chatwebview;

  @NonNull
  public final ImageView imgNoBlog;

  @NonNull
  public final AMSTitleBar titleBarChat;

  private FragmentCustomChatBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout chatMain,
      @NonNull AMSChatViewImpl chatwebview, @NonNull ImageView imgNoBlog,
      @NonNull AMSTitleBar titleBarChat) {
    this.rootView = rootView;
    this.chatMain = chatMain;
    this.chatwebview = chatwebview;
    this.imgNoBlog = imgNoBlog;
    this.titleBarChat = titleBarChat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so a parent only supplies layout parameters. attachToParent true
    // needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_custom_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomChatBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The root is cast first and stored as chatMain, so no lookup or missing check applies to
      // it. A root that is not a FrameLayout fails with ClassCastException before any child is
      // searched.
      FrameLayout chatMain = (FrameLayout) rootView;

      // The checks run in order chatwebview, imgNoBlog, then title_bar_chat, so the first absent
      // one of these is the name in the exception.
      id = R.id.chatwebview;
      AMSChatViewImpl chatwebview = ViewBindings.findChildViewById(rootView, id);
      if (chatwebview == null) {
        break missingId;
      }

      id = R.id.imgNoBlog;
      ImageView imgNoBlog = ViewBindings.findChildViewById(rootView, id);
      if (imgNoBlog == null) {
        break missingId;
      }

      id = R.id.title_bar_chat;
      AMSTitleBar titleBarChat = ViewBindings.findChildViewById(rootView, id);
      if (titleBarChat == null) {
        break missingId;
      }

      // The root is passed twice, so getRoot() and chatMain return the same FrameLayout object.
      return new FragmentCustomChatBinding((FrameLayout) rootView, chatMain, chatwebview, imgNoBlog,
          titleBarChat);
    }
    // id still holds the ID of the check that failed, so the message names exactly that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
