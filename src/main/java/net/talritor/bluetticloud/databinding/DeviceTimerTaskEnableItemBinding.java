/*
 * Wraps a layout whose root view is itself a KeyValueVerticalView and exposes that one view both
 * as the binding root and as kvvItem. Both inflate overloads end in bind, which rejects null and
 * casts the root. There are no child lookups, so a missing-id failure cannot happen here.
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

public final class DeviceTimerTaskEnableItemBinding implements ViewBinding {
  @NonNull
  private final KeyValueVerticalView rootView;

  /**
   * Same object as rootView, because bind passes the one cast view for both constructor arguments.
   */
  @NonNull
  public final KeyValueVerticalView kvvItem;

  private DeviceTimerTaskEnableItemBinding(@NonNull KeyValueVerticalView rootView,
      @NonNull KeyValueVerticalView kvvItem) {
    this.rootView = rootView;
    this.kvvItem = kvvItem;
  }

  @Override
  @NonNull
  public KeyValueVerticalView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceTimerTaskEnableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceTimerTaskEnableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, with attachToRoot false. The root is then added
    // by hand when attachToParent is true, and a null parent with true throws from addView.
    View root = inflater.inflate(R.layout.device_timer_task_enable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceTimerTaskEnableItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails with ClassCastException here, not with the null check above.
    KeyValueVerticalView kvvItem = (KeyValueVerticalView) rootView;

    return new DeviceTimerTaskEnableItemBinding((KeyValueVerticalView) rootView, kvvItem);
  }
}
