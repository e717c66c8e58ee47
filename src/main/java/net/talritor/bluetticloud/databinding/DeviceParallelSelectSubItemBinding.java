/*
 * Binds a layout whose root element is itself an AppCompatTextView. bind therefore does no child
 * lookup: it checks for null, casts the root, and stores the same object as both rootView and
 * deviceSn. inflate creates the view from R.layout.device_parallel_select_sub_item and then calls
 * bind.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;

public final class DeviceParallelSelectSubItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * This is the same instance that getRoot returns, so changing it changes the root view.
   */
  @NonNull
  public final AppCompatTextView deviceSn;

  private DeviceParallelSelectSubItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView deviceSn) {
    this.rootView = rootView;
    this.deviceSn = deviceSn;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceParallelSelectSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceParallelSelectSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if there is one, contributes layout params only; attaching is controlled by the
    // flag below.
    View root = inflater.inflate(R.layout.device_parallel_select_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceParallelSelectSubItemBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this explicit check gives a null argument a clear
    // message instead of failing at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not an AppCompatTextView throws ClassCastException here. No id is checked,
    // so no missing-view message is produced.
    AppCompatTextView deviceSn = (AppCompatTextView) rootView;

    return new DeviceParallelSelectSubItemBinding((AppCompatTextView) rootView,
            deviceSn);
  }
}
