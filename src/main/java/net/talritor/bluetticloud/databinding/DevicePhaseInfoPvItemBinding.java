/*
 * Wraps the device_phase_info_pv_item layout under a LinearLayout root, exposing four
 * SettingItemView rows and a title TextView as typed final fields. Both inflate overloads hand the
 * new root to bind, which finds the five children by id in order. An instance is returned only
 * when every child is present; otherwise bind throws, naming the first one missing.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class DevicePhaseInfoPvItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingItemView itemInputCurrent;

  @NonNull
  public final SettingItemView itemInputPower;

  @NonNull
  public final SettingItemView itemInputVoltage;

  @NonNull
  public final SettingItemView itemPvType;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so every instance has passed bind's null checks.
   */
  private DevicePhaseInfoPvItemBinding(@NonNull LinearLayout rootView,
      @NonNull SettingItemView itemInputCurrent, @NonNull SettingItemView itemInputPower,
      @NonNull SettingItemView itemInputVoltage, @NonNull SettingItemView itemPvType,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemInputCurrent = itemInputCurrent;
    this.itemInputPower = itemInputPower;
    this.itemInputVoltage = itemInputVoltage;
    this.itemPvType = itemPvType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicePhaseInfoPvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicePhaseInfoPvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters here. The addView below does the attaching
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.device_phase_info_pv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks item_input_current, item_input_power, item_input_voltage, item_pv_type and tv_title in
   * that order, searching only below rootView. If item_pv_type is the only one missing, the first
   * three lookups succeed before the throw.
   */
  @NonNull
  public static DevicePhaseInfoPvItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_input_current;
      SettingItemView itemInputCurrent = ViewBindings.findChildViewById(rootView, id);
      if (itemInputCurrent == null) {
        break missingId;
      }

      id = R.id.item_input_power;
      SettingItemView itemInputPower = ViewBindings.findChildViewById(rootView, id);
      if (itemInputPower == null) {
        break missingId;
      }

      id = R.id.item_input_voltage;
      SettingItemView itemInputVoltage = ViewBindings.findChildViewById(rootView, id);
      if (itemInputVoltage == null) {
        break missingId;
      }

      id = R.id.item_pv_type;
      SettingItemView itemPvType = ViewBindings.findChildViewById(rootView, id);
      if (itemPvType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the top view to be a LinearLayout; any other type throws ClassCastException here.
      return new DevicePhaseInfoPvItemBinding((LinearLayout) rootView, itemInputCurrent,
          itemInputPower, itemInputVoltage, itemPvType, tvTitle);
    }
    // id is the failed lookup, and it is reported by resource name in the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
