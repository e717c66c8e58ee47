/*
 * Binds the device_smart_plug_home_activity layout to typed references for twenty views, so
 * callers reach each view through a final field instead of repeated id lookups. Control runs from
 * inflate to bind to the private constructor. inflate builds the view tree, bind finds every
 * required child by id, and only a complete set of views reaches the constructor. A missing view
 * never yields a binding: the first absent id ends bind with an exception that names it.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.connect.view.DeviceRssiView;
import net.talritor.bluetticloud.ui.connect.view.DeviceSNView;
import net.talritor.bluetticloud.ui.device_smart_plug.view.SmartPlugStatusView;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class DeviceSmartPlugHomeActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out only through getRoot. It is the same
   * View object given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMainView;

  @NonNull
  public final ConstraintLayout clSettings;

  @NonNull
  public final ConstraintLayout clStats;

  @NonNull
  public final NestedScrollView containerView;

  @NonNull
  public final SmartPlugStatusView energyView;

  @NonNull
  public final DeviceSNView itemDevice;

  @NonNull
  public final SettingItemView itemPowerConsumption;

  @NonNull
  public final SettingItemView itemTimerSwitch;

  /**
   * Declared as ImageView, not AppCompatImageView like ivPower and ivStatus. Each field type must
   * match the view class in the layout, because findChildViewById returns an unchecked generic and
   * a mismatch fails with ClassCastException inside bind.
   */
  @NonNull
  public final ImageView ivConnStatus;

  @NonNull
  public final AppCompatImageView ivPower;

  @NonNull
  public final DeviceRssiView ivRssi;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final KeyValueVerticalView kvvDelaySwitch;

  @NonNull
  public final KeyValueVerticalView kvvTodayDischarge;

  @NonNull
  public final KeyValueVerticalView kvvTodayGeneration;

  @NonNull
  public final KeyValueVerticalView kvvTodayUse;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final AppCompatTextView tvOutputPower;

  @NonNull
  public final AppCompatTextView tvPowerUnit;

  @NonNull
  public final AppCompatTextView tvStatus;

  /**
   * Private, so bind is the only way to get an instance. It stores the references without checking
   * them and relies on bind having done so.
   */
  private DeviceSmartPlugHomeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMainView, @NonNull ConstraintLayout clSettings,
      @NonNull ConstraintLayout clStats, @NonNull NestedScrollView containerView,
      @NonNull SmartPlugStatusView energyView, @NonNull DeviceSNView itemDevice,
      @NonNull SettingItemView itemPowerConsumption, @NonNull SettingItemView itemTimerSwitch,
      @NonNull ImageView ivConnStatus, @NonNull AppCompatImageView ivPower,
      @NonNull DeviceRssiView ivRssi, @NonNull AppCompatImageView ivStatus,
      @NonNull KeyValueVerticalView kvvDelaySwitch,
      @NonNull KeyValueVerticalView kvvTodayDischarge,
      @NonNull KeyValueVerticalView kvvTodayGeneration,
      @NonNull KeyValueVerticalView kvvTodayUse, @NonNull HeadTopView titleBar,
      @NonNull AppCompatTextView tvOutputPower, @NonNull AppCompatTextView tvPowerUnit,
      @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.clMainView = clMainView;
    this.clSettings = clSettings;
    this.clStats = clStats;
    this.containerView = containerView;
    this.energyView = energyView;
    this.itemDevice = itemDevice;
    this.itemPowerConsumption = itemPowerConsumption;
    this.itemTimerSwitch = itemTimerSwitch;
    this.ivConnStatus = ivConnStatus;
    this.ivPower = ivPower;
    this.ivRssi = ivRssi;
    this.ivStatus = ivStatus;
    this.kvvDelaySwitch = kvvDelaySwitch;
    this.kvvTodayDischarge = kvvTodayDischarge;
    this.kvvTodayGeneration = kvvTodayGeneration;
    this.kvvTodayUse = kvvTodayUse;
    this.titleBar = titleBar;
    this.tvOutputPower = tvOutputPower;
    this.tvPowerUnit = tvPowerUnit;
    this.tvStatus = tvStatus;
  }

  /**
   * Narrows the return type from View to ConstraintLayout. The object is the one bind was given,
   * not a copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attaching, the root gets no layout params from a parent, and the
   * caller must add it to a window or container.
   */
  @NonNull
  public static DeviceSmartPlugHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSmartPlugHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent is used only to generate layout
    // params for the root, and attaching, if asked for, is done separately by addView.
    View root = inflater.inflate(R.layout.device_smart_plug_home_activity, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks twenty ids under rootView in a fixed order and either returns a full binding or throws;
   * it never returns null or a binding with gaps. It can be used on a tree inflated elsewhere, as
   * long as that tree holds every one of these ids and its root is a ConstraintLayout.
   */
  @NonNull
  public static DeviceSmartPlugHomeActivityBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Any break skips the return and falls through to the throw below, with id still holding the
    // lookup that failed.
    missingId: {
      // Order matters only for the error. If both cl_settings and tv_status were absent, the block
      // would stop at cl_settings, so id would hold R.id.cl_settings and the message would name
      // that one.
      id = R.id.cl_main_view;
      ConstraintLayout clMainView = ViewBindings.findChildViewById(rootView, id);
      if (clMainView == null) {
        break missingId;
      }

      id = R.id.cl_settings;
      ConstraintLayout clSettings = ViewBindings.findChildViewById(rootView, id);
      if (clSettings == null) {
        break missingId;
      }

      id = R.id.cl_stats;
      ConstraintLayout clStats = ViewBindings.findChildViewById(rootView, id);
      if (clStats == null) {
        break missingId;
      }

      id = R.id.container_view;
      NestedScrollView containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.energy_view;
      SmartPlugStatusView energyView = ViewBindings.findChildViewById(rootView, id);
      if (energyView == null) {
        break missingId;
      }

      id = R.id.item_device;
      DeviceSNView itemDevice = ViewBindings.findChildViewById(rootView, id);
      if (itemDevice == null) {
        break missingId;
      }

      id = R.id.item_power_consumption;
      SettingItemView itemPowerConsumption = ViewBindings.findChildViewById(rootView, id);
      if (itemPowerConsumption == null) {
        break missingId;
      }

      id = R.id.item_timer_switch;
      SettingItemView itemTimerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemTimerSwitch == null) {
        break missingId;
      }

      id = R.id.iv_conn_status;
      ImageView ivConnStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivConnStatus == null) {
        break missingId;
      }

      id = R.id.iv_power;
      AppCompatImageView ivPower = ViewBindings.findChildViewById(rootView, id);
      if (ivPower == null) {
        break missingId;
      }

      id = R.id.iv_rssi;
      DeviceRssiView ivRssi = ViewBindings.findChildViewById(rootView, id);
      if (ivRssi == null) {
        break missingId;
      }

      id = R.id.iv_status;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.kvv_delay_switch;
      KeyValueVerticalView kvvDelaySwitch = ViewBindings.findChildViewById(rootView, id);
      if (kvvDelaySwitch == null) {
        break missingId;
      }

      id = R.id.kvv_today_discharge;
      KeyValueVerticalView kvvTodayDischarge = ViewBindings.findChildViewById(rootView, id);
      if (kvvTodayDischarge == null) {
        break missingId;
      }

      id = R.id.kvv_today_generation;
      KeyValueVerticalView kvvTodayGeneration = ViewBindings.findChildViewById(rootView, id);
      if (kvvTodayGeneration == null) {
        break missingId;
      }

      id = R.id.kvv_today_use;
      KeyValueVerticalView kvvTodayUse = ViewBindings.findChildViewById(rootView, id);
      if (kvvTodayUse == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_output_power;
      AppCompatTextView tvOutputPower = ViewBindings.findChildViewById(rootView, id);
      if (tvOutputPower == null) {
        break missingId;
      }

      id = R.id.tv_power_unit;
      AppCompatTextView tvPowerUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerUnit == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root class makes
      // bind throw ClassCastException here, after all lookups have succeeded.
      return new DeviceSmartPlugHomeActivityBinding((ConstraintLayout) rootView, clMainView,
          clSettings, clStats, containerView, energyView, itemDevice, itemPowerConsumption,
          itemTimerSwitch, ivConnStatus, ivPower, ivRssi, ivStatus, kvvDelaySwitch,
          kvvTodayDischarge, kvvTodayGeneration, kvvTodayUse, titleBar, tvOutputPower, tvPowerUnit,
          tvStatus);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing tv_status is
    // reported with a name ending in id/tv_status rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never receive a partly bound object; any missing view ends the call here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
