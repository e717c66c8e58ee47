/*
 * Gives typed access to the six required views of the device_dialog_create_parallel layout, among
 * them an editable text field and a WheelView. inflate builds the tree and calls bind, which
 * resolves each view by id in order and builds the object only when all are found; otherwise it
 * throws a NullPointerException naming the first missing id. bind can also be used on an existing
 * tree.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.WheelView;

public final class DeviceDialogCreateParallelBinding implements ViewBinding {
  /**
   * Root view; must be a ConstraintLayout, because bind casts to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.btn_confirm, the same id another binding in this package uses; lookups only
   * search this root's tree, so shared ids do not clash.
   */
  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatEditText edtHostName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatTextView tvSelectHost;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final WheelView wheelViewDevice;

  /**
   * Private; instances are created only by bind, once all six views are known to be non-null.
   */
  private DeviceDialogCreateParallelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull AppCompatEditText edtHostName,
      @NonNull ImageView ivClose, @NonNull AppCompatTextView tvSelectHost,
      @NonNull AppCompatTextView tvTitle, @NonNull WheelView wheelViewDevice) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtHostName = edtHostName;
    this.ivClose = ivClose;
    this.tvSelectHost = tvSelectHost;
    this.tvTitle = tvTitle;
    this.wheelViewDevice = wheelViewDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDialogCreateParallelBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form: no parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDialogCreateParallelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only to give the root layout params; attaching happens
    // in the next step if requested.
    View root = inflater.inflate(R.layout.device_dialog_create_parallel, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDialogCreateParallelBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // On a failed lookup id still holds that view's id when control leaves the block; success
    // returns from inside it.
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edt_host_name;
      AppCompatEditText edtHostName = ViewBindings.findChildViewById(rootView, id);
      if (edtHostName == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_select_host;
      AppCompatTextView tvSelectHost = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectHost == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wheel_view_device;
      WheelView wheelViewDevice = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewDevice == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new DeviceDialogCreateParallelBinding((ConstraintLayout) rootView, btnConfirm,
          edtHostName, ivClose, tvSelectHost, tvTitle, wheelViewDevice);
    }
    // Example: if edt_host_name is missing, btn_confirm resolves, id is R.id.edt_host_name, and
    // the four later views are not searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
