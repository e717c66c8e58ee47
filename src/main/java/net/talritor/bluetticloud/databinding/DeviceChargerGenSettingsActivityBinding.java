/*
 * Binds the device_charger_gen_settings_activity layout to typed fields for one setting item,
 * three key-value views and a header toolbar, all under a ConstraintLayout root. Either inflate
 * overload inflates the layout and hands the root to bind. bind resolves the five ids in a fixed
 * order and throws a NullPointerException naming the first one it cannot find, so callers never
 * receive a partly filled binding.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class DeviceChargerGenSettingsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SettingItemView itemCloseDetection;

  @NonNull
  public final KeyValueVerticalView kvvGenType;

  @NonNull
  public final KeyValueVerticalView kvvVoltageOff;

  @NonNull
  public final KeyValueVerticalView kvvVoltageStart;

  @NonNull
  public final HeadTopView toolBar;

  private DeviceChargerGenSettingsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingItemView itemCloseDetection, @NonNull KeyValueVerticalView kvvGenType,
      @NonNull KeyValueVerticalView kvvVoltageOff, @NonNull KeyValueVerticalView kvvVoltageStart,
      @NonNull HeadTopView toolBar) {
    this.rootView = rootView;
    this.itemCloseDetection = itemCloseDetection;
    this.kvvGenType = kvvGenType;
    this.kvvVoltageOff = kvvVoltageOff;
    this.kvvVoltageStart = kvvVoltageStart;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceChargerGenSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceChargerGenSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attaching is asked for, addView does it after
    // inflation, so a null parent with attachToParent true is not allowed.
    View root = inflater.inflate(R.layout.device_charger_gen_settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceChargerGenSettingsActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id kept in id.
    int id;
    missingId: {
      // Lookups run in the order item_close_detection, kvv_gen_type, kvv_voltage_off,
      // kvv_voltage_start, tool_bar, so when several are missing the message names the earliest of
      // them.
      id = R.id.item_close_detection;
      SettingItemView itemCloseDetection = ViewBindings.findChildViewById(rootView, id);
      if (itemCloseDetection == null) {
        break missingId;
      }

      id = R.id.kvv_gen_type;
      KeyValueVerticalView kvvGenType = ViewBindings.findChildViewById(rootView, id);
      if (kvvGenType == null) {
        break missingId;
      }

      id = R.id.kvv_voltage_off;
      KeyValueVerticalView kvvVoltageOff = ViewBindings.findChildViewById(rootView, id);
      if (kvvVoltageOff == null) {
        break missingId;
      }

      id = R.id.kvv_voltage_start;
      KeyValueVerticalView kvvVoltageStart = ViewBindings.findChildViewById(rootView, id);
      if (kvvVoltageStart == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      HeadTopView toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all five lookups succeed, so a wrongly
      // typed root shows up as a ClassCastException rather than as a missing view.
      return new DeviceChargerGenSettingsActivityBinding((ConstraintLayout) rootView,
          itemCloseDetection, kvvGenType, kvvVoltageOff, kvvVoltageStart, toolBar);
    }
    // Turns the failing id into its resource name, for example one ending in id/kvv_voltage_off
    // when that view is absent, so the exception states which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
