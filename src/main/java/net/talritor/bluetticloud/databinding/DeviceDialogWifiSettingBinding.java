/*
 * Binds the device_dialog_wifi_setting layout: a setup button, two CommonEditTextLayout fields, a
 * close image and two text views. Both inflate overloads funnel into bind, which checks each
 * required id in turn. bind then hands the found views to the private constructor. The binding
 * keeps no other state, and its fields point at views inside the root returned by getRoot.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.edittext.CommonEditTextLayout;

public final class DeviceDialogWifiSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSetup;

  @NonNull
  public final CommonEditTextLayout edtWifiPassword;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTips3;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CommonEditTextLayout wifiName;

  private DeviceDialogWifiSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSetup, @NonNull CommonEditTextLayout edtWifiPassword,
      @NonNull ImageView ivClose, @NonNull TextView tvTips3, @NonNull TextView tvTitle,
      @NonNull CommonEditTextLayout wifiName) {
    this.rootView = rootView;
    this.btnSetup = btnSetup;
    this.edtWifiPassword = edtWifiPassword;
    this.ivClose = ivClose;
    this.tvTips3 = tvTips3;
    this.tvTitle = tvTitle;
    this.wifiName = wifiName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDialogWifiSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated with no parent context for its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDialogWifiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attachment is left to the addView below, so a true
    // attachToParent with a null parent throws there instead of inside the inflater.
    View root = inflater.inflate(R.layout.device_dialog_wifi_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDialogWifiSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // On the first absent view the code breaks out of this block to the shared error path. The id
    // variable identifies which lookup failed.
    missingId: {
      id = R.id.btn_setup;
      AppCompatButton btnSetup = ViewBindings.findChildViewById(rootView, id);
      if (btnSetup == null) {
        break missingId;
      }

      id = R.id.edt_wifi_password;
      CommonEditTextLayout edtWifiPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtWifiPassword == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // This id is camel-case (tvTips3), unlike the snake-case ids around it. The lookup uses
      // R.id.tvTips3 exactly as declared.
      id = R.id.tvTips3;
      TextView tvTips3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wifi_name;
      CommonEditTextLayout wifiName = ViewBindings.findChildViewById(rootView, id);
      if (wifiName == null) {
        break missingId;
      }

      // All six children were found at this point. Casting the root to ConstraintLayout throws
      // ClassCastException if the layout's top element is another type.
      return new DeviceDialogWifiSettingBinding((ConstraintLayout) rootView, btnSetup,
          edtWifiPassword, ivClose, tvTips3, tvTitle, wifiName);
    }
    // The message joins the fixed text with the id's full resource name, for example a name ending
    // in wifi_name when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
