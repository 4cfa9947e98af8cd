/*
 * Holds direct references to the views of the fragment_profile layout so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or passes an already inflated root straight to bind. bind
 * resolves all thirty-six child views by id in a fixed order and only then builds the object
 * through the private constructor. An instance therefore exists only when every view was found and
 * every field is non-null. The fields are final, so a binding stays tied to the one view tree it
 * was built from.
 */
package app.obrilix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obrilix.android.R;

import com.obvomex.baselibrary.composeview.AmsComposeView;
import com.obvomex.baselibrary.titlebar.AMSTitleBar;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The root of the inflated tree. It is kept private and handed out only through getRoot, while
   * every child view is exposed as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AmsComposeView amsComposeView;

  @NonNull
  public final AMSTitleBar amsTitleBar;

  /**
   * The cl, iv and vw fields share nine suffixes: address, chat, login, logout, orders, password,
   * profile, rewards and settings. Each of those has a container, an image and a view, while
   * clList and vwParent have no such partners.
   */
  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout clChat;

  @NonNull
  public final ConstraintLayout clList;

  @NonNull
  public final ConstraintLayout clLogin;

  @NonNull
  public final ConstraintLayout clLogout;

  @NonNull
  public final ConstraintLayout clOrders;

  @NonNull
  public final ConstraintLayout clPassword;

  @NonNull
  public final ConstraintLayout clProfile;

  @NonNull
  public final ConstraintLayout clRewards;

  @NonNull
  public final ConstraintLayout clSettings;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivLogin;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final ImageView ivOrders;

  @NonNull
  public final ImageView ivPassword;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivRewards;

  @NonNull
  public final ImageView ivSettings;

  /**
   * Of the text views, only tvChat and tvRewards share a suffix with a cl, iv and vw field;
   * tvEmail, tvUsername and tvVersionName stand alone.
   */
  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvRewards;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public final View vwAddress;

  @NonNull
  public final View vwChat;

  @NonNull
  public final View vwLogin;

  @NonNull
  public final View vwLogout;

  @NonNull
  public final View vwOrders;

  @NonNull
  public final View vwParent;

  @NonNull
  public final View vwPassword;

  @NonNull
  public final View vwProfile;

  @NonNull
  public final View vwRewards;

  @NonNull
  public final View vwSettings;

  /**
   * Private, so instances come only from bind, which passes every argument after a successful
   * lookup. The arguments follow the field order, and the constructor does no checks of its own.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AmsComposeView amsComposeView, @NonNull AMSTitleBar amsTitleBar,
      @NonNull ConstraintLayout clAddress, @NonNull ConstraintLayout clChat,
      @NonNull ConstraintLayout clList, @NonNull ConstraintLayout clLogin,
      @NonNull ConstraintLayout clLogout, @NonNull ConstraintLayout clOrders,
      @NonNull ConstraintLayout clPassword, @NonNull ConstraintLayout clProfile,
      @NonNull ConstraintLayout clRewards, @NonNull ConstraintLayout clSettings,
      @NonNull ImageView ivAddress, @NonNull ImageView ivChat, @NonNull ImageView ivLogin,
      @NonNull ImageView ivLogout, @NonNull ImageView ivOrders, @NonNull ImageView ivPassword,
      @NonNull ImageView ivProfile, @NonNull ImageView ivRewards, @NonNull ImageView ivSettings,
      @NonNull TextView tvChat, @NonNull TextView tvEmail, @NonNull TextView tvRewards,
      @NonNull TextView tvUsername, @NonNull TextView tvVersionName, @NonNull View vwAddress,
      @NonNull View vwChat, @NonNull View vwLogin, @NonNull View vwLogout, @NonNull View vwOrders,
      @NonNull View vwParent, @NonNull View vwPassword, @NonNull View vwProfile,
      @NonNull View vwRewards, @NonNull View vwSettings) {
    this.rootView = rootView;
    this.amsComposeView = amsComposeView;
    this.amsTitleBar = amsTitleBar;
    this.clAddress = clAddress;
    this.clChat = clChat;
    this.clList = clList;
    this.clLogin = clLogin;
    this.clLogout = clLogout;
    this.clOrders = clOrders;
    this.clPassword = clPassword;
    this.clProfile = clProfile;
    this.clRewards = clRewards;
    this.clSettings = clSettings;
    this.ivAddress = ivAddress;
    this.ivChat = ivChat;
    this.ivLogin = ivLogin;
    this.ivLogout = ivLogout;
    this.ivOrders = ivOrders;
    this.ivPassword = ivPassword;
    this.ivProfile = ivProfile;
    this.ivRewards = ivRewards;
    this.ivSettings = ivSettings;
    this.tvChat = tvChat;
    this.tvEmail = tvEmail;
    this.tvRewards = tvRewards;
    this.tvUsername = tvUsername;
    this.tvVersionName = tvVersionName;
    this.vwAddress = vwAddress;
    this.vwChat = vwChat;
    this.vwLogin = vwLogin;
    this.vwLogout = vwLogout;
    this.vwOrders = vwOrders;
    this.vwParent = vwParent;
    this.vwPassword = vwPassword;
    this.vwProfile = vwProfile;
    this.vwRewards = vwRewards;
    this.vwSettings = vwSettings;
  }

  /**
   * Satisfies ViewBinding by returning the same ConstraintLayout that bind cast from the plain
   * View it was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form for a detached tree: with no parent, the root gets no layout params from a container and
   * is attached nowhere.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false here and done by hand below, so the root is added to parent at most once and only
    // when asked.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing, the exception is thrown with the
    // root already added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Accepts any root, not only one made by inflate, and throws instead of returning null. Example:
   * if every view down to cl_list is found but cl_login is absent, id still holds R.id.cl_login
   * when the break runs, and the message names cl_login. Only the first missing view in this order
   * is reported, even when several are absent.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the error path
    // below; the block never falls through, because it ends in a return.
    missingId: {
      id = R.id.amsComposeView;
      // findChildViewById searches below rootView for the id and yields null when nothing matches.
      // The result is cast to the declared type on assignment, so a view with the right id but
      // another class fails with a ClassCastException rather than a null.
      AmsComposeView amsComposeView = ViewBindings.findChildViewById(rootView, id);
      if (amsComposeView == null) {
        break missingId;
      }

      id = R.id.amsTitleBar;
      AMSTitleBar amsTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (amsTitleBar == null) {
        break missingId;
      }

      id = R.id.cl_address;
      ConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.cl_chat;
      ConstraintLayout clChat = ViewBindings.findChildViewById(rootView, id);
      if (clChat == null) {
        break missingId;
      }

      // cl_list is required like every other id here, even though no iv or vw view shares its
      // suffix.
      id = R.id.cl_list;
      ConstraintLayout clList = ViewBindings.findChildViewById(rootView, id);
      if (clList == null) {
        break missingId;
      }

      id = R.id.cl_login;
      ConstraintLayout clLogin = ViewBindings.findChildViewById(rootView, id);
      if (clLogin == null) {
        break missingId;
      }

      id = R.id.cl_logout;
      ConstraintLayout clLogout = ViewBindings.findChildViewById(rootView, id);
      if (clLogout == null) {
        break missingId;
      }

      id = R.id.cl_orders;
      ConstraintLayout clOrders = ViewBindings.findChildViewById(rootView, id);
      if (clOrders == null) {
        break missingId;
      }

      id = R.id.cl_password;
      ConstraintLayout clPassword = ViewBindings.findChildViewById(rootView, id);
      if (clPassword == null) {
        break missingId;
      }

      id = R.id.cl_profile;
      ConstraintLayout clProfile = ViewBindings.findChildViewById(rootView, id);
      if (clProfile == null) {
        break missingId;
      }

      id = R.id.cl_rewards;
      ConstraintLayout clRewards = ViewBindings.findChildViewById(rootView, id);
      if (clRewards == null) {
        break missingId;
      }

      id = R.id.cl_settings;
      ConstraintLayout clSettings = ViewBindings.findChildViewById(rootView, id);
      if (clSettings == null) {
        break missingId;
      }

      id = R.id.iv_address;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_login;
      ImageView ivLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivLogin == null) {
        break missingId;
      }

      id = R.id.iv_logout;
      ImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.iv_orders;
      ImageView ivOrders = ViewBindings.findChildViewById(rootView, id);
      if (ivOrders == null) {
        break missingId;
      }

      id = R.id.iv_password;
      ImageView ivPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivPassword == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.iv_rewards;
      ImageView ivRewards = ViewBindings.findChildViewById(rootView, id);
      if (ivRewards == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_rewards;
      TextView tvRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvRewards == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The id is spelled tv_versionName in mixed case, unlike the other ids, and the R field name
      // must match it exactly.
      id = R.id.tv_versionName;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.vw_address;
      View vwAddress = ViewBindings.findChildViewById(rootView, id);
      if (vwAddress == null) {
        break missingId;
      }

      id = R.id.vw_chat;
      View vwChat = ViewBindings.findChildViewById(rootView, id);
      if (vwChat == null) {
        break missingId;
      }

      id = R.id.vw_login;
      View vwLogin = ViewBindings.findChildViewById(rootView, id);
      if (vwLogin == null) {
        break missingId;
      }

      id = R.id.vw_logout;
      View vwLogout = ViewBindings.findChildViewById(rootView, id);
      if (vwLogout == null) {
        break missingId;
      }

      id = R.id.vw_orders;
      View vwOrders = ViewBindings.findChildViewById(rootView, id);
      if (vwOrders == null) {
        break missingId;
      }

      id = R.id.vw_parent;
      View vwParent = ViewBindings.findChildViewById(rootView, id);
      if (vwParent == null) {
        break missingId;
      }

      id = R.id.vw_password;
      View vwPassword = ViewBindings.findChildViewById(rootView, id);
      if (vwPassword == null) {
        break missingId;
      }

      id = R.id.vw_profile;
      View vwProfile = ViewBindings.findChildViewById(rootView, id);
      if (vwProfile == null) {
        break missingId;
      }

      id = R.id.vw_rewards;
      View vwRewards = ViewBindings.findChildViewById(rootView, id);
      if (vwRewards == null) {
        break missingId;
      }

      // The last lookup: passing this check means all thirty-six children were found.
      id = R.id.vw_settings;
      View vwSettings = ViewBindings.findChildViewById(rootView, id);
      if (vwSettings == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after every lookup succeeded. A root of
      // another type therefore fails with ClassCastException only when all children are present.
      return new FragmentProfileBinding((ConstraintLayout) rootView, amsComposeView, amsTitleBar,
          clAddress, clChat, clList, clLogin, clLogout, clOrders, clPassword, clProfile, clRewards,
          clSettings, ivAddress, ivChat, ivLogin, ivLogout, ivOrders, ivPassword, ivProfile,
          ivRewards, ivSettings, tvChat, tvEmail, tvRewards, tvUsername, tvVersionName, vwAddress,
          vwChat, vwLogin, vwLogout, vwOrders, vwParent, vwPassword, vwProfile, vwRewards,
          vwSettings);
    }
    // Reached only through a break, so id holds the id that was missing. getResourceName turns it
    // into a package:type/entry name for the message. The local may share the label's name because
    // Java keeps labels in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
