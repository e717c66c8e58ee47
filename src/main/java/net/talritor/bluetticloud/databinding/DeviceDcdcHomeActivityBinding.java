/*
 * Gives typed access to twenty child views of the device_dcdc_home_activity layout. These include
 * scroll and energy containers, setting rows, status icons, key-value readouts and a ViewStub.
 * inflate builds the tree detached, optionally adds it to a parent, and calls bind. bind resolves
 * every child by ID in declaration order and either constructs the binding or throws a
 * NullPointerException naming the first absent ID. Fields are final and set once, so a holder
 * always sees the same view objects. Views created later, such as the content the stub inflates,
 * are not tracked here.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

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
import net.talritor.bluetticloud.ui.connectv2.view.DeviceCo2ReductionView;
import net.talritor.bluetticloud.ui.connectv2.view.DeviceEnergyViewCharger;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class DeviceDcdcHomeActivityBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; every public field is a descendant of it, not the
   * root itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout with the same type as rootView; only the ID tells the two apart.
   */
  @NonNull
  public final ConstraintLayout clMainView;

  @NonNull
  public final ConstraintLayout clSetting;

  @NonNull
  public final FrameLayout containerEnergyView;

  /**
   * A NestedScrollView accepts one direct child, so content is added inside that child, not beside
   * it.
   */
  @NonNull
  public final NestedScrollView containerView;

  @NonNull
  public final DeviceEnergyViewCharger energyViewCharger;

  @NonNull
  public final SettingItemView itemDcCtrl;

  @NonNull
  public final DeviceSNView itemDevice;

  @NonNull
  public final SettingItemView itemSilentMode;

  @NonNull
  public final ImageView ivConnStatus;

  @NonNull
  public final DeviceRssiView ivRssi;

  @NonNull
  public final ImageView ivSilentMode;

  @NonNull
  public final KeyValueVerticalView kvvChgVolt;

  @NonNull
  public final KeyValueVerticalView kvvSavingsStats;

  @NonNull
  public final KeyValueVerticalView kvvSoc;

  @NonNull
  public final LinearLayoutCompat llStatics;

  @NonNull
  public final SettingItemView stvPowerConsumption;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvChargerSecurityAlertView;

  @NonNull
  public final DeviceCo2ReductionView viewCo2Reduction;

  /**
   * A ViewStub is a placeholder inflated on demand. After inflate() it removes itself from the
   * hierarchy, and this field keeps pointing at the detached stub, so the inflated content must be
   * reached through the view inflate() returns. A stub can be inflated only once; a second call
   * throws IllegalStateException.
   */
  @NonNull
  public final ViewStub vsEnergyViewDcdc;

  /**
   * Only bind calls this, after each of the twenty arguments passed its null check, so the NonNull
   * annotations hold for every field.
   */
  private DeviceDcdcHomeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMainView, @NonNull ConstraintLayout clSetting,
      @NonNull FrameLayout containerEnergyView, @NonNull NestedScrollView containerView,
      @NonNull DeviceEnergyViewCharger energyViewCharger, @NonNull SettingItemView itemDcCtrl,
      @NonNull DeviceSNView itemDevice, @NonNull SettingItemView itemSilentMode,
      @NonNull ImageView ivConnStatus, @NonNull DeviceRssiView ivRssi,
      @NonNull ImageView ivSilentMode, @NonNull KeyValueVerticalView kvvChgVolt,
      @NonNull KeyValueVerticalView kvvSavingsStats, @NonNull KeyValueVerticalView kvvSoc,
      @NonNull LinearLayoutCompat llStatics, @NonNull SettingItemView stvPowerConsumption,
      @NonNull HeadTopView titleBar, @NonNull TextView tvChargerSecurityAlertView,
      @NonNull DeviceCo2ReductionView viewCo2Reduction, @NonNull ViewStub vsEnergyViewDcdc) {
    this.rootView = rootView;
    this.clMainView = clMainView;
    this.clSetting = clSetting;
    this.containerEnergyView = containerEnergyView;
    this.containerView = containerView;
    this.energyViewCharger = energyViewCharger;
    this.itemDcCtrl = itemDcCtrl;
    this.itemDevice = itemDevice;
    this.itemSilentMode = itemSilentMode;
    this.ivConnStatus = ivConnStatus;
    this.ivRssi = ivRssi;
    this.ivSilentMode = ivSilentMode;
    this.kvvChgVolt = kvvChgVolt;
    this.kvvSavingsStats = kvvSavingsStats;
    this.kvvSoc = kvvSoc;
    this.llStatics = llStatics;
    this.stvPowerConsumption = stvPowerConsumption;
    this.titleBar = titleBar;
    this.tvChargerSecurityAlertView = tvChargerSecurityAlertView;
    this.viewCo2Reduction = viewCo2Reduction;
    this.vsEnergyViewDcdc = vsEnergyViewDcdc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater creates no LayoutParams for the root, so the root's layout_
   * attributes take effect only once it is placed in a container.
   */
  @NonNull
  public static DeviceDcdcHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDcdcHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached because attaching here would make LayoutInflater return the parent instead
    // of the root that bind needs. parent still supplies LayoutParams, and it must be non-null
    // when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.device_dcdc_home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDcdcHomeActivityBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so a break leaves it on the failing ID. For example, if
    // iv_rssi is absent, the nine earlier lookups succeed and the message names iv_rssi; later IDs
    // are never checked.
    int id;
    missingId: {
      id = R.id.cl_main_view;
      // findChildViewById searches below rootView and returns null on a miss. A view found under
      // this ID but of another class fails the assignment with ClassCastException, not with the
      // missing-view error.
      ConstraintLayout clMainView = ViewBindings.findChildViewById(rootView, id);
      if (clMainView == null) {
        break missingId;
      }

      id = R.id.cl_setting;
      ConstraintLayout clSetting = ViewBindings.findChildViewById(rootView, id);
      if (clSetting == null) {
        break missingId;
      }

      id = R.id.container_energy_view;
      FrameLayout containerEnergyView = ViewBindings.findChildViewById(rootView, id);
      if (containerEnergyView == null) {
        break missingId;
      }

      id = R.id.container_view;
      NestedScrollView containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.energy_view_charger;
      DeviceEnergyViewCharger energyViewCharger = ViewBindings.findChildViewById(rootView, id);
      if (energyViewCharger == null) {
        break missingId;
      }

      id = R.id.item_dc_ctrl;
      SettingItemView itemDcCtrl = ViewBindings.findChildViewById(rootView, id);
      if (itemDcCtrl == null) {
        break missingId;
      }

      id = R.id.item_device;
      DeviceSNView itemDevice = ViewBindings.findChildViewById(rootView, id);
      if (itemDevice == null) {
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

      id = R.id.kvv_chg_volt;
      KeyValueVerticalView kvvChgVolt = ViewBindings.findChildViewById(rootView, id);
      if (kvvChgVolt == null) {
        break missingId;
      }

      id = R.id.kvv_savings_stats;
      KeyValueVerticalView kvvSavingsStats = ViewBindings.findChildViewById(rootView, id);
      if (kvvSavingsStats == null) {
        break missingId;
      }

      id = R.id.kvv_soc;
      KeyValueVerticalView kvvSoc = ViewBindings.findChildViewById(rootView, id);
      if (kvvSoc == null) {
        break missingId;
      }

      id = R.id.ll_statics;
      LinearLayoutCompat llStatics = ViewBindings.findChildViewById(rootView, id);
      if (llStatics == null) {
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

      id = R.id.tv_charger_security_alert_view;
      TextView tvChargerSecurityAlertView = ViewBindings.findChildViewById(rootView, id);
      if (tvChargerSecurityAlertView == null) {
        break missingId;
      }

      id = R.id.view_co2_reduction;
      DeviceCo2ReductionView viewCo2Reduction = ViewBindings.findChildViewById(rootView, id);
      if (viewCo2Reduction == null) {
        break missingId;
      }

      // If bind runs on a root whose stub was already inflated, the stub is no longer in the tree,
      // so this lookup returns null and bind throws. Binding must therefore happen before the stub
      // is inflated.
      id = R.id.vs_energy_view_dcdc;
      ViewStub vsEnergyViewDcdc = ViewBindings.findChildViewById(rootView, id);
      if (vsEnergyViewDcdc == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new DeviceDcdcHomeActivityBinding((ConstraintLayout) rootView, clMainView, clSetting,
          containerEnergyView, containerView, energyViewCharger, itemDcCtrl, itemDevice,
          itemSilentMode, ivConnStatus, ivRssi, ivSilentMode, kvvChgVolt, kvvSavingsStats, kvvSoc,
          llStatics, stvPowerConsumption, titleBar, tvChargerSecurityAlertView, viewCo2Reduction,
          vsEnergyViewDcdc);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. The local reuses the
    // label's name, which Java allows because labels and variables are separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
