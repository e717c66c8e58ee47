/*
 * Binds the device_dialog_list_action_menu layout, a LinearLayoutCompat holding four
 * SettingItemView rows: itemAddDevice, itemParallelMgt, itemRemoteMgt and itemScan. inflate builds
 * the tree and passes its root to bind. bind resolves the four ids in order and either returns a
 * binding with every row or throws, naming the first one missing.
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
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class DeviceDialogListActionMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each row is typed as the shared library's SettingItemView. A view of another type under these
   * ids fails with ClassCastException during bind.
   */
  @NonNull
  public final SettingItemView itemAddDevice;

  @NonNull
  public final SettingItemView itemParallelMgt;

  @NonNull
  public final SettingItemView itemRemoteMgt;

  @NonNull
  public final SettingItemView itemScan;

  private DeviceDialogListActionMenuBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SettingItemView itemAddDevice, @NonNull SettingItemView itemParallelMgt,
      @NonNull SettingItemView itemRemoteMgt, @NonNull SettingItemView itemScan) {
    this.rootView = rootView;
    this.itemAddDevice = itemAddDevice;
    this.itemParallelMgt = itemParallelMgt;
    this.itemRemoteMgt = itemRemoteMgt;
    this.itemScan = itemScan;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDialogListActionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDialogListActionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. The addView below attaches the root
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.device_dialog_list_action_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDialogListActionMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup so that a break reports the right view. With item_add_device
    // and item_parallel_mgt found but item_remote_mgt absent, the message names item_remote_mgt
    // and item_scan is not checked.
    missingId: {
      id = R.id.item_add_device;
      SettingItemView itemAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (itemAddDevice == null) {
        break missingId;
      }

      id = R.id.item_parallel_mgt;
      SettingItemView itemParallelMgt = ViewBindings.findChildViewById(rootView, id);
      if (itemParallelMgt == null) {
        break missingId;
      }

      id = R.id.item_remote_mgt;
      SettingItemView itemRemoteMgt = ViewBindings.findChildViewById(rootView, id);
      if (itemRemoteMgt == null) {
        break missingId;
      }

      id = R.id.item_scan;
      SettingItemView itemScan = ViewBindings.findChildViewById(rootView, id);
      if (itemScan == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat.
      return new DeviceDialogListActionMenuBinding((LinearLayoutCompat) rootView, itemAddDevice,
          itemParallelMgt, itemRemoteMgt, itemScan);
    }
    // Builds the message from the resource name of the failing id, so no partial binding ever
    // escapes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
