/*
 * Binds the device_sub_devices_group_activity layout, which holds a RecyclerView and a HeadTopView
 * title bar under a ConstraintLayout root. inflate builds the tree and calls bind. bind checks the
 * two children in order and throws, naming the first one missing. getRoot then returns that root
 * for the caller to display.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class DeviceSubDevicesGroupActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSubDevice;

  @NonNull
  public final HeadTopView titleBar;

  private DeviceSubDevicesGroupActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSubDevice, @NonNull HeadTopView titleBar) {
    this.rootView = rootView;
    this.rvSubDevice = rvSubDevice;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSubDevicesGroupActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from inflation, so the caller must attach it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSubDevicesGroupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the inflated layout. Any attaching happens through
    // addView, which throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.device_sub_devices_group_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSubDevicesGroupActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // rv_sub_device is checked before title_bar, so it is the one named when both are absent.
      id = R.id.rv_sub_device;
      RecyclerView rvSubDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvSubDevice == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when both children exist. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new DeviceSubDevicesGroupActivityBinding((ConstraintLayout) rootView, rvSubDevice,
          titleBar);
    }
    // The full resource name, not the integer id, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
