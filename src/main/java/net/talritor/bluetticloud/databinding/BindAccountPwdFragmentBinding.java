/*
 * Binds the views of the bind_account_pwd_fragment layout (a button, a checkbox, two edit fields,
 * an icon and a text view) to final fields. inflate builds the view tree and passes its root to
 * bind. bind resolves six ids in a fixed order and either returns the holder or throws, naming the
 * first id it could not find.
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

public final class BindAccountPwdFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnBind;

  @NonNull
  public final AppCompatCheckBox checkboxPwd;

  @NonNull
  public final AppCompatEditText edtAccount;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvPhoneCode;

  private BindAccountPwdFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnBind, @NonNull AppCompatCheckBox checkboxPwd,
      @NonNull AppCompatEditText edtAccount, @NonNull EditText edtPassword,
      @NonNull AppCompatImageView ivIcon, @NonNull TextView tvPhoneCode) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.checkboxPwd = checkboxPwd;
    this.edtAccount = edtAccount;
    this.edtPassword = edtPassword;
    this.ivIcon = ivIcon;
    this.tvPhoneCode = tvPhoneCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindAccountPwdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindAccountPwdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the return value the layout's own root, even when the caller asked to
    // attach.
    View root = inflater.inflate(R.layout.bind_account_pwd_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindAccountPwdFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks to the throw below and skips the constructor; a holder is built
    // only when all six views exist.
    missingId: {
      id = R.id.btn_bind;
      AppCompatButton btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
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

      id = R.id.edt_password;
      // Looked up as a plain EditText, so any EditText subclass fits here, while edt_account must
      // be an AppCompatEditText or the typed assignment above throws ClassCastException.
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_phone_code;
      TextView tvPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCode == null) {
        break missingId;
      }

      // The root passed to bind must itself be a LinearLayout for this cast to succeed.
      return new BindAccountPwdFragmentBinding((LinearLayout) rootView, btnBind, checkboxPwd,
          edtAccount, edtPassword, ivIcon, tvPhoneCode);
    }
    // Example: if only tv_phone_code is absent, the five earlier lookups succeed and id still
    // holds R.id.tv_phone_code, whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
