/*
 * Binds the device_product_info_sub_item layout, whose root is itself the only view of interest.
 * There are no child lookups. bind only rejects a null root and casts it to KeyValueVerticalView,
 * and both inflate overloads end there.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;

public final class DeviceProductInfoSubItemBinding implements ViewBinding {
  @NonNull
  private final KeyValueVerticalView rootView;

  private DeviceProductInfoSubItemBinding(@NonNull KeyValueVerticalView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public KeyValueVerticalView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceProductInfoSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceProductInfoSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately through addView and only on request, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.device_product_info_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceProductInfoSubItemBinding bind(@NonNull View rootView) {
    // With no child ids to resolve, a null root is the only failure checked, and it is reported
    // under the name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast needs the layout's root element to be a KeyValueVerticalView; any other type throws
    // here.
    return new DeviceProductInfoSubItemBinding((KeyValueVerticalView) rootView);
  }
}
