/*
 * Binds the device_dialog_power_off_options layout. A LinearLayoutCompat root holds two
 * KeyValueVerticalView children, kvv_shutdown and kvv_sleep_mode. inflate creates the views and
 * passes the root to bind. bind looks up both ids, kvv_shutdown first, and returns a binding only
 * if both exist. Otherwise it throws NullPointerException with the first missing id's resource
 * name.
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
import net.talritor.bluetticloud.widget.KeyValueVerticalView;

public final class DeviceDialogPowerOffOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final KeyValueVerticalView kvvShutdown;

  @NonNull
  public final KeyValueVerticalView kvvSleepMode;

  /**
   * Private, so instances come only from bind and both fields always refer to views that were
   * found.
   */
  private DeviceDialogPowerOffOptionsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull KeyValueVerticalView kvvShutdown, @NonNull KeyValueVerticalView kvvSleepMode) {
    this.rootView = rootView;
    this.kvvShutdown = kvvShutdown;
    this.kvvSleepMode = kvvSleepMode;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDialogPowerOffOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container for resolving the root's layout_ attributes and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDialogPowerOffOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off here so that the inflater returns the layout root, not the parent. addView
    // performs the attach and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.device_dialog_power_off_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDialogPowerOffOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.kvv_shutdown;
      // Both fields share one type, so a swapped id in the layout would still bind without error;
      // only the id decides which view lands in which field.
      KeyValueVerticalView kvvShutdown = ViewBindings.findChildViewById(rootView, id);
      if (kvvShutdown == null) {
        break missingId;
      }

      id = R.id.kvv_sleep_mode;
      KeyValueVerticalView kvvSleepMode = ViewBindings.findChildViewById(rootView, id);
      if (kvvSleepMode == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a LinearLayoutCompat.
      return new DeviceDialogPowerOffOptionsBinding((LinearLayoutCompat) rootView, kvvShutdown,
          kvvSleepMode);
    }
    // Example: if kvv_shutdown is missing, the block is left before kvv_sleep_mode is looked up,
    // so the message names kvv_shutdown even if both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
