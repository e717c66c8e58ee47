/*
 * Wraps the device_layout_in_home_page layout, a FrameLayout whose only bound child is a
 * DeviceListItemViewV2. inflate builds the layout and passes its root to bind, which finds that
 * child by id. bind throws a NullPointerException naming the id if the child is absent.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.device.view.DeviceListItemViewV2;

public final class DeviceLayoutInHomePageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DeviceListItemViewV2 homeDeviceView;

  private DeviceLayoutInHomePageBinding(@NonNull FrameLayout rootView,
      @NonNull DeviceListItemViewV2 homeDeviceView) {
    this.rootView = rootView;
    this.homeDeviceView = homeDeviceView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceLayoutInHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceLayoutInHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root rather than parent depends on attach being false here. Adding
    // the view is a separate step and needs a non-null parent.
    View root = inflater.inflate(R.layout.device_layout_in_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceLayoutInHomePageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.home_device_view;
      // The lookup's result type follows the variable. A view with this id of another class would
      // fail with ClassCastException rather than returning null.
      DeviceListItemViewV2 homeDeviceView = ViewBindings.findChildViewById(rootView, id);
      if (homeDeviceView == null) {
        break missingId;
      }

      return new DeviceLayoutInHomePageBinding((FrameLayout) rootView, homeDeviceView);
    }
    // Reached only if home_device_view was not found, so id can only hold that one id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
