/*
 * Wraps the password-setup dialog layout so callers reach its two CommonEditTextLayout inputs and
 * the value-range text view as final fields, with a LinearLayoutCompat root returned by getRoot.
 * The inflate overloads build the view tree and hand it to bind. bind looks up each child by id in
 * a fixed order and constructs the binding only once all three are found. Otherwise it throws on
 * the first one that is missing, so no instance ever exists with an unresolved field.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.edittext.CommonEditTextLayout;

public final class DeviceBluetoothPasswordSetupDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CommonEditTextLayout edtNewPassword;

  @NonNull
  public final CommonEditTextLayout edtNewPasswordConfirm;

  @NonNull
  public final AppCompatTextView tvValueRange;

  private DeviceBluetoothPasswordSetupDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonEditTextLayout edtNewPassword,
      @NonNull CommonEditTextLayout edtNewPasswordConfirm, @NonNull AppCompatTextView tvValueRange) {
    this.rootView = rootView;
    this.edtNewPassword = edtNewPassword;
    this.edtNewPasswordConfirm = edtNewPasswordConfirm;
    this.tvValueRange = tvValueRange;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceBluetoothPasswordSetupDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form that never attaches and gives the inflater no parent to derive layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceBluetoothPasswordSetupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater read the root's layout_* attributes against it, while false
    // keeps the returned view as the layout root. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.device_bluetooth_password_setup_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceBluetoothPasswordSetupDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edt_new_password;
      CommonEditTextLayout edtNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtNewPassword == null) {
        break missingId;
      }

      id = R.id.edt_new_password_confirm;
      CommonEditTextLayout edtNewPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (edtNewPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.tv_value_range;
      AppCompatTextView tvValueRange = ViewBindings.findChildViewById(rootView, id);
      if (tvValueRange == null) {
        break missingId;
      }

      // The unchecked cast requires the root to be a LinearLayoutCompat; any other root type makes
      // bind fail with ClassCastException even when all children exist.
      return new DeviceBluetoothPasswordSetupDialogBinding((LinearLayoutCompat) rootView,
          edtNewPassword, edtNewPasswordConfirm, tvValueRange);
    }
    // id is the last one assigned before the break, so the reported name always matches the first
    // absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
