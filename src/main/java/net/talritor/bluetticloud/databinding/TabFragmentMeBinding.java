/*
 * Binds the "me" tab layout, whose root is a SwipeRefreshLayout, and exposes 23 child references.
 * Both inflate overloads create the tree and then call bind. bind looks up 22 children by id in
 * alphabetical order of field name, stops at the first absent one and throws a
 * NullPointerException naming it. The swipeRefreshLayout field is not looked up. It is the root
 * itself, so that field and getRoot return the same object.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.LSettingItem;

public final class TabFragmentMeBinding implements ViewBinding {
  /**
   * Root field; getRoot returns it typed as SwipeRefreshLayout, where the other bindings here
   * return a ConstraintLayout or LinearLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Eleven fields hold LSettingItem rows; each typed lookup throws ClassCastException if the view
   * under its id is of another class.
   */
  @NonNull
  public final LSettingItem aboutUs;

  @NonNull
  public final LSettingItem accountInfo;

  @NonNull
  public final LSettingItem addressManagement;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final LSettingItem checkUpdate;

  @NonNull
  public final LSettingItem clearCache;

  @NonNull
  public final LSettingItem contactUs;

  @NonNull
  public final LSettingItem itemAfterSales;

  @NonNull
  public final LSettingItem itemFaq;

  @NonNull
  public final LSettingItem itemPartner;

  @NonNull
  public final AppCompatImageView ivUserAvatar;

  @NonNull
  public final ConstraintLayout layoutComprehensiveBlock;

  @NonNull
  public final LinearLayout layoutHelp;

  @NonNull
  public final ConstraintLayout layoutUserInfo;

  @NonNull
  public final View line1;

  @NonNull
  public final LSettingItem privacyPolicy;

  /**
   * The same object as rootView, because bind takes it from the root instead of searching the
   * tree.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFavorites;

  @NonNull
  public final TextView tvMyOrders;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final LSettingItem userPolicy;

  /**
   * Stores each argument unchanged; only bind calls it, after every lookup has passed its null
   * check.
   */
  private TabFragmentMeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LSettingItem aboutUs, @NonNull LSettingItem accountInfo,
      @NonNull LSettingItem addressManagement, @NonNull AppCompatImageView appCompatImageView,
      @NonNull LSettingItem checkUpdate, @NonNull LSettingItem clearCache,
      @NonNull LSettingItem contactUs, @NonNull LSettingItem itemAfterSales,
      @NonNull LSettingItem itemFaq, @NonNull LSettingItem itemPartner,
      @NonNull AppCompatImageView ivUserAvatar,
      @NonNull ConstraintLayout layoutComprehensiveBlock, @NonNull LinearLayout layoutHelp,
      @NonNull ConstraintLayout layoutUserInfo, @NonNull View line1,
      @NonNull LSettingItem privacyPolicy, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvEmail, @NonNull TextView tvFavorites, @NonNull TextView tvMyOrders,
      @NonNull TextView tvName, @NonNull TextView tvService, @NonNull LSettingItem userPolicy) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.accountInfo = accountInfo;
    this.addressManagement = addressManagement;
    this.appCompatImageView = appCompatImageView;
    this.checkUpdate = checkUpdate;
    this.clearCache = clearCache;
    this.contactUs = contactUs;
    this.itemAfterSales = itemAfterSales;
    this.itemFaq = itemFaq;
    this.itemPartner = itemPartner;
    this.ivUserAvatar = ivUserAvatar;
    this.layoutComprehensiveBlock = layoutComprehensiveBlock;
    this.layoutHelp = layoutHelp;
    this.layoutUserInfo = layoutUserInfo;
    this.line1 = line1;
    this.privacyPolicy = privacyPolicy;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvEmail = tvEmail;
    this.tvFavorites = tvFavorites;
    this.tvMyOrders = tvMyOrders;
    this.tvName = tvName;
    this.tvService = tvService;
    this.userPolicy = userPolicy;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabFragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabFragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabFragmentMeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing. With both about_us
      // and tv_name absent, the loop breaks at about_us, and that is the name in the exception.
      id = R.id.about_us;
      LSettingItem aboutUs = rootView.findViewById(id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.account_info;
      LSettingItem accountInfo = rootView.findViewById(id);
      if (accountInfo == null) {
        break missingId;
      }

      id = R.id.address_management;
      LSettingItem addressManagement = rootView.findViewById(id);
      if (addressManagement == null) {
        break missingId;
      }

      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = rootView.findViewById(id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.check_update;
      LSettingItem checkUpdate = rootView.findViewById(id);
      if (checkUpdate == null) {
        break missingId;
      }

      id = R.id.clear_cache;
      LSettingItem clearCache = rootView.findViewById(id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.contact_us;
      LSettingItem contactUs = rootView.findViewById(id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.item_after_sales;
      LSettingItem itemAfterSales = rootView.findViewById(id);
      if (itemAfterSales == null) {
        break missingId;
      }

      id = R.id.item_faq;
      LSettingItem itemFaq = rootView.findViewById(id);
      if (itemFaq == null) {
        break missingId;
      }

      id = R.id.item_partner;
      LSettingItem itemPartner = rootView.findViewById(id);
      if (itemPartner == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      AppCompatImageView ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.layout_comprehensive_block;
      ConstraintLayout layoutComprehensiveBlock = rootView.findViewById(id);
      if (layoutComprehensiveBlock == null) {
        break missingId;
      }

      id = R.id.layout_help;
      LinearLayout layoutHelp = rootView.findViewById(id);
      if (layoutHelp == null) {
        break missingId;
      }

      id = R.id.layout_user_info;
      ConstraintLayout layoutUserInfo = rootView.findViewById(id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      LSettingItem privacyPolicy = rootView.findViewById(id);
      if (privacyPolicy == null) {
        break missingId;
      }

      // The root is cast instead of found, so there is no null check and id keeps the
      // privacy_policy value. A root of another type throws ClassCastException here, before the
      // remaining lookups run.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // Lookups resume after the cast, still in alphabetical order, and each one resets id before
      // searching.
      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_favorites;
      TextView tvFavorites = rootView.findViewById(id);
      if (tvFavorites == null) {
        break missingId;
      }

      id = R.id.tv_my_orders;
      TextView tvMyOrders = rootView.findViewById(id);
      if (tvMyOrders == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.user_policy;
      LSettingItem userPolicy = rootView.findViewById(id);
      if (userPolicy == null) {
        break missingId;
      }

      // Reached only after all 22 lookups succeed; this cast of the root cannot fail here, as the
      // same cast already passed above.
      return new TabFragmentMeBinding((SwipeRefreshLayout) rootView, aboutUs, accountInfo,
          addressManagement, appCompatImageView, checkUpdate, clearCache, contactUs,
          itemAfterSales, itemFaq, itemPartner, ivUserAvatar, layoutComprehensiveBlock, layoutHelp,
          layoutUserInfo, line1, privacyPolicy, swipeRefreshLayout, tvEmail, tvFavorites, tvMyOrders,
          tvName, tvService, userPolicy);
    }
    // Converts the failing id into its resource name, so the message shows a readable entry such
    // as one ending in id/about_us instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
