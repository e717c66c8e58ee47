/*
 * Wraps the device_at1_force_disable_item layout, whose root, a SettingItemView, is also its only
 * bound view. bind does no id lookup; it casts the root and stores it as both rootView and
 * itemEnable.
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

public final class DeviceAt1ForceDisableItemBinding implements ViewBinding {
  @NonNull
  private final SettingItemView rootView;

  @NonNull
  public final SettingItemView itemEnable;

  private DeviceAt1ForceDisableItemBinding(@NonNull SettingItemView rootView,
      @NonNull SettingItemView itemEnable) {
    this.rootView = rootView;
    this.itemEnable = itemEnable;
  }

  @Override
  @NonNull
  public SettingItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceAt1ForceDisableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceAt1ForceDisableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the item root as the return value. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.device_at1_force_disable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceAt1ForceDisableItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would yield a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a SettingItemView throws ClassCastException here. itemEnable and rootView
    // end up as the same object.
    SettingItemView itemEnable = (SettingItemView) rootView;
    return new DeviceAt1ForceDisableItemBinding((SettingItemView) rootView, itemEnable);
  }
}
