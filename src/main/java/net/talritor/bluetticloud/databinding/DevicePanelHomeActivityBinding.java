/*
 * Binds the device_panel_home_activity screen, the largest of these bindings, with eleven required
 * children under a ConstraintLayout root. The children mix platform and AndroidX views with the
 * app's own DeviceEnergyViewPanel, DeviceSNView, DeviceRssiView, SettingItemView and HeadTopView.
 * inflate always delegates to bind, which checks the children in the order the fields are declared
 * and builds the binding only after the last one, title_bar, is found. A null from any lookup ends
 * the labeled block early and becomes a NullPointerException naming that id, so callers never
 * receive a partly filled binding.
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
import net.talritor.bluetticloud.ui.connectv2.view.DeviceEnergyViewPanel;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class DevicePanelHomeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clMainView is looked up by id like the other children and is held apart from rootView, which
   * is what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clMainView;

  @NonNull
  public final NestedScrollView containerView;

  @NonNull
  public final DeviceEnergyViewPanel energyViewPanel;

  @NonNull
  public final SettingItemView itemAc;

  @NonNull
  public final SettingItemView itemDc;

  @NonNull
  public final DeviceSNView itemDevice;

  @NonNull
  public final SettingItemView itemEnergyStatistics;

  @NonNull
  public final ImageView ivConnStatus;

  @NonNull
  public final DeviceRssiView ivRssi;

  @NonNull
  public final LinearLayoutCompat llDcAc;

  @NonNull
  public final HeadTopView titleBar;

  /**
   * Private and called only from bind, after all eleven views have passed their null checks.
   */
  private DevicePanelHomeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMainView, @NonNull NestedScrollView containerView,
      @NonNull DeviceEnergyViewPanel energyViewPanel, @NonNull SettingItemView itemAc,
      @NonNull SettingItemView itemDc, @NonNull DeviceSNView itemDevice,
      @NonNull SettingItemView itemEnergyStatistics, @NonNull ImageView ivConnStatus,
      @NonNull DeviceRssiView ivRssi, @NonNull LinearLayoutCompat llDcAc,
      @NonNull HeadTopView titleBar) {
    this.rootView = rootView;
    this.clMainView = clMainView;
    this.containerView = containerView;
    this.energyViewPanel = energyViewPanel;
    this.itemAc = itemAc;
    this.itemDc = itemDc;
    this.itemDevice = itemDevice;
    this.itemEnergyStatistics = itemEnergyStatistics;
    this.ivConnStatus = ivConnStatus;
    this.ivRssi = ivRssi;
    this.llDcAc = llDcAc;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicePanelHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicePanelHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so attaching stays in the addView call
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.device_panel_home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicePanelHomeActivityBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one leaves its id in "id".
    int id;
    missingId: {
      // Example: a layout missing both iv_rssi and ll_dc_ac passes the first eight lookups, stops
      // at iv_rssi and reports only that id; ll_dc_ac is never checked.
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

      id = R.id.energy_view_panel;
      DeviceEnergyViewPanel energyViewPanel = ViewBindings.findChildViewById(rootView, id);
      if (energyViewPanel == null) {
        break missingId;
      }

      id = R.id.item_ac;
      SettingItemView itemAc = ViewBindings.findChildViewById(rootView, id);
      if (itemAc == null) {
        break missingId;
      }

      id = R.id.item_dc;
      SettingItemView itemDc = ViewBindings.findChildViewById(rootView, id);
      if (itemDc == null) {
        break missingId;
      }

      id = R.id.item_device;
      DeviceSNView itemDevice = ViewBindings.findChildViewById(rootView, id);
      if (itemDevice == null) {
        break missingId;
      }

      id = R.id.item_energy_statistics;
      SettingItemView itemEnergyStatistics = ViewBindings.findChildViewById(rootView, id);
      if (itemEnergyStatistics == null) {
        break missingId;
      }

      id = R.id.iv_conn_status;
      ImageView ivConnStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivConnStatus == null) {
        break missingId;
      }

      id = R.id.iv_rssi;
      // The generic lookup is cast to the declared type on assignment, so a view with this id that
      // is not a DeviceRssiView throws ClassCastException rather than the missing-view exception.
      DeviceRssiView ivRssi = ViewBindings.findChildViewById(rootView, id);
      if (ivRssi == null) {
        break missingId;
      }

      id = R.id.ll_dc_ac;
      LinearLayoutCompat llDcAc = ViewBindings.findChildViewById(rootView, id);
      if (llDcAc == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; three of them are
      // SettingItemView, so swapping itemAc, itemDc or itemEnergyStatistics would still compile
      // but bind the wrong rows.
      return new DevicePanelHomeActivityBinding((ConstraintLayout) rootView, clMainView,
          containerView, energyViewPanel, itemAc, itemDc, itemDevice, itemEnergyStatistics,
          ivConnStatus, ivRssi, llDcAc, titleBar);
    }
    // Reached only through a break; getResourceName resolves the failed id to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
