/*
 * Binds the device_network_setting_before_fragment layout, a FrameLayout root with a
 * SettingItemView child and an AppCompatTextView child. The inflate overloads inflate without
 * attaching, optionally add the root to the given parent, and call bind. bind requires both
 * children and throws a NullPointerException naming the first one it could not find.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class DeviceNetworkSettingBeforeFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SettingItemView itemDeviceWifiSwitch;

  @NonNull
  public final AppCompatTextView tvTips;

  private DeviceNetworkSettingBeforeFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull SettingItemView itemDeviceWifiSwitch, @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.itemDeviceWifiSwitch = itemDeviceWifiSwitch;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceNetworkSettingBeforeFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut that leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceNetworkSettingBeforeFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The add below runs only when attachToParent is true and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.device_network_setting_before_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceNetworkSettingBeforeFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so if both children are missing the error names item_device_wifi_switch.
      id = R.id.item_device_wifi_switch;
      SettingItemView itemDeviceWifiSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceWifiSwitch == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both children are found, so a wrong root type
      // throws ClassCastException here.
      return new DeviceNetworkSettingBeforeFragmentBinding((FrameLayout) rootView,
          itemDeviceWifiSwitch, tvTips);
    }
    // Reached only after a break. id then holds whichever of the two IDs failed, and
    // getResourceName turns it into the full name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
