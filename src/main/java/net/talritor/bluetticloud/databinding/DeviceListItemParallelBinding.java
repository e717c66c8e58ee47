/*
 * Binds the device_list_item_parallel layout: a LinearLayoutCompat root holding a
 * DeviceListItemParallelView and a divider view. The inflate methods create the view tree and pass
 * its root to bind. bind finds both children by ID and returns a binding only when both exist;
 * otherwise it throws naming the missing ID.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.device.view.DeviceListItemParallelView;

public final class DeviceListItemParallelBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DeviceListItemParallelView itemView;

  @NonNull
  public final View viewDivider;

  private DeviceListItemParallelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DeviceListItemParallelView itemView, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListItemParallelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListItemParallelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root, which bind needs. Attaching
    // afterwards with addView needs a non-null parent.
    View root = inflater.inflate(R.layout.device_list_item_parallel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListItemParallelBinding bind(@NonNull View rootView) {
    // The ID of the view being looked up is kept so a missing view can be reported by name.
    int id;
    // item_view is checked before view_divider, so when both are missing the message names
    // item_view.
    missingId: {
      id = R.id.item_view;
      DeviceListItemParallelView itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed.
      return new DeviceListItemParallelBinding((LinearLayoutCompat) rootView, itemView,
          viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
