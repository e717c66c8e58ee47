/*
 * Gives typed access to the nine views of R.layout.device_network_settings_activity: a button, two
 * CommonEditTextLayout fields, a HeadTopView and five TextViews. inflate creates the tree from the
 * layout, and bind checks every required id in a fixed order before calling the private
 * constructor. As a result, a constructed instance never has a null field. If any id is absent,
 * bind throws instead of returning a partly filled object. getRoot returns the ConstraintLayout
 * that the fields were found under, so callers can pass it to setContentView or attach it to a
 * parent.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.edittext.CommonEditTextLayout;

public final class DeviceNetworkSettingsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSetup;

  @NonNull
  public final CommonEditTextLayout edtWifiPassword;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvMsg1;

  @NonNull
  public final TextView tvPass;

  @NonNull
  public final TextView tvShowReason;

  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final TextView tvTips3;

  @NonNull
  public final CommonEditTextLayout wifiName;

  /**
   * Parameters are in the same order as the lookups in bind, which is alphabetical by field name;
   * a new view must be added to the fields, this signature and bind together.
   */
  private DeviceNetworkSettingsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSetup, @NonNull CommonEditTextLayout edtWifiPassword,
      @NonNull HeadTopView titleBar, @NonNull TextView tvMsg1, @NonNull TextView tvPass,
      @NonNull TextView tvShowReason, @NonNull TextView tvTips2, @NonNull TextView tvTips3,
      @NonNull CommonEditTextLayout wifiName) {
    this.rootView = rootView;
    this.btnSetup = btnSetup;
    this.edtWifiPassword = edtWifiPassword;
    this.titleBar = titleBar;
    this.tvMsg1 = tvMsg1;
    this.tvPass = tvPass;
    this.tvShowReason = tvShowReason;
    this.tvTips2 = tvTips2;
    this.tvTips3 = tvTips3;
    this.wifiName = wifiName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceNetworkSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceNetworkSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout params without adding
    // the view. The addView call that follows is the only place the root is attached, so passing
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.device_network_settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceNetworkSettingsActivityBinding bind(@NonNull View rootView) {
    // On the first missing required view, breaks out with id naming that view.
    int id;
    // The lookups stop at the first null. For example, if both tv_pass and wifi_name are absent,
    // only tv_pass is reported, because id is never set to R.id.wifi_name.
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

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvMsg1;
      TextView tvMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg1 == null) {
        break missingId;
      }

      id = R.id.tv_pass;
      TextView tvPass = ViewBindings.findChildViewById(rootView, id);
      if (tvPass == null) {
        break missingId;
      }

      id = R.id.tv_show_reason;
      TextView tvShowReason = ViewBindings.findChildViewById(rootView, id);
      if (tvShowReason == null) {
        break missingId;
      }

      id = R.id.tvTips2;
      TextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      id = R.id.tvTips3;
      TextView tvTips3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips3 == null) {
        break missingId;
      }

      id = R.id.wifi_name;
      CommonEditTextLayout wifiName = ViewBindings.findChildViewById(rootView, id);
      if (wifiName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout at the top of the layout; otherwise
      // ClassCastException is thrown here, after every view was found.
      return new DeviceNetworkSettingsActivityBinding((ConstraintLayout) rootView, btnSetup,
          edtWifiPassword, titleBar, tvMsg1, tvPass, tvShowReason, tvTips2, tvTips3, wifiName);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
