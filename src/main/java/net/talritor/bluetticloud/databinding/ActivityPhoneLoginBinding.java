/*
 * Keeps direct references to the views of the phone login layout, looked up once by id so callers
 * need no repeated searches. inflate builds the view tree and hands its root to bind, which finds
 * each required view under that root in a fixed order. It builds the binding only when every view
 * is present. The first missing view ends the search with a NullPointerException naming that
 * view's resource. Plain ViewBinding is used here, so there are no variables, dirty flags or
 * rebinds.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eightbitlab.com.blurview.BlurView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

/**
 * The constructor is private, so bind is the only way to create an instance, and every field is
 * final once it is set.
 */
public final class ActivityPhoneLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatImageView checkSubProtocol;

  @NonNull
  public final AppCompatImageView checkUserAgreement;

  @NonNull
  public final AppCompatCheckBox checkboxPsw;

  @NonNull
  public final ConstraintLayout clAgreement;

  /**
   * This is the root view itself rather than a child found by id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivGoogle;

  @NonNull
  public final ImageView ivPwdTag;

  @NonNull
  public final ImageView ivTwitterX;

  @NonNull
  public final LinearLayout llCountry;

  @NonNull
  public final RelativeLayout llPassword;

  @NonNull
  public final LinearLayout llPhoneType;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView loginAgreement;

  @NonNull
  public final TextView loginSubProtocol;

  @NonNull
  public final AppCompatEditText password;

  @NonNull
  public final TextView register;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvMoreLoginWay;

  @NonNull
  public final TextView tvPhoneCode;

  @NonNull
  public final AppCompatTextView tvRememberPassword;

  /**
   * The argument order must match the call in bind. Many neighbours share a type, such as
   * forgotPassword and register, which are both TextView, so swapping them would compile but
   * attach the wrong views.
   */
  private ActivityPhoneLoginBinding(@NonNull ConstraintLayout rootView, @NonNull BlurView blurView,
      @NonNull AppCompatButton btnLogin, @NonNull AppCompatImageView checkSubProtocol,
      @NonNull AppCompatImageView checkUserAgreement, @NonNull AppCompatCheckBox checkboxPsw,
      @NonNull ConstraintLayout clAgreement, @NonNull ConstraintLayout container,
      @NonNull AppCompatEditText etPhone, @NonNull TextView forgotPassword,
      @NonNull AppCompatImageView imgLogo, @NonNull ImageView ivCountry,
      @NonNull ImageView ivGoogle, @NonNull ImageView ivPwdTag, @NonNull ImageView ivTwitterX,
      @NonNull LinearLayout llCountry, @NonNull RelativeLayout llPassword,
      @NonNull LinearLayout llPhoneType, @NonNull ProgressBar loading,
      @NonNull TextView loginAgreement, @NonNull TextView loginSubProtocol,
      @NonNull AppCompatEditText password, @NonNull TextView register,
      @NonNull HeadTopView titleBar, @NonNull TextView tvCode, @NonNull TextView tvCountry,
      @NonNull TextView tvMoreLoginWay, @NonNull TextView tvPhoneCode,
      @NonNull AppCompatTextView tvRememberPassword) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.btnLogin = btnLogin;
    this.checkSubProtocol = checkSubProtocol;
    this.checkUserAgreement = checkUserAgreement;
    this.checkboxPsw = checkboxPsw;
    this.clAgreement = clAgreement;
    this.container = container;
    this.etPhone = etPhone;
    this.forgotPassword = forgotPassword;
    this.imgLogo = imgLogo;
    this.ivCountry = ivCountry;
    this.ivGoogle = ivGoogle;
    this.ivPwdTag = ivPwdTag;
    this.ivTwitterX = ivTwitterX;
    this.llCountry = llCountry;
    this.llPassword = llPassword;
    this.llPhoneType = llPhoneType;
    this.loading = loading;
    this.loginAgreement = loginAgreement;
    this.loginSubProtocol = loginSubProtocol;
    this.password = password;
    this.register = register;
    this.titleBar = titleBar;
    this.tvCode = tvCode;
    this.tvCountry = tvCountry;
    this.tvMoreLoginWay = tvMoreLoginWay;
    this.tvPhoneCode = tvPhoneCode;
    this.tvRememberPassword = tvRememberPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is narrowed to ConstraintLayout, so callers get the root without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout params declared on the XML root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params and the layout's
    // own root is returned; inflating with attach set to true would return the parent instead, and
    // bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneLoginBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break the error can name the view that was missing.
    int id;
    // Any failed lookup breaks out of this labelled block, and a full success returns from inside
    // it, so the code after the block runs only for a missing view.
    missingId: {
      id = R.id.blurView;
      // The generic result takes the declared type when it is assigned; a view with this id but
      // another class would throw a ClassCastException instead of reaching the null check.
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      // The order of the checks decides which view is reported: if both btn_login and et_phone
      // were absent, the message would name btn_login because it is checked first.
      id = R.id.btn_login;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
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

      id = R.id.checkbox_psw;
      AppCompatCheckBox checkboxPsw = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPsw == null) {
        break missingId;
      }

      id = R.id.cl_agreement;
      ConstraintLayout clAgreement = ViewBindings.findChildViewById(rootView, id);
      if (clAgreement == null) {
        break missingId;
      }

      // No lookup and no null check, so id is not updated here; a root that is not a
      // ConstraintLayout throws a ClassCastException instead of the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.et_phone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.img_logo;
      AppCompatImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.iv_country;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.iv_google;
      ImageView ivGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogle == null) {
        break missingId;
      }

      id = R.id.iv_pwd_tag;
      ImageView ivPwdTag = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdTag == null) {
        break missingId;
      }

      id = R.id.iv_twitter_x;
      ImageView ivTwitterX = ViewBindings.findChildViewById(rootView, id);
      if (ivTwitterX == null) {
        break missingId;
      }

      id = R.id.ll_country;
      LinearLayout llCountry = ViewBindings.findChildViewById(rootView, id);
      if (llCountry == null) {
        break missingId;
      }

      id = R.id.ll_password;
      RelativeLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.ll_phone_type;
      LinearLayout llPhoneType = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneType == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.login_agreement;
      TextView loginAgreement = ViewBindings.findChildViewById(rootView, id);
      if (loginAgreement == null) {
        break missingId;
      }

      id = R.id.login_sub_protocol;
      TextView loginSubProtocol = ViewBindings.findChildViewById(rootView, id);
      if (loginSubProtocol == null) {
        break missingId;
      }

      id = R.id.password;
      AppCompatEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.register;
      TextView register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.title_bar;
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

      id = R.id.tv_more_login_way;
      TextView tvMoreLoginWay = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreLoginWay == null) {
        break missingId;
      }

      id = R.id.tv_phone_code;
      TextView tvPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCode == null) {
        break missingId;
      }

      id = R.id.tv_remember_password;
      AppCompatTextView tvRememberPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvRememberPassword == null) {
        break missingId;
      }

      // The root is cast again and passed both as rootView and as container, so the two fields
      // hold the same object.
      return new ActivityPhoneLoginBinding((ConstraintLayout) rootView, blurView, btnLogin,
          checkSubProtocol, checkUserAgreement, checkboxPsw, clAgreement, container, etPhone,
          forgotPassword, imgLogo, ivCountry, ivGoogle, ivPwdTag, ivTwitterX, llCountry, llPassword,
          llPhoneType, loading, loginAgreement, loginSubProtocol, password, register, titleBar,
          tvCode, tvCountry, tvMoreLoginWay, tvPhoneCode, tvRememberPassword);
    }
    // getResourceName returns the package:type/entry form, so a missing btn_login gives a name
    // ending in id/btn_login.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so it propagates out of bind and out of either inflate
    // overload to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
