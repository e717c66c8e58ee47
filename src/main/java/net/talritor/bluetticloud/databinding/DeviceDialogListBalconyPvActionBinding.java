/*
 * Binds the device_dialog_list_balcony_pv_action layout to typed fields. Either inflate method
 * builds the view tree and passes its root to bind. bind finds the RecyclerView with id
 * rv_smart_plug and the DeviceListItemViewV2 with id system_view, then stores them with the root.
 * A caller gets either an object whose fields are all non-null or a NullPointerException naming
 * the first id that was not found. The layout's ids and view types must therefore stay in step
 * with this class.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.device.view.DeviceListItemViewV2;

public final class DeviceDialogListBalconyPvActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvSmartPlug;

  @NonNull
  public final DeviceListItemViewV2 systemView;

  /**
   * The constructor is private, so bind is the only way to create an instance, and every instance
   * holds views that bind actually found.
   */
  private DeviceDialogListBalconyPvActionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvSmartPlug, @NonNull DeviceListItemViewV2 systemView) {
    this.rootView = rootView;
    this.rvSmartPlug = rvSmartPlug;
    this.systemView = systemView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDialogListBalconyPvActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDialogListBalconyPvActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, which is what
    // bind needs. The parent still supplies layout params, and attaching is done by hand just
    // below. If attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.device_dialog_list_balcony_pv_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDialogListBalconyPvActionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_smart_plug;
      RecyclerView rvSmartPlug = ViewBindings.findChildViewById(rootView, id);
      if (rvSmartPlug == null) {
        break missingId;
      }

      id = R.id.system_view;
      DeviceListItemViewV2 systemView = ViewBindings.findChildViewById(rootView, id);
      if (systemView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayoutCompat; any other root
      // type throws ClassCastException here.
      return new DeviceDialogListBalconyPvActionBinding((LinearLayoutCompat) rootView, rvSmartPlug,
          systemView);
    }
    // Example: if rv_smart_plug is found but system_view is not, id still holds R.id.system_view,
    // so the message names the system_view entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
