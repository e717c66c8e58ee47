/*
 * Binds a list item layout whose root is itself a SettingItemView, so the binding holds one view
 * under two names. bind does no child lookup: it checks for null and then casts.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class DeviceSysUpgradeCheckItemBinding implements ViewBinding {
  @NonNull
  private final SettingItemView rootView;

  @NonNull
  public final SettingItemView itemDevice;

  private DeviceSysUpgradeCheckItemBinding(@NonNull SettingItemView rootView,
      @NonNull SettingItemView itemDevice) {
    this.rootView = rootView;
    this.itemDevice = itemDevice;
  }

  @Override
  @NonNull
  public SettingItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSysUpgradeCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSysUpgradeCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_sys_upgrade_check_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSysUpgradeCheckItemBinding bind(@NonNull View rootView) {
    // Fails at once with the message rootView on a null argument, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // itemDevice is the root itself, not a child, so itemDevice and getRoot return the same
    // object. A root of any other type throws ClassCastException here.
    SettingItemView itemDevice = (SettingItemView) rootView;

    return new DeviceSysUpgradeCheckItemBinding((SettingItemView) rootView, itemDevice);
  }
}
