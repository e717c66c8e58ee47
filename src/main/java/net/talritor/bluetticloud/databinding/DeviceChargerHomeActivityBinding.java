/*
 * Binds the device_charger_home_activity layout to a ConstraintLayout root and twelve typed child
 * fields. inflate builds the tree from that resource and hands the root to bind. bind checks the
 * children in declaration order and builds the binding only if all twelve exist. The fields mix
 * platform, androidx and app view classes, and each lookup's result is taken at its declared
 * class. So both the ids and the view types in the layout must agree with this class.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.connect.view.ChargerEnergyView;
import net.talritor.bluetticloud.ui.connect.view.DeviceRssiView;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;
import net.talritor.lib_common_ui.layout.SettingItemView;

/**
 * Holds no state beyond the view references. Every field is assigned once in the private
 * constructor and is non-null.
 */
public final class DeviceChargerHomeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMainView;

  @NonNull
  public final ConstraintLayout clSetting;

  @NonNull
  public final NestedScrollView containerView;

  @NonNull
  public final ChargerEnergyView energyView;

  /**
   * Group is a ConstraintLayout helper rather than a drawn view. Setting its visibility changes
   * the views it references in the layout, and it is bound here like any other child.
   */
  @NonNull
  public final Group groupSettingsItem;

  @NonNull
  public final SettingItemView itemChargingCtrl;

  @NonNull
  public final KeyValueVerticalView itemChargingVolt;

  @NonNull
  public final SettingItemView itemSilentMode;

  @NonNull
  public final ImageView ivConnStatus;

  /**
   * Typed as DeviceRssiView, so the layout must declare that class (or a subclass) for iv_rssi.
   */
  @NonNull
  public final DeviceRssiView ivRssi;

  @NonNull
  public final ImageView ivSilentMode;

  @NonNull
  public final HeadTopView titleBar;

  private DeviceChargerHomeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMainView, @NonNull ConstraintLayout clSetting,
      @NonNull NestedScrollView containerView, @NonNull ChargerEnergyView energyView,
      @NonNull Group groupSettingsItem, @NonNull SettingItemView itemChargingCtrl,
      @NonNull KeyValueVerticalView itemChargingVolt, @NonNull SettingItemView itemSilentMode,
      @NonNull ImageView ivConnStatus, @NonNull DeviceRssiView ivRssi,
      @NonNull ImageView ivSilentMode, @NonNull HeadTopView titleBar) {
    this.rootView = rootView;
    this.clMainView = clMainView;
    this.clSetting = clSetting;
    this.containerView = containerView;
    this.energyView = energyView;
    this.groupSettingsItem = groupSettingsItem;
    this.itemChargingCtrl = itemChargingCtrl;
    this.itemChargingVolt = itemChargingVolt;
    this.itemSilentMode = itemSilentMode;
    this.ivConnStatus = ivConnStatus;
    this.ivRssi = ivRssi;
    this.ivSilentMode = ivSilentMode;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceChargerHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceChargerHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this call. When attachToParent is true, the root is added with
    // addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.device_charger_home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceChargerHomeActivityBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cl_main_view;
      ConstraintLayout clMainView = ViewBindings.findChildViewById(rootView, id);
      if (clMainView == null) {
        break missingId;
      }

      id = R.id.cl_setting;
      ConstraintLayout clSetting = ViewBindings.findChildViewById(rootView, id);
      if (clSetting == null) {
        break missingId;
      }

      id = R.id.container_view;
      NestedScrollView containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.energy_view;
      ChargerEnergyView energyView = ViewBindings.findChildViewById(rootView, id);
      if (energyView == null) {
        break missingId;
      }

      id = R.id.group_settings_item;
      Group groupSettingsItem = ViewBindings.findChildViewById(rootView, id);
      if (groupSettingsItem == null) {
        break missingId;
      }

      id = R.id.item_charging_ctrl;
      SettingItemView itemChargingCtrl = ViewBindings.findChildViewById(rootView, id);
      if (itemChargingCtrl == null) {
        break missingId;
      }

      id = R.id.item_charging_volt;
      // item_charging_volt maps to a KeyValueVerticalView, not a SettingItemView like its
      // neighbours. A layout that declares another class for it fails here with
      // ClassCastException.
      KeyValueVerticalView itemChargingVolt = ViewBindings.findChildViewById(rootView, id);
      if (itemChargingVolt == null) {
        break missingId;
      }

      id = R.id.item_silent_mode;
      SettingItemView itemSilentMode = ViewBindings.findChildViewById(rootView, id);
      if (itemSilentMode == null) {
        break missingId;
      }

      id = R.id.iv_conn_status;
      ImageView ivConnStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivConnStatus == null) {
        break missingId;
      }

      id = R.id.iv_rssi;
      DeviceRssiView ivRssi = ViewBindings.findChildViewById(rootView, id);
      if (ivRssi == null) {
        break missingId;
      }

      id = R.id.iv_silent_mode;
      ImageView ivSilentMode = ViewBindings.findChildViewById(rootView, id);
      if (ivSilentMode == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The root cast runs last, so a wrong root
      // type shows up as ClassCastException, not as a missing id.
      return new DeviceChargerHomeActivityBinding((ConstraintLayout) rootView, clMainView,
          clSetting, containerView, energyView, groupSettingsItem, itemChargingCtrl,
          itemChargingVolt, itemSilentMode, ivConnStatus, ivRssi, ivSilentMode, titleBar);
    }
    // Example: the first nine lookups succeed and iv_rssi is absent. Then id still holds
    // R.id.iv_rssi, and getResourceName turns it into a package:id/iv_rssi name for the message.
    // iv_silent_mode and title_bar are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
