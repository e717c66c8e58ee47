/*
 * Wraps a layout whose root is itself the single KeyValueVerticalView, so bind needs no child
 * search and only checks for null and casts.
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

public final class DeviceSnItemBinding implements ViewBinding {
  @NonNull
  private final KeyValueVerticalView rootView;

  /**
   * Same object as rootView, exposed under its own name so callers use kvvSn while getRoot serves
   * the ViewBinding interface.
   */
  @NonNull
  public final KeyValueVerticalView kvvSn;

  private DeviceSnItemBinding(@NonNull KeyValueVerticalView rootView,
      @NonNull KeyValueVerticalView kvvSn) {
    this.rootView = rootView;
    this.kvvSn = kvvSn;
  }

  @Override
  @NonNull
  public KeyValueVerticalView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSnItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_sn_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSnItemBinding bind(@NonNull View rootView) {
    // Without this check a null would pass both casts unchanged and yield a binding whose fields
    // are null. A non-null view of another type still throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    KeyValueVerticalView kvvSn = (KeyValueVerticalView) rootView;

    return new DeviceSnItemBinding((KeyValueVerticalView) rootView, kvvSn);
  }
}
