/*
 * Gives an activity typed access to the views of device_rv_battery_home_activity: the energy view,
 * the device and signal indicators, three key-value statistic views and the title bar. inflate
 * creates the layout and passes its root to bind. bind resolves eleven child ids in a fixed order
 * and fails on the first one it cannot find. Only a binding whose every view was found reaches the
 * caller, and its fields never change afterwards.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.connect.view.DeviceRssiView;
import net.talritor.bluetticloud.ui.connect.view.DeviceSNView;
import net.talritor.bluetticloud.ui.connectv2.view.DeviceEnergyViewRVBattery;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;

/**
 * The root must be a ConstraintLayout; instances come only from inflate or bind.
 */
public final class DeviceRvBatteryHomeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMainView;

  @NonNull
  public final NestedScrollView containerView;

  /**
   * Custom view classes such as this one are found the same way as plain widgets, so the view
   * under energy_view must be this type for callers using the field.
   */
  @NonNull
  public final DeviceEnergyViewRVBattery energyView;

  @NonNull
  public final DeviceSNView itemDevice;

  @NonNull
  public final ImageView ivConnStatus;

  @NonNull
  public final DeviceRssiView ivRssi;

  @NonNull
  public final KeyValueVerticalView kvvBatteryTemp;

  @NonNull
  public final KeyValueVerticalView kvvChgFullTime;

  @NonNull
  public final KeyValueVerticalView kvvDsgEmptyTime;

  @NonNull
  public final LinearLayoutCompat llStatics;

  @NonNull
  public final HeadTopView titleBar;

  /**
   * bind is the only caller, and only after all lookups returned non-null views.
   */
  private DeviceRvBatteryHomeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMainView, @NonNull NestedScrollView containerView,
      @NonNull DeviceEnergyViewRVBattery energyView, @NonNull DeviceSNView itemDevice,
      @NonNull ImageView ivConnStatus, @NonNull DeviceRssiView ivRssi,
      @NonNull KeyValueVerticalView kvvBatteryTemp, @NonNull KeyValueVerticalView kvvChgFullTime,
      @NonNull KeyValueVerticalView kvvDsgEmptyTime, @NonNull LinearLayoutCompat llStatics,
      @NonNull HeadTopView titleBar) {
    this.rootView = rootView;
    this.clMainView = clMainView;
    this.containerView = containerView;
    this.energyView = energyView;
    this.itemDevice = itemDevice;
    this.ivConnStatus = ivConnStatus;
    this.ivRssi = ivRssi;
    this.kvvBatteryTemp = kvvBatteryTemp;
    this.kvvChgFullTime = kvvChgFullTime;
    this.kvvDsgEmptyTime = kvvDsgEmptyTime;
    this.llStatics = llStatics;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceRvBatteryHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceRvBatteryHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the root, while parent still shapes its
    // layout params; the addView below is the only attachment step.
    View root = inflater.inflate(R.layout.device_rv_battery_home_activity, parent, false);
    // attachToParent true with a null parent fails at addView, so callers passing true must supply
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated view tree holding these ids, not only one from inflate; the cast
   * at the end requires that tree's root to be a ConstraintLayout.
   */
  @NonNull
  public static DeviceRvBatteryHomeActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The id variable is updated before each lookup, so a break from this block leaves it naming
    // the view that was missing.
    missingId: {
      // The order here decides which missing view is reported: if container_view and title_bar
      // were both absent, only container_view would appear in the message.
      id = R.id.cl_main_view;
      ConstraintLayout clMainView = ViewBindings.findChildViewById(rootView, id);
      if (clMainView == null) {
        break missingId;
      }

      id = R.id.container_view;
      NestedScrollView containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.energy_view;
      DeviceEnergyViewRVBattery energyView = ViewBindings.findChildViewById(rootView, id);
      if (energyView == null) {
        break missingId;
      }

      id = R.id.item_device;
      DeviceSNView itemDevice = ViewBindings.findChildViewById(rootView, id);
      if (itemDevice == null) {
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

      id = R.id.kvv_battery_temp;
      KeyValueVerticalView kvvBatteryTemp = ViewBindings.findChildViewById(rootView, id);
      if (kvvBatteryTemp == null) {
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

      id = R.id.ll_statics;
      LinearLayoutCompat llStatics = ViewBindings.findChildViewById(rootView, id);
      if (llStatics == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast only here, after all eleven lookups succeed; a root of another type
      // throws ClassCastException rather than the missing-view exception.
      return new DeviceRvBatteryHomeActivityBinding((ConstraintLayout) rootView, clMainView,
          containerView, energyView, itemDevice, ivConnStatus, ivRssi, kvvBatteryTemp,
          kvvChgFullTime, kvvDsgEmptyTime, llStatics, titleBar);
    }
    // Converts the failing numeric id into its resource name so the exception message identifies
    // the view; no binding is returned on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
