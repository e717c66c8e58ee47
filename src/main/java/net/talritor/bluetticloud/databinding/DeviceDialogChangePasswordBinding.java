/*
 * Gives typed access to the views of the device_dialog_change_password layout. Both inflate
 * overloads build the view tree and pass its root to bind, which looks up seven required views by
 * id and only then creates the object. bind can also be called directly on a tree inflated
 * elsewhere. Each reference is final, so a binding always points at the same views, and the root
 * is reached only through getRoot.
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
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.lib_common_ui.edittext.PinEntryEditText;

public final class DeviceDialogChangePasswordBinding implements ViewBinding {
  /**
   * Top view of the tree; bind casts whatever view it receives to ConstraintLayout, so a root of
   * another class fails with ClassCastException before any object exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView close;

  /**
   * The two PinEntryEditText fields share a type, so only their ids (edt_new_password,
   * edt_old_password) keep them apart; swapping the ids in the layout would swap them here without
   * any error.
   */
  @NonNull
  public final PinEntryEditText edtNewPassword;

  @NonNull
  public final PinEntryEditText edtOldPassword;

  @NonNull
  public final TextView newPassword;

  @NonNull
  public final TextView oldPassword;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores the references it is given and does no lookup; being private, it is reached only
   * through bind, which guarantees every argument is non-null.
   */
  private DeviceDialogChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull ImageView close,
      @NonNull PinEntryEditText edtNewPassword, @NonNull PinEntryEditText edtOldPassword,
      @NonNull TextView newPassword, @NonNull TextView oldPassword, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.close = close;
    this.edtNewPassword = edtNewPassword;
    this.edtOldPassword = edtOldPassword;
    this.newPassword = newPassword;
    this.oldPassword = oldPassword;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is inflated without a container to
    // derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent is passed only so it can build matching
    // layout params for the root, and attaching is left to the step below.
    View root = inflater.inflate(R.layout.device_dialog_change_password, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binding happens after attaching, so if a view is missing the exception is thrown while root
    // is already inside parent.
    return bind(root);
  }

  @NonNull
  public static DeviceDialogChangePasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // Every lookup that fails breaks out of this labeled block with id still holding the failing
    // id; full success returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.edt_new_password;
      PinEntryEditText edtNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtNewPassword == null) {
        break missingId;
      }

      id = R.id.edt_old_password;
      PinEntryEditText edtOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtOldPassword == null) {
        break missingId;
      }

      id = R.id.new_password;
      TextView newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.old_password;
      TextView oldPassword = ViewBindings.findChildViewById(rootView, id);
      if (oldPassword == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DeviceDialogChangePasswordBinding((ConstraintLayout) rootView, btnConfirm, close,
          edtNewPassword, edtOldPassword, newPassword, oldPassword, tvTitle);
    }
    // Example: if the layout has no close view, id is R.id.close at the break, getResourceName
    // returns a name ending in id/close, and the four views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
