/*
 * Holds typed references to the views of the login_activity layout, such as email, password,
 * edtCaptcha and btnLogin. Either inflate overload builds the tree and passes its root to bind.
 * bind resolves twenty-eight children by id in a fixed order and stops at the first missing one;
 * only after every lookup succeeds does the private constructor fill the final fields. The root
 * ConstraintLayout is exposed twice, through getRoot and through the container field, and both
 * refer to the same object.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class LoginActivityBinding implements ViewBinding {
  /**
   * Private; callers reach the root through getRoot or through the container field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final TextView btnGetCaptchaEmail;

  @NonNull
  public final TextView btnGetCaptchaPhone;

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

  @NonNull
  public final ConstraintLayout clCodeLogin;

  /**
   * This is the same object as rootView. bind takes it from the root instead of searching for it,
   * because findChildViewById looks only among the root's descendants and would never match the
   * root's own id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText edtCaptcha;

  @NonNull
  public final AppCompatEditText email;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final ImageView ivGoogle;

  @NonNull
  public final ImageView ivPwd;

  @NonNull
  public final ImageView ivTwitterX;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final RelativeLayout llPassword;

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
  public final TextView tvLoginType;

  @NonNull
  public final TextView tvLoginValidCode;

  @NonNull
  public final TextView tvMoreLoginWay;

  @NonNull
  public final AppCompatTextView tvRememberPassword;

  /**
   * Receives the root twice, as rootView and as container, and both are the same cast instance.
   * The parameter order must match the argument list in bind's final call, since most neighbouring
   * parameters share a type and a swap would still compile.
   */
  private LoginActivityBinding(@NonNull ConstraintLayout rootView, @NonNull BlurView blurView,
      @NonNull TextView btnGetCaptchaEmail, @NonNull TextView btnGetCaptchaPhone,
      @NonNull AppCompatButton btnLogin, @NonNull AppCompatImageView checkSubProtocol,
      @NonNull AppCompatImageView checkUserAgreement, @NonNull AppCompatCheckBox checkboxPsw,
      @NonNull ConstraintLayout clAgreement, @NonNull ConstraintLayout clCodeLogin,
      @NonNull ConstraintLayout container, @NonNull EditText edtCaptcha,
      @NonNull AppCompatEditText email, @NonNull TextView forgotPassword,
      @NonNull AppCompatImageView imgLogo, @NonNull ImageView ivGoogle, @NonNull ImageView ivPwd,
      @NonNull ImageView ivTwitterX, @NonNull LinearLayout llEmail,
      @NonNull RelativeLayout llPassword, @NonNull ProgressBar loading,
      @NonNull TextView loginAgreement, @NonNull TextView loginSubProtocol,
      @NonNull AppCompatEditText password, @NonNull TextView register,
      @NonNull HeadTopView titleBar, @NonNull TextView tvLoginType,
      @NonNull TextView tvLoginValidCode, @NonNull TextView tvMoreLoginWay,
      @NonNull AppCompatTextView tvRememberPassword) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.btnGetCaptchaEmail = btnGetCaptchaEmail;
    this.btnGetCaptchaPhone = btnGetCaptchaPhone;
    this.btnLogin = btnLogin;
    this.checkSubProtocol = checkSubProtocol;
    this.checkUserAgreement = checkUserAgreement;
    this.checkboxPsw = checkboxPsw;
    this.clAgreement = clAgreement;
    this.clCodeLogin = clCodeLogin;
    this.container = container;
    this.edtCaptcha = edtCaptcha;
    this.email = email;
    this.forgotPassword = forgotPassword;
    this.imgLogo = imgLogo;
    this.ivGoogle = ivGoogle;
    this.ivPwd = ivPwd;
    this.ivTwitterX = ivTwitterX;
    this.llEmail = llEmail;
    this.llPassword = llPassword;
    this.loading = loading;
    this.loginAgreement = loginAgreement;
    this.loginSubProtocol = loginSubProtocol;
    this.password = password;
    this.register = register;
    this.titleBar = titleBar;
    this.tvLoginType = tvLoginType;
    this.tvLoginValidCode = tvLoginValidCode;
    this.tvMoreLoginWay = tvMoreLoginWay;
    this.tvRememberPassword = tvRememberPassword;
  }

  /**
   * Returns the same instance as the public container field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is unattached and has no container layout params; the
   * caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build layout params for the root, and the false flag leaves
    // attachment to the step below. With attachToParent true, parent must be non-null, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of the login layout. A child declared with a different class than
   * its field, for example a view other than HeadTopView under title_bar, makes the typed
   * assignment throw ClassCastException inside bind instead of the missing-view error.
   */
  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves id on the failing view. If only
      // email is absent, the ten lookups before it succeed, container is taken from the root, and
      // the message names the email id in package:id/email form.
      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.btn_get_captcha_email;
      TextView btnGetCaptchaEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCaptchaEmail == null) {
        break missingId;
      }

      id = R.id.btn_get_captcha_phone;
      TextView btnGetCaptchaPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCaptchaPhone == null) {
        break missingId;
      }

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

      id = R.id.cl_code_login;
      ConstraintLayout clCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (clCodeLogin == null) {
        break missingId;
      }

      // Taken straight from the root with no lookup or null check, so this step cannot break out
      // and leaves id unchanged. If the root is not a ConstraintLayout, ClassCastException is
      // thrown here, before the remaining lookups run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.edt_captcha;
      EditText edtCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (edtCaptcha == null) {
        break missingId;
      }

      id = R.id.email;
      AppCompatEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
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

      id = R.id.iv_google;
      ImageView ivGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogle == null) {
        break missingId;
      }

      id = R.id.iv_pwd;
      ImageView ivPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivPwd == null) {
        break missingId;
      }

      id = R.id.iv_twitter_x;
      ImageView ivTwitterX = ViewBindings.findChildViewById(rootView, id);
      if (ivTwitterX == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_password;
      RelativeLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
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
      // Typed as the app's own HeadTopView, so the layout must declare that class under title_bar
      // for the assignment to succeed.
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_login_type;
      TextView tvLoginType = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginType == null) {
        break missingId;
      }

      id = R.id.tv_login_valid_code;
      TextView tvLoginValidCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginValidCode == null) {
        break missingId;
      }

      id = R.id.tv_more_login_way;
      TextView tvMoreLoginWay = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreLoginWay == null) {
        break missingId;
      }

      id = R.id.tv_remember_password;
      AppCompatTextView tvRememberPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvRememberPassword == null) {
        break missingId;
      }

      // Reached only after all twenty-eight lookups return non-null. rootView is cast again here
      // and yields the same object already held in container.
      return new LoginActivityBinding((ConstraintLayout) rootView, blurView, btnGetCaptchaEmail,
          btnGetCaptchaPhone, btnLogin, checkSubProtocol, checkUserAgreement, checkboxPsw,
          clAgreement, clCodeLogin, container, edtCaptcha, email, forgotPassword, imgLogo,
          ivGoogle, ivPwd, ivTwitterX, llEmail, llPassword, loading, loginAgreement,
          loginSubProtocol, password, register, titleBar, tvLoginType, tvLoginValidCode,
          tvMoreLoginWay, tvRememberPassword);
    }
    // getResourceName converts the numeric id left by the failed step into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException rather than returning a binding with some fields null, so
    // callers can use every field without checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
