/*
 * Builds a typed handle on the device_conn_home_activity layout. inflate turns the layout into a
 * view tree, adds it to a parent only when asked, and passes the root to bind. bind looks up each
 * child view by its ID in a fixed order and stops at the first one it cannot find, throwing
 * NullPointerException that names that ID. When every view is present, bind passes the root and
 * each child to the private constructor. The result holds only final references and shares no
 * mutable state, so a new view tree needs a new binding.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.connect.view.DeviceHomeStorageEnergyView;
import net.talritor.bluetticloud.ui.connect.view.DevicePortableEnergyView;
import net.talritor.bluetticloud.ui.connect.view.DeviceRssiView;
import net.talritor.bluetticloud.ui.connect.view.DeviceSNView;
import net.talritor.bluetticloud.ui.connectv2.view.DeviceBatteryMaintenanceBar;
import net.talritor.bluetticloud.ui.connectv2.view.DeviceCo2ReductionView;
import net.talritor.bluetticloud.ui.connectv2.view.DeviceConnTopBar;
import net.talritor.bluetticloud.ui.connectv2.view.DeviceMicroInvEnergyView;
import net.talritor.bluetticloud.ui.connectv2.view.DevicePayGoView;
import net.talritor.bluetticloud.ui.connectv2.view.DeviceSubDeviceView;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;
import net.talritor.lib_common_ui.layout.SettingItemView;

/**
 * Instances come only from bind, so holding one means every listed view was found and has its
 * declared class. All references are final and fixed at construction. Nothing here sets listeners,
 * text or visibility.
 */
public final class DeviceConnHomeActivityBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. It has the ConstraintLayout type because bind casts
   * the root to that class, which throws ClassCastException if the layout's top element is another
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DeviceBatteryMaintenanceBar batteryMaintenanceBar;

  @NonNull
  public final ConstraintLayout clCtrl;

  @NonNull
  public final ConstraintLayout clMainView;

  @NonNull
  public final DevicePayGoView clPaygo;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final FrameLayout containerEnergyLineView;

  @NonNull
  public final NestedScrollView containerView;

  @NonNull
  public final DeviceHomeStorageEnergyView energyViewHomeStorage;

  @NonNull
  public final DeviceMicroInvEnergyView energyViewMicroInv;

  @NonNull
  public final DevicePortableEnergyView energyViewPortable;

  @NonNull
  public final DeviceSNView itemDevice;

  @NonNull
  public final KeyValueVerticalView itemParallel;

  @NonNull
  public final ImageView ivChargingMode;

  @NonNull
  public final AppCompatImageView ivChildLock;

  @NonNull
  public final ImageView ivConnectStatus;

  @NonNull
  public final AppCompatImageView ivParallelStatus;

  @NonNull
  public final AppCompatImageView ivPowerLiftingMode;

  @NonNull
  public final DeviceRssiView ivRssi;

  @NonNull
  public final ImageView ivStatusBatteryDisconnect;

  @NonNull
  public final ImageView ivStatusInverterDisconnect;

  @NonNull
  public final KeyValueVerticalView kvvChgFullTime;

  @NonNull
  public final KeyValueVerticalView kvvDsgEmptyTime;

  @NonNull
  public final KeyValueVerticalView kvvInvStatus;

  @NonNull
  public final KeyValueVerticalView kvvLoadPower;

  @NonNull
  public final KeyValueVerticalView kvvSaveData;

  @NonNull
  public final KeyValueVerticalView kvvSavingsStats;

  @NonNull
  public final KeyValueVerticalView kvvSelfSufficiencyRate;

  @NonNull
  public final KeyValueVerticalView kvvSoc;

  @NonNull
  public final LinearLayoutCompat llContainerPart1;

  @NonNull
  public final LinearLayoutCompat llStatics;

  @NonNull
  public final SettingItemView stvCtrlAc;

  @NonNull
  public final SettingItemView stvCtrlDc;

  @NonNull
  public final SettingItemView stvCtrlHa1;

  @NonNull
  public final SettingItemView stvPowerConsumption;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final DeviceConnTopBar topBar;

  @NonNull
  public final DeviceCo2ReductionView viewCo2Reduction;

  @NonNull
  public final DeviceSubDeviceView viewSubDevice;

  /**
   * Points at the stub itself. ViewStub.inflate removes the stub from its parent and puts the
   * inflated view in its place, so after inflation this field still refers to the detached stub,
   * and a second inflate call on it throws IllegalStateException.
   */
  @NonNull
  public final ViewStub vsEnergyViewAts;

  /**
   * Follows the same stub rules as vsEnergyViewAts: the inflated view is only reachable through
   * the return value of inflate, since this field never changes to it.
   */
  @NonNull
  public final ViewStub vsEnergyViewCombox;

  /**
   * Also a stub reference that stays fixed after inflation; keep the view that inflate returns if
   * it is needed later.
   */
  @NonNull
  public final ViewStub vsEnergyViewRv;

  /**
   * Private, so bind is the only caller. Parameters follow field order, and bind passes its locals
   * by position. Several neighbours share a type, such as the eight KeyValueVerticalView
   * parameters from kvvChgFullTime to kvvSoc, so swapping two of them still compiles but binds the
   * wrong view. Adding a view means adding a field, a parameter, an assignment, a lookup in bind
   * and an argument, each in the matching place.
   */
  private DeviceConnHomeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull DeviceBatteryMaintenanceBar batteryMaintenanceBar, @NonNull ConstraintLayout clCtrl,
      @NonNull ConstraintLayout clMainView, @NonNull DevicePayGoView clPaygo,
      @NonNull ConstraintLayout clTopBar, @NonNull FrameLayout containerEnergyLineView,
      @NonNull NestedScrollView containerView,
      @NonNull DeviceHomeStorageEnergyView energyViewHomeStorage,
      @NonNull DeviceMicroInvEnergyView energyViewMicroInv,
      @NonNull DevicePortableEnergyView energyViewPortable, @NonNull DeviceSNView itemDevice,
      @NonNull KeyValueVerticalView itemParallel, @NonNull ImageView ivChargingMode,
      @NonNull AppCompatImageView ivChildLock, @NonNull ImageView ivConnectStatus,
      @NonNull AppCompatImageView ivParallelStatus,
      @NonNull AppCompatImageView ivPowerLiftingMode, @NonNull DeviceRssiView ivRssi,
      @NonNull ImageView ivStatusBatteryDisconnect,
      @NonNull ImageView ivStatusInverterDisconnect,
      @NonNull KeyValueVerticalView kvvChgFullTime,
      @NonNull KeyValueVerticalView kvvDsgEmptyTime, @NonNull KeyValueVerticalView kvvInvStatus,
      @NonNull KeyValueVerticalView kvvLoadPower, @NonNull KeyValueVerticalView kvvSaveData,
      @NonNull KeyValueVerticalView kvvSavingsStats,
      @NonNull KeyValueVerticalView kvvSelfSufficiencyRate, @NonNull KeyValueVerticalView kvvSoc,
      @NonNull LinearLayoutCompat llContainerPart1, @NonNull LinearLayoutCompat llStatics,
      @NonNull SettingItemView stvCtrlAc, @NonNull SettingItemView stvCtrlDc,
      @NonNull SettingItemView stvCtrlHa1, @NonNull SettingItemView stvPowerConsumption,
      @NonNull HeadTopView titleBar, @NonNull DeviceConnTopBar topBar,
      @NonNull DeviceCo2ReductionView viewCo2Reduction,
      @NonNull DeviceSubDeviceView viewSubDevice, @NonNull ViewStub vsEnergyViewAts,
      @NonNull ViewStub vsEnergyViewCombox, @NonNull ViewStub vsEnergyViewRv) {
    // There are no null checks here because bind reaches the constructor only after every lookup
    // returned a view, which is what makes the @NonNull annotations hold.
    this.rootView = rootView;
    this.batteryMaintenanceBar = batteryMaintenanceBar;
    this.clCtrl = clCtrl;
    this.clMainView = clMainView;
    this.clPaygo = clPaygo;
    this.clTopBar = clTopBar;
    this.containerEnergyLineView = containerEnergyLineView;
    this.containerView = containerView;
    this.energyViewHomeStorage = energyViewHomeStorage;
    this.energyViewMicroInv = energyViewMicroInv;
    this.energyViewPortable = energyViewPortable;
    this.itemDevice = itemDevice;
    this.itemParallel = itemParallel;
    this.ivChargingMode = ivChargingMode;
    this.ivChildLock = ivChildLock;
    this.ivConnectStatus = ivConnectStatus;
    this.ivParallelStatus = ivParallelStatus;
    this.ivPowerLiftingMode = ivPowerLiftingMode;
    this.ivRssi = ivRssi;
    this.ivStatusBatteryDisconnect = ivStatusBatteryDisconnect;
    this.ivStatusInverterDisconnect = ivStatusInverterDisconnect;
    this.kvvChgFullTime = kvvChgFullTime;
    this.kvvDsgEmptyTime = kvvDsgEmptyTime;
    this.kvvInvStatus = kvvInvStatus;
    this.kvvLoadPower = kvvLoadPower;
    this.kvvSaveData = kvvSaveData;
    this.kvvSavingsStats = kvvSavingsStats;
    this.kvvSelfSufficiencyRate = kvvSelfSufficiencyRate;
    this.kvvSoc = kvvSoc;
    this.llContainerPart1 = llContainerPart1;
    this.llStatics = llStatics;
    this.stvCtrlAc = stvCtrlAc;
    this.stvCtrlDc = stvCtrlDc;
    this.stvCtrlHa1 = stvCtrlHa1;
    this.stvPowerConsumption = stvPowerConsumption;
    this.titleBar = titleBar;
    this.topBar = topBar;
    this.viewCo2Reduction = viewCo2Reduction;
    this.viewSubDevice = viewSubDevice;
    this.vsEnergyViewAts = vsEnergyViewAts;
    this.vsEnergyViewCombox = vsEnergyViewCombox;
    this.vsEnergyViewRv = vsEnergyViewRv;
  }

  /**
   * Returns the same root that was passed to bind, with the return type narrowed from the View
   * that ViewBinding declares to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceConnHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params from, so the root's
    // layout_* attributes from the XML are not applied. The caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceConnHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when attachToParent is true. With true,
    // LayoutInflater.inflate returns the parent rather than the inflated root, and bind needs the
    // root. Passing the parent still lets the root get layout params suited to it.
    View root = inflater.inflate(R.layout.device_conn_home_activity, parent, false);
    // Attachment is done by hand instead. If attachToParent is true and parent is null, addView
    // throws NullPointerException, so callers must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after attaching does not change the lookups, which search only below root. If bind
    // throws, root stays attached to parent because addView has already run.
    return bind(root);
  }

  /**
   * Works on any inflated view, not only one from inflate, as long as its subtree holds every ID
   * below with the declared class and the root itself is a ConstraintLayout. Lookups run in the
   * listed order and only the first missing ID is reported, so a layout missing two views shows
   * just the earlier one.
   */
  @NonNull
  public static DeviceConnHomeActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.battery_maintenance_bar;
      // The generic lookup returns whatever view has the ID, and the assignment casts it to the
      // local's type. A view of another class therefore throws ClassCastException here instead of
      // taking the missing-view path.
      DeviceBatteryMaintenanceBar batteryMaintenanceBar = ViewBindings.findChildViewById(rootView, id);
      if (batteryMaintenanceBar == null) {
        break missingId;
      }

      id = R.id.cl_ctrl;
      ConstraintLayout clCtrl = ViewBindings.findChildViewById(rootView, id);
      if (clCtrl == null) {
        break missingId;
      }

      id = R.id.cl_main_view;
      ConstraintLayout clMainView = ViewBindings.findChildViewById(rootView, id);
      if (clMainView == null) {
        break missingId;
      }

      id = R.id.cl_paygo;
      DevicePayGoView clPaygo = ViewBindings.findChildViewById(rootView, id);
      if (clPaygo == null) {
        break missingId;
      }

      id = R.id.cl_top_bar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.container_energy_line_view;
      FrameLayout containerEnergyLineView = ViewBindings.findChildViewById(rootView, id);
      if (containerEnergyLineView == null) {
        break missingId;
      }

      id = R.id.container_view;
      NestedScrollView containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.energy_view_home_storage;
      DeviceHomeStorageEnergyView energyViewHomeStorage = ViewBindings.findChildViewById(rootView, id);
      if (energyViewHomeStorage == null) {
        break missingId;
      }

      id = R.id.energy_view_micro_inv;
      DeviceMicroInvEnergyView energyViewMicroInv = ViewBindings.findChildViewById(rootView, id);
      if (energyViewMicroInv == null) {
        break missingId;
      }

      id = R.id.energy_view_portable;
      DevicePortableEnergyView energyViewPortable = ViewBindings.findChildViewById(rootView, id);
      if (energyViewPortable == null) {
        break missingId;
      }

      id = R.id.item_device;
      DeviceSNView itemDevice = ViewBindings.findChildViewById(rootView, id);
      if (itemDevice == null) {
        break missingId;
      }

      id = R.id.item_parallel;
      KeyValueVerticalView itemParallel = ViewBindings.findChildViewById(rootView, id);
      if (itemParallel == null) {
        break missingId;
      }

      id = R.id.iv_charging_mode;
      ImageView ivChargingMode = ViewBindings.findChildViewById(rootView, id);
      if (ivChargingMode == null) {
        break missingId;
      }

      id = R.id.iv_child_lock;
      AppCompatImageView ivChildLock = ViewBindings.findChildViewById(rootView, id);
      if (ivChildLock == null) {
        break missingId;
      }

      id = R.id.iv_connect_status;
      ImageView ivConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectStatus == null) {
        break missingId;
      }

      id = R.id.iv_parallel_status;
      AppCompatImageView ivParallelStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivParallelStatus == null) {
        break missingId;
      }

      id = R.id.iv_power_lifting_mode;
      AppCompatImageView ivPowerLiftingMode = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerLiftingMode == null) {
        break missingId;
      }

      id = R.id.iv_rssi;
      DeviceRssiView ivRssi = ViewBindings.findChildViewById(rootView, id);
      if (ivRssi == null) {
        break missingId;
      }

      id = R.id.iv_status_battery_disconnect;
      ImageView ivStatusBatteryDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusBatteryDisconnect == null) {
        break missingId;
      }

      id = R.id.iv_status_inverter_disconnect;
      ImageView ivStatusInverterDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusInverterDisconnect == null) {
        break missingId;
      }

      id = R.id.kvv_chg_full_time;
      KeyValueVerticalView kvvChgFullTime = ViewBindings.findChildViewById(rootView, id);
      if (kvvChgFullTime == null) {
        break missingId;
      }

      id = R.id.kvv_dsg_empty_time;
      KeyValueVerticalView kvvDsgEmptyTime = ViewBindings.findChildViewById(rootView, id);
      if (kvvDsgEmptyTime == null) {
        break missingId;
      }

      id = R.id.kvv_inv_status;
      KeyValueVerticalView kvvInvStatus = ViewBindings.findChildViewById(rootView, id);
      if (kvvInvStatus == null) {
        break missingId;
      }

      id = R.id.kvv_load_power;
      KeyValueVerticalView kvvLoadPower = ViewBindings.findChildViewById(rootView, id);
      if (kvvLoadPower == null) {
        break missingId;
      }

      id = R.id.kvv_save_data;
      KeyValueVerticalView kvvSaveData = ViewBindings.findChildViewById(rootView, id);
      if (kvvSaveData == null) {
        break missingId;
      }

      id = R.id.kvv_savings_stats;
      KeyValueVerticalView kvvSavingsStats = ViewBindings.findChildViewById(rootView, id);
      if (kvvSavingsStats == null) {
        break missingId;
      }

      id = R.id.kvv_self_sufficiency_rate;
      KeyValueVerticalView kvvSelfSufficiencyRate = ViewBindings.findChildViewById(rootView, id);
      if (kvvSelfSufficiencyRate == null) {
        break missingId;
      }

      id = R.id.kvv_soc;
      KeyValueVerticalView kvvSoc = ViewBindings.findChildViewById(rootView, id);
      if (kvvSoc == null) {
        break missingId;
      }

      // For example, if every view up to kvv_soc is found but ll_container_part1 is not, the break
      // leaves id equal to R.id.ll_container_part1, and the remaining twelve lookups never run.
      id = R.id.ll_container_part1;
      LinearLayoutCompat llContainerPart1 = ViewBindings.findChildViewById(rootView, id);
      if (llContainerPart1 == null) {
        break missingId;
      }

      id = R.id.ll_statics;
      LinearLayoutCompat llStatics = ViewBindings.findChildViewById(rootView, id);
      if (llStatics == null) {
        break missingId;
      }

      id = R.id.stv_ctrl_ac;
      SettingItemView stvCtrlAc = ViewBindings.findChildViewById(rootView, id);
      if (stvCtrlAc == null) {
        break missingId;
      }

      id = R.id.stv_ctrl_dc;
      SettingItemView stvCtrlDc = ViewBindings.findChildViewById(rootView, id);
      if (stvCtrlDc == null) {
        break missingId;
      }

      id = R.id.stv_ctrl_ha1;
      SettingItemView stvCtrlHa1 = ViewBindings.findChildViewById(rootView, id);
      if (stvCtrlHa1 == null) {
        break missingId;
      }

      id = R.id.stv_power_consumption;
      SettingItemView stvPowerConsumption = ViewBindings.findChildViewById(rootView, id);
      if (stvPowerConsumption == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_bar;
      DeviceConnTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.view_co2_reduction;
      DeviceCo2ReductionView viewCo2Reduction = ViewBindings.findChildViewById(rootView, id);
      if (viewCo2Reduction == null) {
        break missingId;
      }

      id = R.id.view_sub_device;
      DeviceSubDeviceView viewSubDevice = ViewBindings.findChildViewById(rootView, id);
      if (viewSubDevice == null) {
        break missingId;
      }

      // The three stubs are looked up by their own IDs, so bind has to run while they are still in
      // the tree. Once a stub has been inflated it is no longer there, and its lookup can fail.
      id = R.id.vs_energy_view_ats;
      ViewStub vsEnergyViewAts = ViewBindings.findChildViewById(rootView, id);
      if (vsEnergyViewAts == null) {
        break missingId;
      }

      id = R.id.vs_energy_view_combox;
      ViewStub vsEnergyViewCombox = ViewBindings.findChildViewById(rootView, id);
      if (vsEnergyViewCombox == null) {
        break missingId;
      }

      // This is the last lookup. If it succeeds, id still holds R.id.vs_energy_view_rv but is
      // never read, because the block returns.
      id = R.id.vs_energy_view_rv;
      ViewStub vsEnergyViewRv = ViewBindings.findChildViewById(rootView, id);
      if (vsEnergyViewRv == null) {
        break missingId;
      }

      // This is the only normal exit from the block. The root cast runs only after every child was
      // found, so a root of the wrong class shows up as ClassCastException here. The arguments
      // must stay in constructor parameter order.
      return new DeviceConnHomeActivityBinding((ConstraintLayout) rootView, batteryMaintenanceBar,
          clCtrl, clMainView, clPaygo, clTopBar, containerEnergyLineView, containerView,
          energyViewHomeStorage, energyViewMicroInv, energyViewPortable, itemDevice, itemParallel,
          ivChargingMode, ivChildLock, ivConnectStatus, ivParallelStatus, ivPowerLiftingMode, ivRssi,
          ivStatusBatteryDisconnect, ivStatusInverterDisconnect, kvvChgFullTime, kvvDsgEmptyTime,
          kvvInvStatus, kvvLoadPower, kvvSaveData, kvvSavingsStats, kvvSelfSufficiencyRate, kvvSoc,
          llContainerPart1, llStatics, stvCtrlAc, stvCtrlDc, stvCtrlHa1, stvPowerConsumption,
          titleBar, topBar, viewCo2Reduction, viewSubDevice, vsEnergyViewAts, vsEnergyViewCombox,
          vsEnergyViewRv);
    }
    // getResourceName returns the full "package:type/entry" form. For example, if cl_ctrl is the
    // first view not found, this gives "net.talritor.bluetticloud:id/cl_ctrl". id always comes
    // from R here, so there is a name to return.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return promise, so callers never get a partly filled binding. If
    // all earlier views are present and vs_energy_view_rv is absent, the message ends in
    // id/vs_energy_view_rv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
