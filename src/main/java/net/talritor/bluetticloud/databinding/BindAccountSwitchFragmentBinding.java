/*
 * Binds the thirteen views of the bind_account_switch_fragment layout to final fields on one
 * holder, including the account field, the country row, and the email and phone switch icons and
 * labels. inflate builds the view tree and passes its root to bind, which finds each view by id in
 * a fixed order. The first id that cannot be found ends bind with a NullPointerException naming
 * it. Otherwise the holder is built, and getRoot returns the root as a LinearLayout.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class BindAccountSwitchFragmentBinding implements ViewBinding {
  /**
   * Private root, read only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final AppCompatEditText edtAccount;

  @NonNull
  public final AppCompatImageView ivCountry;

  @NonNull
  public final AppCompatImageView ivEmailSwitch;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivPhoneSwitch;

  @NonNull
  public final LinearLayout llCountry;

  /**
   * Must be a ConstraintLayout in the layout; bind assigns the lookup result to this type, so any
   * other view class with id ll_switch throws ClassCastException there.
   */
  @NonNull
  public final ConstraintLayout llSwitch;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneCode;

  private BindAccountSwitchFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnRegister, @NonNull AppCompatEditText edtAccount,
      @NonNull AppCompatImageView ivCountry, @NonNull AppCompatImageView ivEmailSwitch,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivPhoneSwitch,
      @NonNull LinearLayout llCountry, @NonNull ConstraintLayout llSwitch, @NonNull TextView tvCode,
      @NonNull TextView tvCountry, @NonNull TextView tvEmail, @NonNull TextView tvPhone,
      @NonNull TextView tvPhoneCode) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.edtAccount = edtAccount;
    this.ivCountry = ivCountry;
    this.ivEmailSwitch = ivEmailSwitch;
    this.ivIcon = ivIcon;
    this.ivPhoneSwitch = ivPhoneSwitch;
    this.llCountry = llCountry;
    this.llSwitch = llSwitch;
    this.tvCode = tvCode;
    this.tvCountry = tvCountry;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
    this.tvPhoneCode = tvPhoneCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindAccountSwitchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindAccountSwitchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the inflated root rather than parent, which bind needs for its
    // cast.
    View root = inflater.inflate(R.layout.bind_account_switch_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindAccountSwitchFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first records its id; a null result breaks to the code after the block, so later
    // lookups are skipped.
    missingId: {
      id = R.id.btn_register;
      AppCompatButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.edt_account;
      AppCompatEditText edtAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtAccount == null) {
        break missingId;
      }

      id = R.id.iv_country;
      AppCompatImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.iv_email_switch;
      AppCompatImageView ivEmailSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailSwitch == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_phone_switch;
      AppCompatImageView ivPhoneSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneSwitch == null) {
        break missingId;
      }

      id = R.id.ll_country;
      LinearLayout llCountry = ViewBindings.findChildViewById(rootView, id);
      if (llCountry == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      // The typed assignment checks the found view's class, so a view of another type with this id
      // fails here and not later during use.
      ConstraintLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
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

      // Reached only when all thirteen lookups succeed; rootView must be a LinearLayout for the
      // cast.
      return new BindAccountSwitchFragmentBinding((LinearLayout) rootView, btnRegister, edtAccount,
          ivCountry, ivEmailSwitch, ivIcon, ivPhoneSwitch, llCountry, llSwitch, tvCode, tvCountry,
          tvEmail, tvPhone, tvPhoneCode);
    }
    // Example: if iv_phone_switch is absent, the five lookups before it succeed, id holds
    // R.id.iv_phone_switch, and getResourceName turns it into the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
