/*
 * Binds the views of the device_about_activity layout to typed, non-null fields so a screen can
 * reach them without its own lookups. A caller either inflates the layout through one of the
 * inflate overloads, which hand the new root to bind, or calls bind directly on a root it already
 * has. bind looks up each of the 27 child views by its resource ID in a fixed order and builds the
 * object only when every one is found. If any is absent it throws with that view's resource name
 * instead of returning a partial binding, so every public field is set once and never null
 * afterwards.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;
import net.talritor.lib_common_ui.layout.SettingItemView;

/**
 * Holds one reference per child view with an ID in the layout, plus the LinearLayout root; fields
 * are final and are filled only by the private constructor, which only bind calls.
 */
public final class DeviceAboutActivityBinding implements ViewBinding {
  /**
   * Backs getRoot; it is the same view object that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBindMicroInv;

  @NonNull
  public final ConstraintLayout clMicroInv;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final SettingItemView itemBatteryInfo;

  @NonNull
  public final SettingItemView itemBleRssi;

  @NonNull
  public final SettingItemView itemNetworkRssi;

  @NonNull
  public final SettingItemView itemParallel;

  @NonNull
  public final SettingItemView itemProductInfo;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final ShapeableImageView ivDevice;

  @NonNull
  public final ShapeableImageView ivDeviceMicroInv;

  @NonNull
  public final KeyValueVerticalView kvvDeviceMac;

  @NonNull
  public final KeyValueVerticalView kvvIotSn;

  @NonNull
  public final KeyValueVerticalView kvvIotSnMicroInv;

  @NonNull
  public final KeyValueVerticalView kvvIpAddress;

  @NonNull
  public final KeyValueVerticalView kvvNetStatus;

  @NonNull
  public final KeyValueVerticalView kvvSeverStatus;

  @NonNull
  public final KeyValueVerticalView kvvSn;

  @NonNull
  public final KeyValueVerticalView kvvSnMicroInv;

  @NonNull
  public final KeyValueVerticalView kvvWifiName;

  /**
   * Typed as plain View, so callers get only View methods such as setVisibility on it.
   */
  @NonNull
  public final View lineSn;

  @NonNull
  public final RecyclerView rvSnList;

  @NonNull
  public final AppCompatTextView tvBindMicroInv;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvModelMicroInv;

  @NonNull
  public final AppCompatTextView tvNotBindMicroInv;

  /**
   * Refers to the stub itself, not the layout it inflates; calling ViewStub.inflate removes the
   * stub from the hierarchy, so this field then points at a detached view.
   */
  @NonNull
  public final ViewStub vsMatter;

  /**
   * Private so that bind is the only way to get an instance, which is what guarantees all
   * arguments have passed the null checks.
   */
  private DeviceAboutActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBindMicroInv, @NonNull ConstraintLayout clMicroInv,
      @NonNull HeadTopView headTopView, @NonNull SettingItemView itemBatteryInfo,
      @NonNull SettingItemView itemBleRssi, @NonNull SettingItemView itemNetworkRssi,
      @NonNull SettingItemView itemParallel, @NonNull SettingItemView itemProductInfo,
      @NonNull AppCompatImageView ivArrow, @NonNull ShapeableImageView ivDevice,
      @NonNull ShapeableImageView ivDeviceMicroInv, @NonNull KeyValueVerticalView kvvDeviceMac,
      @NonNull KeyValueVerticalView kvvIotSn, @NonNull KeyValueVerticalView kvvIotSnMicroInv,
      @NonNull KeyValueVerticalView kvvIpAddress, @NonNull KeyValueVerticalView kvvNetStatus,
      @NonNull KeyValueVerticalView kvvSeverStatus, @NonNull KeyValueVerticalView kvvSn,
      @NonNull KeyValueVerticalView kvvSnMicroInv, @NonNull KeyValueVerticalView kvvWifiName,
      @NonNull View lineSn, @NonNull RecyclerView rvSnList,
      @NonNull AppCompatTextView tvBindMicroInv, @NonNull TextView tvDeviceModel,
      @NonNull TextView tvModelMicroInv, @NonNull AppCompatTextView tvNotBindMicroInv,
      @NonNull ViewStub vsMatter) {
    this.rootView = rootView;
    this.clBindMicroInv = clBindMicroInv;
    this.clMicroInv = clMicroInv;
    this.headTopView = headTopView;
    this.itemBatteryInfo = itemBatteryInfo;
    this.itemBleRssi = itemBleRssi;
    this.itemNetworkRssi = itemNetworkRssi;
    this.itemParallel = itemParallel;
    this.itemProductInfo = itemProductInfo;
    this.ivArrow = ivArrow;
    this.ivDevice = ivDevice;
    this.ivDeviceMicroInv = ivDeviceMicroInv;
    this.kvvDeviceMac = kvvDeviceMac;
    this.kvvIotSn = kvvIotSn;
    this.kvvIotSnMicroInv = kvvIotSnMicroInv;
    this.kvvIpAddress = kvvIpAddress;
    this.kvvNetStatus = kvvNetStatus;
    this.kvvSeverStatus = kvvSeverStatus;
    this.kvvSn = kvvSn;
    this.kvvSnMicroInv = kvvSnMicroInv;
    this.kvvWifiName = kvvWifiName;
    this.lineSn = lineSn;
    this.rvSnList = rvSnList;
    this.tvBindMicroInv = tvBindMicroInv;
    this.tvDeviceModel = tvDeviceModel;
    this.tvModelMicroInv = tvModelMicroInv;
    this.tvNotBindMicroInv = tvNotBindMicroInv;
    this.vsMatter = vsMatter;
  }

  /**
   * Returns the LinearLayout that bind received, which a caller typically passes to setContentView
   * or adds to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so layout_ attributes on the root element that need
   * a parent to resolve are not applied.
   */
  @NonNull
  public static DeviceAboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent may be null only when attachToParent is false, because the attach step calls addView
   * on it.
   */
  @NonNull
  public static DeviceAboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because LayoutInflater.inflate returns the parent
    // rather than the new view when it attaches, and bind must receive the layout root itself.
    View root = inflater.inflate(R.layout.device_about_activity, parent, false);
    // Attaching here, after inflation, still lets the parent supply layout params while keeping
    // root as the value that goes to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout that lacks any required ID fails here with the NullPointerException from bind, even
    // though inflation itself succeeded.
    return bind(root);
  }

  /**
   * Works on any existing view tree, for example one already set as the content view, and does not
   * inflate anything.
   */
  @NonNull
  public static DeviceAboutActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The labeled block is left early by the first lookup that returns null; only a run where all
    // 27 lookups succeed reaches the return, and every other path falls through to the throw
    // below.
    missingId: {
      // Lookups run in this fixed order, and the first missing view wins: if item_parallel were
      // absent, the six lookups before it succeed, id is set to R.id.item_parallel, the break
      // fires, and the message names that entry even if later views are also missing.
      id = R.id.cl_bind_micro_inv;
      // ViewBindings.findChildViewById searches the children of rootView rather than rootView
      // itself, so the root's own ID is never matched here.
      ConstraintLayout clBindMicroInv = ViewBindings.findChildViewById(rootView, id);
      if (clBindMicroInv == null) {
        break missingId;
      }

      id = R.id.cl_micro_inv;
      ConstraintLayout clMicroInv = ViewBindings.findChildViewById(rootView, id);
      if (clMicroInv == null) {
        break missingId;
      }

      id = R.id.headTopView;
      HeadTopView headTopView = ViewBindings.findChildViewById(rootView, id);
      if (headTopView == null) {
        break missingId;
      }

      id = R.id.item_battery_info;
      SettingItemView itemBatteryInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemBatteryInfo == null) {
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

      id = R.id.item_parallel;
      SettingItemView itemParallel = ViewBindings.findChildViewById(rootView, id);
      if (itemParallel == null) {
        break missingId;
      }

      id = R.id.item_product_info;
      SettingItemView itemProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemProductInfo == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_device;
      ShapeableImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.iv_device_micro_inv;
      ShapeableImageView ivDeviceMicroInv = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceMicroInv == null) {
        break missingId;
      }

      id = R.id.kvv_device_mac;
      KeyValueVerticalView kvvDeviceMac = ViewBindings.findChildViewById(rootView, id);
      if (kvvDeviceMac == null) {
        break missingId;
      }

      id = R.id.kvv_iot_sn;
      KeyValueVerticalView kvvIotSn = ViewBindings.findChildViewById(rootView, id);
      if (kvvIotSn == null) {
        break missingId;
      }

      id = R.id.kvv_iot_sn_micro_inv;
      KeyValueVerticalView kvvIotSnMicroInv = ViewBindings.findChildViewById(rootView, id);
      if (kvvIotSnMicroInv == null) {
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

      id = R.id.kvv_sn;
      KeyValueVerticalView kvvSn = ViewBindings.findChildViewById(rootView, id);
      if (kvvSn == null) {
        break missingId;
      }

      id = R.id.kvv_sn_micro_inv;
      KeyValueVerticalView kvvSnMicroInv = ViewBindings.findChildViewById(rootView, id);
      if (kvvSnMicroInv == null) {
        break missingId;
      }

      id = R.id.kvv_wifi_name;
      KeyValueVerticalView kvvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (kvvWifiName == null) {
        break missingId;
      }

      id = R.id.line_sn;
      View lineSn = ViewBindings.findChildViewById(rootView, id);
      if (lineSn == null) {
        break missingId;
      }

      id = R.id.rv_sn_list;
      RecyclerView rvSnList = ViewBindings.findChildViewById(rootView, id);
      if (rvSnList == null) {
        break missingId;
      }

      id = R.id.tv_bind_micro_inv;
      AppCompatTextView tvBindMicroInv = ViewBindings.findChildViewById(rootView, id);
      if (tvBindMicroInv == null) {
        break missingId;
      }

      id = R.id.tv_device_model;
      TextView tvDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModel == null) {
        break missingId;
      }

      id = R.id.tv_model_micro_inv;
      TextView tvModelMicroInv = ViewBindings.findChildViewById(rootView, id);
      if (tvModelMicroInv == null) {
        break missingId;
      }

      id = R.id.tv_not_bind_micro_inv;
      AppCompatTextView tvNotBindMicroInv = ViewBindings.findChildViewById(rootView, id);
      if (tvNotBindMicroInv == null) {
        break missingId;
      }

      // The stub is found only while it is still uninflated in the tree; running bind on a root
      // whose stub has already been inflated fails here unless the inflated view carries the same
      // ID.
      id = R.id.vs_matter;
      ViewStub vsMatter = ViewBindings.findChildViewById(rootView, id);
      if (vsMatter == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; a different root type passes every lookup
      // and then throws ClassCastException here.
      return new DeviceAboutActivityBinding((LinearLayout) rootView, clBindMicroInv, clMicroInv,
          headTopView, itemBatteryInfo, itemBleRssi, itemNetworkRssi, itemParallel, itemProductInfo,
          ivArrow, ivDevice, ivDeviceMicroInv, kvvDeviceMac, kvvIotSn, kvvIotSnMicroInv,
          kvvIpAddress, kvvNetStatus, kvvSeverStatus, kvvSn, kvvSnMicroInv, kvvWifiName, lineSn,
          rvSnList, tvBindMicroInv, tvDeviceModel, tvModelMicroInv, tvNotBindMicroInv, vsMatter);
    }
    // Turns the numeric ID of the failed lookup into its full resource name, package, type and
    // entry, so the message shows which view was not found rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown because each field is declared non-null, and a missing view
    // would otherwise leave a field null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
