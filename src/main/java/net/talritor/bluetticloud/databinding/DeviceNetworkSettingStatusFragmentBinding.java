/*
 * Holds typed references to the views of the device_network_setting_status_fragment layout, which
 * has twenty-three required children under a ConstraintLayout root. The two inflate overloads
 * inflate that layout, optionally add it to a parent, and then delegate to bind. bind looks up
 * each child by id in the order the fields are declared, stops at the first one that is absent,
 * and throws with that view's resource name. On success it passes every view to the private
 * constructor, so a finished instance never has a null field. The class keeps no state beyond
 * these final references, and getRoot always returns the same root view.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.connect.view.DeviceWifiSettingAnimView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class DeviceNetworkSettingStatusFragmentBinding implements ViewBinding {
  /**
   * Root passed to bind, cast to ConstraintLayout; it is kept private and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DeviceWifiSettingAnimView animDeviceToServer;

  @NonNull
  public final DeviceWifiSettingAnimView animDeviceToWifi;

  @NonNull
  public final AppCompatButton btnAction;

  @NonNull
  public final AppCompatTextView btnChangeWifi;

  @NonNull
  public final ConstraintLayout clBottomBtn;

  @NonNull
  public final ConstraintLayout clConnStatus;

  /**
   * A ConstraintLayout Group does not draw anything itself. Changing its visibility applies that
   * visibility to the views it references, so callers can show or hide the whole set of views
   * together through this one field.
   */
  @NonNull
  public final Group groupSim4g;

  @NonNull
  public final SettingItemView itemBleRssi;

  @NonNull
  public final SettingItemView itemNetworkRssi;

  @NonNull
  public final AppCompatImageView ivDeviceToServer;

  @NonNull
  public final AppCompatImageView ivDeviceToWifi;

  @NonNull
  public final AppCompatImageView ivDeviceWifi;

  @NonNull
  public final KeyValueVerticalView kvvDeviceWifiSwitch;

  @NonNull
  public final KeyValueVerticalView kvvIpAddress;

  @NonNull
  public final KeyValueVerticalView kvvNetStatus;

  @NonNull
  public final KeyValueVerticalView kvvSeverStatus;

  @NonNull
  public final KeyValueVerticalView kvvSimIccid;

  @NonNull
  public final KeyValueVerticalView kvvSimImei;

  @NonNull
  public final KeyValueVerticalView kvvSimImsi;

  @NonNull
  public final KeyValueVerticalView kvvSimStatus;

  @NonNull
  public final KeyValueVerticalView kvvWifiName;

  @NonNull
  public final ConstraintLayout llNetworkStatus;

  @NonNull
  public final AppCompatTextView tvErrorMsg;

  /**
   * Private so that instances come only from bind, which guarantees that all twenty-four arguments
   * are non-null.
   */
  private DeviceNetworkSettingStatusFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull DeviceWifiSettingAnimView animDeviceToServer,
      @NonNull DeviceWifiSettingAnimView animDeviceToWifi, @NonNull AppCompatButton btnAction,
      @NonNull AppCompatTextView btnChangeWifi, @NonNull ConstraintLayout clBottomBtn,
      @NonNull ConstraintLayout clConnStatus, @NonNull Group groupSim4g,
      @NonNull SettingItemView itemBleRssi, @NonNull SettingItemView itemNetworkRssi,
      @NonNull AppCompatImageView ivDeviceToServer, @NonNull AppCompatImageView ivDeviceToWifi,
      @NonNull AppCompatImageView ivDeviceWifi, @NonNull KeyValueVerticalView kvvDeviceWifiSwitch,
      @NonNull KeyValueVerticalView kvvIpAddress, @NonNull KeyValueVerticalView kvvNetStatus,
      @NonNull KeyValueVerticalView kvvSeverStatus, @NonNull KeyValueVerticalView kvvSimIccid,
      @NonNull KeyValueVerticalView kvvSimImei, @NonNull KeyValueVerticalView kvvSimImsi,
      @NonNull KeyValueVerticalView kvvSimStatus, @NonNull KeyValueVerticalView kvvWifiName,
      @NonNull ConstraintLayout llNetworkStatus, @NonNull AppCompatTextView tvErrorMsg) {
    this.rootView = rootView;
    this.animDeviceToServer = animDeviceToServer;
    this.animDeviceToWifi = animDeviceToWifi;
    this.btnAction = btnAction;
    this.btnChangeWifi = btnChangeWifi;
    this.clBottomBtn = clBottomBtn;
    this.clConnStatus = clConnStatus;
    this.groupSim4g = groupSim4g;
    this.itemBleRssi = itemBleRssi;
    this.itemNetworkRssi = itemNetworkRssi;
    this.ivDeviceToServer = ivDeviceToServer;
    this.ivDeviceToWifi = ivDeviceToWifi;
    this.ivDeviceWifi = ivDeviceWifi;
    this.kvvDeviceWifiSwitch = kvvDeviceWifiSwitch;
    this.kvvIpAddress = kvvIpAddress;
    this.kvvNetStatus = kvvNetStatus;
    this.kvvSeverStatus = kvvSeverStatus;
    this.kvvSimIccid = kvvSimIccid;
    this.kvvSimImei = kvvSimImei;
    this.kvvSimImsi = kvvSimImsi;
    this.kvvSimStatus = kvvSimStatus;
    this.kvvWifiName = kvvWifiName;
    this.llNetworkStatus = llNetworkStatus;
    this.tvErrorMsg = tvErrorMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Satisfies ViewBinding, so a caller can use this as the content view of a fragment or
    // activity.
    return rootView;
  }

  @NonNull
  public static DeviceNetworkSettingStatusFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and no attachment. The root's layout params
    // then come from whoever adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceNetworkSettingStatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so that layout params can be resolved; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.device_network_setting_status_fragment, parent, false);
    if (attachToParent) {
      // Callers that pass true must also pass a non-null parent, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceNetworkSettingStatusFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Each lookup first records its id in id, which is what the error message reports if the
      // following null check breaks out of the block.
      id = R.id.anim_device_to_server;
      DeviceWifiSettingAnimView animDeviceToServer = ViewBindings.findChildViewById(rootView, id);
      if (animDeviceToServer == null) {
        break missingId;
      }

      id = R.id.anim_device_to_wifi;
      DeviceWifiSettingAnimView animDeviceToWifi = ViewBindings.findChildViewById(rootView, id);
      if (animDeviceToWifi == null) {
        break missingId;
      }

      id = R.id.btn_action;
      AppCompatButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_change_wifi;
      // The result is cast to the declared type when it is assigned. A view of another class under
      // this id therefore throws ClassCastException, rather than taking the missing-view path.
      AppCompatTextView btnChangeWifi = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeWifi == null) {
        break missingId;
      }

      id = R.id.cl_bottom_btn;
      ConstraintLayout clBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (clBottomBtn == null) {
        break missingId;
      }

      id = R.id.cl_conn_status;
      ConstraintLayout clConnStatus = ViewBindings.findChildViewById(rootView, id);
      if (clConnStatus == null) {
        break missingId;
      }

      // The Group is looked up like any other child, so a layout without group_sim_4g fails here
      // even if the views it references exist.
      id = R.id.group_sim_4g;
      Group groupSim4g = ViewBindings.findChildViewById(rootView, id);
      if (groupSim4g == null) {
        break missingId;
      }

      id = R.id.item_ble_rssi;
      SettingItemView itemBleRssi = ViewBindings.findChildViewById(rootView, id);
      if (itemBleRssi == null) {
        break missingId;
      }

      id = R.id.item_network_rssi;
      SettingItemView itemNetworkRssi = ViewBindings.findChildViewById(rootView, id);
      if (itemNetworkRssi == null) {
        break missingId;
      }

      id = R.id.iv_device_to_server;
      AppCompatImageView ivDeviceToServer = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceToServer == null) {
        break missingId;
      }

      id = R.id.iv_device_to_wifi;
      AppCompatImageView ivDeviceToWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceToWifi == null) {
        break missingId;
      }

      id = R.id.iv_device_wifi;
      AppCompatImageView ivDeviceWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceWifi == null) {
        break missingId;
      }

      // The eleven KeyValueVerticalView lookups from here on follow the field order, so when
      // several are missing, the error always names the earliest one in this sequence.
      id = R.id.kvv_device_wifi_switch;
      KeyValueVerticalView kvvDeviceWifiSwitch = ViewBindings.findChildViewById(rootView, id);
      if (kvvDeviceWifiSwitch == null) {
        break missingId;
      }

      id = R.id.kvv_ip_address;
      KeyValueVerticalView kvvIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (kvvIpAddress == null) {
        break missingId;
      }

      id = R.id.kvv_net_status;
      KeyValueVerticalView kvvNetStatus = ViewBindings.findChildViewById(rootView, id);
      if (kvvNetStatus == null) {
        break missingId;
      }

      id = R.id.kvv_sever_status;
      KeyValueVerticalView kvvSeverStatus = ViewBindings.findChildViewById(rootView, id);
      if (kvvSeverStatus == null) {
        break missingId;
      }

      id = R.id.kvv_sim_iccid;
      KeyValueVerticalView kvvSimIccid = ViewBindings.findChildViewById(rootView, id);
      if (kvvSimIccid == null) {
        break missingId;
      }

      id = R.id.kvv_sim_imei;
      KeyValueVerticalView kvvSimImei = ViewBindings.findChildViewById(rootView, id);
      if (kvvSimImei == null) {
        break missingId;
      }

      id = R.id.kvv_sim_imsi;
      KeyValueVerticalView kvvSimImsi = ViewBindings.findChildViewById(rootView, id);
      if (kvvSimImsi == null) {
        break missingId;
      }

      id = R.id.kvv_sim_status;
      KeyValueVerticalView kvvSimStatus = ViewBindings.findChildViewById(rootView, id);
      if (kvvSimStatus == null) {
        break missingId;
      }

      id = R.id.kvv_wifi_name;
      KeyValueVerticalView kvvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (kvvWifiName == null) {
        break missingId;
      }

      // Although the name starts with ll, this child is bound as a ConstraintLayout, so the layout
      // must declare that class under this id.
      id = R.id.ll_network_status;
      ConstraintLayout llNetworkStatus = ViewBindings.findChildViewById(rootView, id);
      if (llNetworkStatus == null) {
        break missingId;
      }

      // This is the last required child; reaching the return below means that all twenty-three
      // lookups have succeeded.
      id = R.id.tv_error_msg;
      AppCompatTextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException if the root is not a ConstraintLayout, even
      // though every child was found.
      return new DeviceNetworkSettingStatusFragmentBinding((ConstraintLayout) rootView,
          animDeviceToServer, animDeviceToWifi, btnAction, btnChangeWifi, clBottomBtn, clConnStatus,
          groupSim4g, itemBleRssi, itemNetworkRssi, ivDeviceToServer, ivDeviceToWifi, ivDeviceWifi,
          kvvDeviceWifiSwitch, kvvIpAddress, kvvNetStatus, kvvSeverStatus, kvvSimIccid, kvvSimImei,
          kvvSimImsi, kvvSimStatus, kvvWifiName, llNetworkStatus, tvErrorMsg);
    }
    // Reached only through a break; id still holds the value from the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException whose message carries the full
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
