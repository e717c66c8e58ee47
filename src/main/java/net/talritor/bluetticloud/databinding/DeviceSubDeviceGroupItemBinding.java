/*
 * Wraps a layout whose root is itself a DeviceSubDeviceView, so binding needs no child lookups.
 * bind only casts the root and stores it twice: once as the private root and once as the public
 * viewSubDevice field.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.connectv2.view.DeviceSubDeviceView;

public final class DeviceSubDeviceGroupItemBinding implements ViewBinding {
  @NonNull
  private final DeviceSubDeviceView rootView;

  @NonNull
  public final DeviceSubDeviceView viewSubDevice;

  private DeviceSubDeviceGroupItemBinding(@NonNull DeviceSubDeviceView rootView,
      @NonNull DeviceSubDeviceView viewSubDevice) {
    this.rootView = rootView;
    this.viewSubDevice = viewSubDevice;
  }

  @Override
  @NonNull
  public DeviceSubDeviceView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSubDeviceGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSubDeviceGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_sub_device_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSubDeviceGroupItemBinding bind(@NonNull View rootView) {
    // This explicit check exists because Java does not enforce @NonNull at run time. A null root
    // fails here with a short message instead of failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is any other view type. Both fields end up
    // referring to this one object, so getRoot() and viewSubDevice are interchangeable.
    DeviceSubDeviceView viewSubDevice = (DeviceSubDeviceView) rootView;

    return new DeviceSubDeviceGroupItemBinding((DeviceSubDeviceView) rootView, viewSubDevice);
  }
}
