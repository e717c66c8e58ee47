/*
 * Binds the device_item_member layout, whose root is a SettingItemView. The binding holds that one
 * view twice, as the root and as tvName1. inflate inflates the layout and passes the root to bind,
 * and bind does no ID lookup, so no missing-view case exists here.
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

public final class DeviceItemMemberBinding implements ViewBinding {
  @NonNull
  private final SettingItemView rootView;

  @NonNull
  public final SettingItemView tvName1;

  private DeviceItemMemberBinding(@NonNull SettingItemView rootView,
      @NonNull SettingItemView tvName1) {
    this.rootView = rootView;
    this.tvName1 = tvName1;
  }

  @Override
  @NonNull
  public SettingItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_item_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemMemberBinding bind(@NonNull View rootView) {
    // No findViewById call touches the root here, so without this check a null root would pass the
    // casts and be stored. It fails at this point instead, with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself becomes tvName1. A root of any other type fails this cast with a
    // ClassCastException.
    SettingItemView tvName1 = (SettingItemView) rootView;
    return new DeviceItemMemberBinding((SettingItemView) rootView, tvName1);
  }
}
