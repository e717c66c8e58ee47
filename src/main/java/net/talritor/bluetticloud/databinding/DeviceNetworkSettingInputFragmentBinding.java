/*
 * Holds typed references to the views of the device_network_setting_input_fragment layout, so
 * callers can reach them without looking each one up. Either inflate overload builds the view tree
 * and passes its root to bind. bind finds the nine required children by id and then calls the
 * private constructor; it can also be given a root that was inflated elsewhere. An instance exists
 * only once every child has been found, so each public field is set once and never reassigned. The
 * root must be a ConstraintLayout, because bind casts it to one.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.edittext.CommonEditTextLayout;

public final class DeviceNetworkSettingInputFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout; callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSetup;

  @NonNull
  public final AppCompatButton btnSkip;

  @NonNull
  public final CommonEditTextLayout edtWifiPassword;

  @NonNull
  public final LinearLayoutCompat llBtmBtn;

  @NonNull
  public final TextView tvMsg1;

  @NonNull
  public final TextView tvMsg2;

  @NonNull
  public final AppCompatTextView tvOtherWifi;

  @NonNull
  public final TextView tvTips3;

  @NonNull
  public final CommonEditTextLayout wifiName;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null.
   */
  private DeviceNetworkSettingInputFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSetup, @NonNull AppCompatButton btnSkip,
      @NonNull CommonEditTextLayout edtWifiPassword, @NonNull LinearLayoutCompat llBtmBtn,
      @NonNull TextView tvMsg1, @NonNull TextView tvMsg2, @NonNull AppCompatTextView tvOtherWifi,
      @NonNull TextView tvTips3, @NonNull CommonEditTextLayout wifiName) {
    this.rootView = rootView;
    this.btnSetup = btnSetup;
    this.btnSkip = btnSkip;
    this.edtWifiPassword = edtWifiPassword;
    this.llBtmBtn = llBtmBtn;
    this.tvMsg1 = tvMsg1;
    this.tvMsg2 = tvMsg2;
    this.tvOtherWifi = tvOtherWifi;
    this.tvTips3 = tvTips3;
    this.wifiName = wifiName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceNetworkSettingInputFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params for, and the root
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceNetworkSettingInputFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater create layout params suited
    // to parent from the root's layout attributes, while leaving the attach decision to the next
    // step.
    View root = inflater.inflate(R.layout.device_network_setting_input_fragment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; if parent is null here, addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceNetworkSettingInputFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it names the view that was not
      // found. For example, if btn_setup exists but btn_skip does not, the message reports
      // btn_skip.
      id = R.id.btn_setup;
      AppCompatButton btnSetup = ViewBindings.findChildViewById(rootView, id);
      if (btnSetup == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      AppCompatButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.edt_wifi_password;
      CommonEditTextLayout edtWifiPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtWifiPassword == null) {
        break missingId;
      }

      id = R.id.ll_btm_btn;
      LinearLayoutCompat llBtmBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtmBtn == null) {
        break missingId;
      }

      id = R.id.tvMsg1;
      TextView tvMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg1 == null) {
        break missingId;
      }

      id = R.id.tvMsg2;
      TextView tvMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg2 == null) {
        break missingId;
      }

      id = R.id.tv_other_wifi;
      AppCompatTextView tvOtherWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherWifi == null) {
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DeviceNetworkSettingInputFragmentBinding((ConstraintLayout) rootView, btnSetup,
          btnSkip, edtWifiPassword, llBtmBtn, tvMsg1, tvMsg2, tvOtherWifi, tvTips3, wifiName);
    }
    // Turns the numeric id into its package:type/name form, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
