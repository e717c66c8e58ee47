/*
 * Binds the device_dialog_login layout, which this class reads as a ConstraintLayout holding a
 * Button, an ImageView, a PinEntryEditText from the shared UI library and four TextViews. inflate
 * creates the tree and defers to bind. bind looks up all seven ids in a fixed order and constructs
 * the binding only when every one is found. Holding the views in public final fields lets callers
 * reach them without repeating lookups, and the private constructor keeps bind as the only way to
 * get an instance.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.lib_common_ui.edittext.PinEntryEditText;

public final class DeviceDialogLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ImageView close;

  @NonNull
  public final PinEntryEditText edtPassword;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final TextView register;

  @NonNull
  public final TextView tvPasswordTitle;

  @NonNull
  public final TextView tvTips;

  private DeviceDialogLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull ImageView close, @NonNull PinEntryEditText edtPassword,
      @NonNull TextView forgotPassword, @NonNull TextView register,
      @NonNull TextView tvPasswordTitle, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.close = close;
    this.edtPassword = edtPassword;
    this.forgotPassword = forgotPassword;
    this.register = register;
    this.tvPasswordTitle = tvPasswordTitle;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView after inflating rather than through the inflater,
    // so the method can still bind the inflated root. It requires a non-null parent when true.
    View root = inflater.inflate(R.layout.device_dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDialogLoginBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // Lookups run in the order btn_login, close, edt_password, forgot_password, register,
    // tv_password_title, tv_tips, and the first null breaks out. So if both register and tv_tips
    // were absent, the exception names register, since tv_tips is never looked up.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.edt_password;
      PinEntryEditText edtPassword = rootView.findViewById(id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      TextView forgotPassword = rootView.findViewById(id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.register;
      TextView register = rootView.findViewById(id);
      if (register == null) {
        break missingId;
      }

      id = R.id.tv_password_title;
      TextView tvPasswordTitle = rootView.findViewById(id);
      if (tvPasswordTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      return new DeviceDialogLoginBinding((ConstraintLayout) rootView, btnLogin, close, edtPassword,
          forgotPassword, register, tvPasswordTitle, tvTips);
    }
    // getResourceName turns the numeric id left in id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
