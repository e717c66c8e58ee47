/*
 * Binds the views of the forgot-password layout to typed fields, so calling code can reach the
 * account, captcha and password inputs, checkboxes, switch views and buttons without repeated
 * lookups. Either inflate overload inflates R.layout.login_forgot_password_activity and passes the
 * root to bind. bind looks up each of the twenty child views by id and passes them to the private
 * constructor. A binding is built only when every view was found; otherwise bind throws, naming
 * the first missing id. All fields are final and set once, so a binding always describes the
 * single view tree it was bound to.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

/**
 * Holds references only and keeps no other state, so a newly inflated tree needs a new binding
 * from inflate or bind.
 */
public final class LoginForgotPasswordActivityBinding implements ViewBinding {
  /**
   * Top-level ConstraintLayout of the layout; bind casts the given root to this type, and getRoot
   * returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGetCaptcha;

  @NonNull
  public final AppCompatButton btnResetPassword;

  @NonNull
  public final AppCompatCheckBox checkboxPwd;

  @NonNull
  public final AppCompatCheckBox checkboxPwdConfirm;

  @NonNull
  public final AppCompatCheckBox checkboxRepeatPwd;

  @NonNull
  public final ConstraintLayout clConfirm;

  /**
   * edtAccount is the only AppCompatEditText; the other inputs are plain EditText, so only this
   * field exposes AppCompat-specific methods.
   */
  @NonNull
  public final AppCompatEditText edtAccount;

  @NonNull
  public final EditText edtCaptcha;

  @NonNull
  public final EditText edtConfirmPassword;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtRepeatPassword;

  @NonNull
  public final ImageView ivEmailSwitch;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPhoneSwitch;

  @NonNull
  public final LinearLayout layoutAuthentication;

  @NonNull
  public final ConstraintLayout llSwitch;

  /**
   * HeadTopView is the app's own widget class; bind finds it by R.id.title_bar like any other
   * child.
   */
  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneCode;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. Arguments follow the same order as the lookups in bind.
   */
  private LoginForgotPasswordActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnGetCaptcha, @NonNull AppCompatButton btnResetPassword,
      @NonNull AppCompatCheckBox checkboxPwd, @NonNull AppCompatCheckBox checkboxPwdConfirm,
      @NonNull AppCompatCheckBox checkboxRepeatPwd, @NonNull ConstraintLayout clConfirm,
      @NonNull AppCompatEditText edtAccount, @NonNull EditText edtCaptcha,
      @NonNull EditText edtConfirmPassword, @NonNull EditText edtPassword,
      @NonNull EditText edtRepeatPassword, @NonNull ImageView ivEmailSwitch,
      @NonNull ImageView ivIcon, @NonNull ImageView ivPhoneSwitch,
      @NonNull LinearLayout layoutAuthentication, @NonNull ConstraintLayout llSwitch,
      @NonNull HeadTopView titleBar, @NonNull TextView tvEmail, @NonNull TextView tvPhone,
      @NonNull TextView tvPhoneCode) {
    this.rootView = rootView;
    this.btnGetCaptcha = btnGetCaptcha;
    this.btnResetPassword = btnResetPassword;
    this.checkboxPwd = checkboxPwd;
    this.checkboxPwdConfirm = checkboxPwdConfirm;
    this.checkboxRepeatPwd = checkboxRepeatPwd;
    this.clConfirm = clConfirm;
    this.edtAccount = edtAccount;
    this.edtCaptcha = edtCaptcha;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtPassword = edtPassword;
    this.edtRepeatPassword = edtRepeatPassword;
    this.ivEmailSwitch = ivEmailSwitch;
    this.ivIcon = ivIcon;
    this.ivPhoneSwitch = ivPhoneSwitch;
    this.layoutAuthentication = layoutAuthentication;
    this.llSwitch = llSwitch;
    this.titleBar = titleBar;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
    this.tvPhoneCode = tvPhoneCode;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, so callers can use the root
   * with its layout type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false), so the root gets no layout params from a parent and is
   * not attached anywhere.
   */
  @NonNull
  public static LoginForgotPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginForgotPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attachToParent is true: the parent only supplies
    // layout params during inflation, and the view is added explicitly just below.
    View root = inflater.inflate(R.layout.login_forgot_password_activity, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, not only on one from inflate. Lookups run in
   * declaration order, so if both btn_get_captcha and btn_reset_password are missing, the
   * exception names btn_get_captcha.
   */
  @NonNull
  public static LoginForgotPasswordActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // Each break jumps past the return to the throw below, which avoids nesting twenty ifs. The
    // block can only be left by a break or by the return, so the throw runs only when a view is
    // missing.
    missingId: {
      id = R.id.btn_get_captcha;
      TextView btnGetCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCaptcha == null) {
        break missingId;
      }

      id = R.id.btn_reset_password;
      AppCompatButton btnResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPassword == null) {
        break missingId;
      }

      id = R.id.checkbox_pwd;
      AppCompatCheckBox checkboxPwd = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPwd == null) {
        break missingId;
      }

      id = R.id.checkbox_pwd_confirm;
      AppCompatCheckBox checkboxPwdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPwdConfirm == null) {
        break missingId;
      }

      id = R.id.checkbox_repeat_pwd;
      AppCompatCheckBox checkboxRepeatPwd = ViewBindings.findChildViewById(rootView, id);
      if (checkboxRepeatPwd == null) {
        break missingId;
      }

      id = R.id.cl_confirm;
      ConstraintLayout clConfirm = ViewBindings.findChildViewById(rootView, id);
      if (clConfirm == null) {
        break missingId;
      }

      id = R.id.edt_account;
      AppCompatEditText edtAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtAccount == null) {
        break missingId;
      }

      id = R.id.edt_captcha;
      EditText edtCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (edtCaptcha == null) {
        break missingId;
      }

      id = R.id.edt_confirm_password;
      EditText edtConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edt_password;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edt_repeat_password;
      EditText edtRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtRepeatPassword == null) {
        break missingId;
      }

      id = R.id.iv_email_switch;
      ImageView ivEmailSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailSwitch == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_phone_switch;
      ImageView ivPhoneSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneSwitch == null) {
        break missingId;
      }

      id = R.id.layout_authentication;
      LinearLayout layoutAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuthentication == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      ConstraintLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_code;
      TextView tvPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCode == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of another type fails
      // here with ClassCastException after all lookups pass.
      return new LoginForgotPasswordActivityBinding((ConstraintLayout) rootView, btnGetCaptcha,
          btnResetPassword, checkboxPwd, checkboxPwdConfirm, checkboxRepeatPwd, clConfirm,
          edtAccount, edtCaptcha, edtConfirmPassword, edtPassword, edtRepeatPassword, ivEmailSwitch,
          ivIcon, ivPhoneSwitch, layoutAuthentication, llSwitch, titleBar, tvEmail, tvPhone,
          tvPhoneCode);
    }
    // getResourceName turns the int id into its package:type/entry form, e.g.
    // package:id/cl_confirm, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
