/*
 * Wraps the device_dialog_ac_dc_switch_list layout, which is one RecyclerView acting as both the
 * root and the rvSwitch field. Inflation goes through bind, which only null-checks and casts the
 * view, so no lookup by id can fail here.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;

public final class DeviceDialogAcDcSwitchListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvSwitch;

  private DeviceDialogAcDcSwitchListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvSwitch) {
    this.rootView = rootView;
    this.rvSwitch = rvSwitch;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDialogAcDcSwitchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDialogAcDcSwitchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; when attachToParent is true it must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.device_dialog_ac_dc_switch_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDialogAcDcSwitchListBinding bind(@NonNull View rootView) {
    // Explicit because the @NonNull annotation alone does not stop a null argument at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields receive this same cast instance; a root of another type throws
    // ClassCastException.
    RecyclerView rvSwitch = (RecyclerView) rootView;

    return new DeviceDialogAcDcSwitchListBinding((RecyclerView) rootView, rvSwitch);
  }
}
