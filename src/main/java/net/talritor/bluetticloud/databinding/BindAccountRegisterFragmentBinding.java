/*
 * Binds the fifteen views of the bind_account_register_fragment layout, among them the captcha and
 * password fields, the country row and the agreement texts, to final fields on one holder. inflate
 * creates the view tree from the layout and passes its root to bind, which looks the views up by
 * id in a fixed order. A single missing view stops bind with a NullPointerException naming that
 * id, so no holder with null fields is returned. getRoot exposes the root as a LinearLayout.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class BindAccountRegisterFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the view with id btn_get_captcha may be any TextView and need not be a
   * button class.
   */
  @NonNull
  public final TextView btnGetCaptcha;

  @NonNull
  public final AppCompatButton btnRegister;

  /**
   * Also a plain TextView; a button or checkbox with this id still fits, since both extend
   * TextView.
   */
  @NonNull
  public final TextView checkUserAgreement;

  @NonNull
  public final AppCompatCheckBox checkboxPwd;

  @NonNull
  public final AppCompatEditText edtAccount;

  @NonNull
  public final EditText edtCaptcha;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final AppCompatImageView ivCountry;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * llAgreement and llCountry must be LinearLayout instances in the layout; a different container
   * with these ids fails the typed assignment in bind.
   */
  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llCountry;

  @NonNull
  public final TextView registerAgreement;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvPhoneCode;

  private BindAccountRegisterFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnGetCaptcha, @NonNull AppCompatButton btnRegister,
      @NonNull TextView checkUserAgreement, @NonNull AppCompatCheckBox checkboxPwd,
      @NonNull AppCompatEditText edtAccount, @NonNull EditText edtCaptcha,
      @NonNull EditText edtPassword, @NonNull AppCompatImageView ivCountry,
      @NonNull AppCompatImageView ivIcon, @NonNull LinearLayout llAgreement,
      @NonNull LinearLayout llCountry, @NonNull TextView registerAgreement,
      @NonNull TextView tvCode, @NonNull TextView tvCountry, @NonNull TextView tvPhoneCode) {
    this.rootView = rootView;
    this.btnGetCaptcha = btnGetCaptcha;
    this.btnRegister = btnRegister;
    this.checkUserAgreement = checkUserAgreement;
    this.checkboxPwd = checkboxPwd;
    this.edtAccount = edtAccount;
    this.edtCaptcha = edtCaptcha;
    this.edtPassword = edtPassword;
    this.ivCountry = ivCountry;
    this.ivIcon = ivIcon;
    this.llAgreement = llAgreement;
    this.llCountry = llCountry;
    this.registerAgreement = registerAgreement;
    this.tvCode = tvCode;
    this.tvCountry = tvCountry;
    this.tvPhoneCode = tvPhoneCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindAccountRegisterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindAccountRegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the returned view is the layout's own root; attaching, when asked,
    // happens next with addView, and parent still provides the root's layout params.
    View root = inflater.inflate(R.layout.bind_account_register_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindAccountRegisterFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label and the String local below share the name missingId; Java keeps labels and
    // variables in separate namespaces, so they do not clash.
    missingId: {
      // id is assigned before each lookup so that, after a break, it names the view that failed.
      id = R.id.btn_get_captcha;
      TextView btnGetCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCaptcha == null) {
        break missingId;
      }

      id = R.id.btn_register;
      AppCompatButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.check_user_agreement;
      TextView checkUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkUserAgreement == null) {
        break missingId;
      }

      id = R.id.checkbox_pwd;
      AppCompatCheckBox checkboxPwd = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPwd == null) {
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

      id = R.id.edt_password;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.iv_country;
      AppCompatImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_country;
      LinearLayout llCountry = ViewBindings.findChildViewById(rootView, id);
      if (llCountry == null) {
        break missingId;
      }

      id = R.id.register_agreement;
      TextView registerAgreement = ViewBindings.findChildViewById(rootView, id);
      if (registerAgreement == null) {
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

      id = R.id.tv_phone_code;
      TextView tvPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCode == null) {
        break missingId;
      }

      // All fifteen views were found; the root cast requires bind's argument to be a LinearLayout.
      return new BindAccountRegisterFragmentBinding((LinearLayout) rootView, btnGetCaptcha,
          btnRegister, checkUserAgreement, checkboxPwd, edtAccount, edtCaptcha, edtPassword,
          ivCountry, ivIcon, llAgreement, llCountry, registerAgreement, tvCode, tvCountry,
          tvPhoneCode);
    }
    // Example: if ll_country is missing, the ten lookups before it succeed, id holds
    // R.id.ll_country, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
