/*
 * Holds typed references to the security-center layout: a header, four key-value rows, six linear
 * containers and a RecyclerView. The inflate overloads build R.layout.user_security_center_layout
 * and delegate to bind. bind resolves the twelve child ids in order and returns a binding only
 * when every one is present; otherwise it throws with the first missing id's resource name. Fields
 * are final and set once, so a binding keeps pointing at the views of the tree it was made from.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;

public final class UserSecurityCenterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final KeyValueVerticalView kvvChangePassword;

  @NonNull
  public final KeyValueVerticalView kvvCloseAccount;

  @NonNull
  public final KeyValueVerticalView kvvSecurityEmail;

  @NonNull
  public final KeyValueVerticalView kvvSecurityPhone;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llDestroy;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llPwd;

  /**
   * Only the view reference is held; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvAccount;

  /**
   * Only bind calls this, after every lookup succeeded, so each public field is non-null for the
   * binding's lifetime.
   */
  private UserSecurityCenterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeadTopView headTopView, @NonNull KeyValueVerticalView kvvChangePassword,
      @NonNull KeyValueVerticalView kvvCloseAccount, @NonNull KeyValueVerticalView kvvSecurityEmail,
      @NonNull KeyValueVerticalView kvvSecurityPhone, @NonNull LinearLayout llAccount,
      @NonNull LinearLayout llDestroy, @NonNull LinearLayout llEmail, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llPwd,
      @NonNull RecyclerView rvAccount) {
    this.rootView = rootView;
    this.headTopView = headTopView;
    this.kvvChangePassword = kvvChangePassword;
    this.kvvCloseAccount = kvvCloseAccount;
    this.kvvSecurityEmail = kvvSecurityEmail;
    this.kvvSecurityPhone = kvvSecurityPhone;
    this.llAccount = llAccount;
    this.llDestroy = llDestroy;
    this.llEmail = llEmail;
    this.llInfo = llInfo;
    this.llPhone = llPhone;
    this.llPwd = llPwd;
    this.rvAccount = rvAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSecurityCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root: null parent and no attachment, so the caller places the view
    // itself, for example via setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSecurityCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is inflated detached and then
    // added with addView, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.user_security_center_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree that already exists; the ids are searched under rootView, and the root itself
   * is not one of the looked-up views.
   */
  @NonNull
  public static UserSecurityCenterLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If kvv_close_account is missing, the header and kvv_change_password lookups pass, the third
    // breaks out, and the exception reports kvv_close_account; later views are not checked.
    missingId: {
      id = R.id.headTopView;
      HeadTopView headTopView = ViewBindings.findChildViewById(rootView, id);
      if (headTopView == null) {
        break missingId;
      }

      id = R.id.kvv_change_password;
      KeyValueVerticalView kvvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (kvvChangePassword == null) {
        break missingId;
      }

      id = R.id.kvv_close_account;
      KeyValueVerticalView kvvCloseAccount = ViewBindings.findChildViewById(rootView, id);
      if (kvvCloseAccount == null) {
        break missingId;
      }

      id = R.id.kvv_security_email;
      KeyValueVerticalView kvvSecurityEmail = ViewBindings.findChildViewById(rootView, id);
      if (kvvSecurityEmail == null) {
        break missingId;
      }

      id = R.id.kvv_security_phone;
      KeyValueVerticalView kvvSecurityPhone = ViewBindings.findChildViewById(rootView, id);
      if (kvvSecurityPhone == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_destroy;
      LinearLayout llDestroy = ViewBindings.findChildViewById(rootView, id);
      if (llDestroy == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_pwd;
      LinearLayout llPwd = ViewBindings.findChildViewById(rootView, id);
      if (llPwd == null) {
        break missingId;
      }

      id = R.id.rv_account;
      RecyclerView rvAccount = ViewBindings.findChildViewById(rootView, id);
      if (rvAccount == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, only after all
      // twelve children were found.
      return new UserSecurityCenterLayoutBinding((ConstraintLayout) rootView, headTopView,
          kvvChangePassword, kvvCloseAccount, kvvSecurityEmail, kvvSecurityPhone, llAccount,
          llDestroy, llEmail, llInfo, llPhone, llPwd, rvAccount);
    }
    // id is left at the value of the lookup that broke out, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
