/*
 * Gives typed access to a password-check dialog layout: a password field and two text views, held
 * in final fields next to the ConstraintLayout root. Both inflate overloads end in bind, and bind
 * can also wrap a view that is already inflated. bind resolves every child before it builds the
 * object, so a returned instance never holds a null view; a missing child raises
 * NullPointerException naming its resource instead.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class DeviceBluetoothPasswordCheckDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edtPassword;

  @NonNull
  public final AppCompatTextView tvCountDown;

  @NonNull
  public final AppCompatTextView tvDeviceSn;

  private DeviceBluetoothPasswordCheckDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edtPassword, @NonNull AppCompatTextView tvCountDown,
      @NonNull AppCompatTextView tvDeviceSn) {
    this.rootView = rootView;
    this.edtPassword = edtPassword;
    this.tvCountDown = tvCountDown;
    this.tvDeviceSn = tvDeviceSn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceBluetoothPasswordCheckDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout_* attributes get no params from a
    // container and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceBluetoothPasswordCheckDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, which bind
    // casts, rather than the parent. Attaching is done by hand below, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.device_bluetooth_password_check_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceBluetoothPasswordCheckDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edt_password;
      AppCompatEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      AppCompatTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_device_sn;
      AppCompatTextView tvDeviceSn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSn == null) {
        break missingId;
      }

      return new DeviceBluetoothPasswordCheckDialogBinding((ConstraintLayout) rootView, edtPassword,
          tvCountDown, tvDeviceSn);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // edt_password is found but tv_count_down is not, the message carries tv_count_down's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
