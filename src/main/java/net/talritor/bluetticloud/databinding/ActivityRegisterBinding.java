/*
 * Holds typed references to the views of the registration screen's layout, so callers can use
 * fields instead of repeated id lookups. A caller gets an instance from an inflate overload, which
 * inflates the layout and passes its root to bind, or calls bind directly on a view tree that is
 * already inflated. bind looks up all thirty-three child views by id and passes them, with the
 * root cast to ConstraintLayout, to the private constructor. If any lookup fails, bind throws
 * instead of returning a partial binding. Every field is final and set once, so an instance stays
 * tied to the one view tree it was built from.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

/**
 * The constructor is private and only bind calls it, so code outside the class can get an instance
 * only through bind or the inflate overloads that end in it.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGetCaptchaEmail;

  @NonNull
  public final TextView btnGetCaptchaPhone;

  @NonNull
  public final AppCompatButton btnRegister;

  /**
   * Despite the field name, this is an AppCompatImageView, which keeps no checked state of its
   * own.
   */
  @NonNull
  public final AppCompatImageView checkSubProtocol;

  /**
   * Like checkSubProtocol, this is an image view rather than a check box, so a checked state for
   * it has to be tracked outside the view.
   */
  @NonNull
  public final AppCompatImageView checkUserAgreement;

  @NonNull
  public final AppCompatCheckBox checkboxPwd;

  @NonNull
  public final AppCompatCheckBox checkboxPwdConfirm;

  @NonNull
  public final AppCompatCheckBox checkboxRepeatPwd;

  @NonNull
  public final ConstraintLayout clAgreement;

  @NonNull
  public final AppCompatEditText edtAccount;

  @NonNull
  public final EditText edtCaptcha;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText edtConfirmPassword;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText edtRepeatPassword;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivEmailSwitch;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPhoneSwitch;

  @NonNull
  public final LinearLayout llCountry;

  /**
   * Typed as ConstraintLayout, unlike llCountry, which is a LinearLayout; the layout must declare
   * this class for ll_switch or bind fails with a cast error.
   */
  @NonNull
  public final ConstraintLayout llSwitch;

  @NonNull
  public final TextView loginSubProtocol;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView registerAgreement;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailTips;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneCode;

  @NonNull
  public final TextView tvPhoneTips;

  /**
   * Only stores the references; it does no lookups or null checks and relies on bind to have
   * checked every argument.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnGetCaptchaEmail, @NonNull TextView btnGetCaptchaPhone,
      @NonNull AppCompatButton btnRegister, @NonNull AppCompatImageView checkSubProtocol,
      @NonNull AppCompatImageView checkUserAgreement, @NonNull AppCompatCheckBox checkboxPwd,
      @NonNull AppCompatCheckBox checkboxPwdConfirm, @NonNull AppCompatCheckBox checkboxRepeatPwd,
      @NonNull ConstraintLayout clAgreement, @NonNull AppCompatEditText edtAccount,
      @NonNull EditText edtCaptcha, @NonNull EditText edtCode,
      @NonNull EditText edtConfirmPassword, @NonNull EditText edtPassword,
      @NonNull EditText edtPhone, @NonNull EditText edtRepeatPassword, @NonNull ImageView ivCountry,
      @NonNull ImageView ivEmailSwitch, @NonNull ImageView ivIcon, @NonNull ImageView ivPhoneSwitch,
      @NonNull LinearLayout llCountry, @NonNull ConstraintLayout llSwitch,
      @NonNull TextView loginSubProtocol, @NonNull ProgressBar progressBar,
      @NonNull TextView registerAgreement, @NonNull HeadTopView titleBar, @NonNull TextView tvCode,
      @NonNull TextView tvCountry, @NonNull TextView tvEmail, @NonNull TextView tvEmailTips,
      @NonNull TextView tvPhone, @NonNull TextView tvPhoneCode, @NonNull TextView tvPhoneTips) {
    this.rootView = rootView;
    this.btnGetCaptchaEmail = btnGetCaptchaEmail;
    this.btnGetCaptchaPhone = btnGetCaptchaPhone;
    this.btnRegister = btnRegister;
    this.checkSubProtocol = checkSubProtocol;
    this.checkUserAgreement = checkUserAgreement;
    this.checkboxPwd = checkboxPwd;
    this.checkboxPwdConfirm = checkboxPwdConfirm;
    this.checkboxRepeatPwd = checkboxRepeatPwd;
    this.clAgreement = clAgreement;
    this.edtAccount = edtAccount;
    this.edtCaptcha = edtCaptcha;
    this.edtCode = edtCode;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtPassword = edtPassword;
    this.edtPhone = edtPhone;
    this.edtRepeatPassword = edtRepeatPassword;
    this.ivCountry = ivCountry;
    this.ivEmailSwitch = ivEmailSwitch;
    this.ivIcon = ivIcon;
    this.ivPhoneSwitch = ivPhoneSwitch;
    this.llCountry = llCountry;
    this.llSwitch = llSwitch;
    this.loginSubProtocol = loginSubProtocol;
    this.progressBar = progressBar;
    this.registerAgreement = registerAgreement;
    this.titleBar = titleBar;
    this.tvCode = tvCode;
    this.tvCountry = tvCountry;
    this.tvEmail = tvEmail;
    this.tvEmailTips = tvEmailTips;
    this.tvPhone = tvPhone;
    this.tvPhoneCode = tvPhoneCode;
    this.tvPhoneTips = tvPhoneTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout params from the XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, not parent; parent only
    // supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same lookups as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the error path below with id still set; reaching
    // the return means every view was found. Lookups run in field-name order and stop at the first
    // gap, so if edt_code and tv_code were both missing, only edt_code would be reported.
    missingId: {
      id = R.id.btn_get_captcha_email;
      // findChildViewById searches the descendants of rootView, and its result is cast to the
      // declared type. A view whose id matches but whose class differs therefore throws
      // ClassCastException here, not the missing-view error.
      TextView btnGetCaptchaEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCaptchaEmail == null) {
        break missingId;
      }

      id = R.id.btn_get_captcha_phone;
      TextView btnGetCaptchaPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCaptchaPhone == null) {
        break missingId;
      }

      id = R.id.btn_register;
      AppCompatButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.check_sub_protocol;
      AppCompatImageView checkSubProtocol = ViewBindings.findChildViewById(rootView, id);
      if (checkSubProtocol == null) {
        break missingId;
      }

      id = R.id.check_user_agreement;
      AppCompatImageView checkUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkUserAgreement == null) {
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

      id = R.id.cl_agreement;
      ConstraintLayout clAgreement = ViewBindings.findChildViewById(rootView, id);
      if (clAgreement == null) {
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

      id = R.id.edt_code;
      EditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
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

      id = R.id.edt_phone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.edt_repeat_password;
      EditText edtRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtRepeatPassword == null) {
        break missingId;
      }

      id = R.id.iv_country;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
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

      id = R.id.ll_country;
      LinearLayout llCountry = ViewBindings.findChildViewById(rootView, id);
      if (llCountry == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      ConstraintLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.login_sub_protocol;
      TextView loginSubProtocol = ViewBindings.findChildViewById(rootView, id);
      if (loginSubProtocol == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.register_agreement;
      TextView registerAgreement = ViewBindings.findChildViewById(rootView, id);
      if (registerAgreement == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // HeadTopView is a widget from this app, so the view declared under title_bar must be that
      // class or a subclass of it.
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_email_tips;
      TextView tvEmailTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTips == null) {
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

      id = R.id.tv_phone_tips;
      TextView tvPhoneTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTips == null) {
        break missingId;
      }

      // The cast assumes that the layout's root is a ConstraintLayout; a root of any other type
      // throws ClassCastException here, after every lookup has succeeded.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, btnGetCaptchaEmail,
          btnGetCaptchaPhone, btnRegister, checkSubProtocol, checkUserAgreement, checkboxPwd,
          checkboxPwdConfirm, checkboxRepeatPwd, clAgreement, edtAccount, edtCaptcha, edtCode,
          edtConfirmPassword, edtPassword, edtPhone, edtRepeatPassword, ivCountry, ivEmailSwitch,
          ivIcon, ivPhoneSwitch, llCountry, llSwitch, loginSubProtocol, progressBar,
          registerAgreement, titleBar, tvCode, tvCountry, tvEmail, tvEmailTips, tvPhone,
          tvPhoneCode, tvPhoneTips);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // tv_phone_tips shows up in the message with the entry tv_phone_tips.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
