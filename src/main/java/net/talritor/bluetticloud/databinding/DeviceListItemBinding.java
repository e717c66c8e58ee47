/*
 * Wraps the device_list_item layout, whose root is itself a DeviceListItemViewV2, so the binding
 * exposes that one view both as the root and as itemView. Both inflate methods end in bind, which
 * looks up no children.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.device.view.DeviceListItemViewV2;

public final class DeviceListItemBinding implements ViewBinding {
  @NonNull
  private final DeviceListItemViewV2 rootView;

  @NonNull
  public final DeviceListItemViewV2 itemView;

  private DeviceListItemBinding(@NonNull DeviceListItemViewV2 rootView,
      @NonNull DeviceListItemViewV2 itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public DeviceListItemViewV2 getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps bind working on the
    // inflated root rather than on the parent. The parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.device_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with a ClassCastException if the view is not a DeviceListItemViewV2. rootView
    // and itemView end up as the same object.
    DeviceListItemViewV2 itemView = (DeviceListItemViewV2) rootView;

    return new DeviceListItemBinding((DeviceListItemViewV2) rootView, itemView);
  }
}
