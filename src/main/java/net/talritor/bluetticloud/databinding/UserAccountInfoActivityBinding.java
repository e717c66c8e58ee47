/*
 * Inflates the user_account_info_activity layout and binds fourteen of its views to typed final
 * fields. Most are KeyValueVerticalView and SettingItemView rows, alongside containers, avatar
 * images, a logout TextView and a HeadTopView title bar. Every inflate call ends in bind, which
 * resolves each id in declaration order. bind then builds the instance through the private
 * constructor only after all of them are found. The first absent id aborts the whole bind with an
 * exception naming it.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class UserAccountInfoActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerInfoTop;

  @NonNull
  public final ConstraintLayout containerSettings;

  /**
   * itemAddress and itemSecurity use SettingItemView from the lib_common_ui package, while the
   * other item fields are KeyValueVerticalView. The view under each id must match its field's
   * type.
   */
  @NonNull
  public final SettingItemView itemAddress;

  @NonNull
  public final KeyValueVerticalView itemCountry;

  @NonNull
  public final KeyValueVerticalView itemEmail;

  @NonNull
  public final KeyValueVerticalView itemGender;

  @NonNull
  public final KeyValueVerticalView itemNickname;

  @NonNull
  public final KeyValueVerticalView itemPhone;

  @NonNull
  public final SettingItemView itemSecurity;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivAvatarTag;

  /**
   * The field llInfo2 maps to the id ll_info_2 in the layout.
   */
  @NonNull
  public final LinearLayoutCompat llInfo2;

  @NonNull
  public final TextView logout;

  @NonNull
  public final HeadTopView titleBar;

  private UserAccountInfoActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerInfoTop, @NonNull ConstraintLayout containerSettings,
      @NonNull SettingItemView itemAddress, @NonNull KeyValueVerticalView itemCountry,
      @NonNull KeyValueVerticalView itemEmail, @NonNull KeyValueVerticalView itemGender,
      @NonNull KeyValueVerticalView itemNickname, @NonNull KeyValueVerticalView itemPhone,
      @NonNull SettingItemView itemSecurity, @NonNull ShapeableImageView ivAvatar,
      @NonNull AppCompatImageView ivAvatarTag, @NonNull LinearLayoutCompat llInfo2,
      @NonNull TextView logout, @NonNull HeadTopView titleBar) {
    this.rootView = rootView;
    this.containerInfoTop = containerInfoTop;
    this.containerSettings = containerSettings;
    this.itemAddress = itemAddress;
    this.itemCountry = itemCountry;
    this.itemEmail = itemEmail;
    this.itemGender = itemGender;
    this.itemNickname = itemNickname;
    this.itemPhone = itemPhone;
    this.itemSecurity = itemSecurity;
    this.ivAvatar = ivAvatar;
    this.ivAvatarTag = ivAvatarTag;
    this.llInfo2 = llInfo2;
    this.logout = logout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAccountInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached, and the root's layout parameters are built without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAccountInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters. It is added by hand below, so bind
    // always sees the inflated root, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.user_account_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAccountInfoActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Each local is assigned from a generic lookup, so a view of the wrong class under an id
    // throws ClassCastException here rather than returning null. For example, a plain View under
    // item_email fails when assigned to itemEmail. A missing id instead breaks out with id still
    // set, say R.id.item_gender, and the later lookups never run.
    missingId: {
      id = R.id.container_info_top;
      LinearLayout containerInfoTop = ViewBindings.findChildViewById(rootView, id);
      if (containerInfoTop == null) {
        break missingId;
      }

      id = R.id.container_settings;
      ConstraintLayout containerSettings = ViewBindings.findChildViewById(rootView, id);
      if (containerSettings == null) {
        break missingId;
      }

      id = R.id.item_address;
      SettingItemView itemAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemAddress == null) {
        break missingId;
      }

      id = R.id.item_country;
      KeyValueVerticalView itemCountry = ViewBindings.findChildViewById(rootView, id);
      if (itemCountry == null) {
        break missingId;
      }

      id = R.id.item_email;
      KeyValueVerticalView itemEmail = ViewBindings.findChildViewById(rootView, id);
      if (itemEmail == null) {
        break missingId;
      }

      id = R.id.item_gender;
      KeyValueVerticalView itemGender = ViewBindings.findChildViewById(rootView, id);
      if (itemGender == null) {
        break missingId;
      }

      id = R.id.item_nickname;
      KeyValueVerticalView itemNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemNickname == null) {
        break missingId;
      }

      id = R.id.item_phone;
      KeyValueVerticalView itemPhone = ViewBindings.findChildViewById(rootView, id);
      if (itemPhone == null) {
        break missingId;
      }

      id = R.id.item_security;
      SettingItemView itemSecurity = ViewBindings.findChildViewById(rootView, id);
      if (itemSecurity == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_tag;
      AppCompatImageView ivAvatarTag = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarTag == null) {
        break missingId;
      }

      id = R.id.ll_info_2;
      LinearLayoutCompat llInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (llInfo2 == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast last, so a root of the wrong class is reported only when every child
      // exists.
      return new UserAccountInfoActivityBinding((ConstraintLayout) rootView, containerInfoTop,
          containerSettings, itemAddress, itemCountry, itemEmail, itemGender, itemNickname,
          itemPhone, itemSecurity, ivAvatar, ivAvatarTag, llInfo2, logout, titleBar);
    }
    // getResourceName turns the failing numeric id into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
