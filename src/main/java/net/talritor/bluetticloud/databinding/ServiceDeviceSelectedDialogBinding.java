/*
 * Binds the service_device_selected_dialog layout, whose top view is a LinearLayoutCompat holding
 * a RecyclerView. The top view is itself the ll_devices view, so rootView and llDevices end up as
 * the same object, and only the RecyclerView needs a lookup. bind throws with the id's resource
 * name when rv_content is absent.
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

public final class ServiceDeviceSelectedDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same instance as rootView, exposed publicly under its own name.
   */
  @NonNull
  public final LinearLayoutCompat llDevices;

  @NonNull
  public final RecyclerView rvContent;

  private ServiceDeviceSelectedDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llDevices, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.llDevices = llDevices;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceDeviceSelectedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceDeviceSelectedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true adds the root to parent by hand and needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.service_device_selected_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceDeviceSelectedDialogBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // even if rv_content exists.
    LinearLayoutCompat llDevices = (LinearLayoutCompat) rootView;

    int id;
    // With a single lookup, a null result jumps straight to the throw below, with id naming
    // rv_content.
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The same root object fills both the private root and llDevices.
      return new ServiceDeviceSelectedDialogBinding((LinearLayoutCompat) rootView, llDevices,
          rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
