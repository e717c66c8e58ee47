/*
 * Binds the device_timer_task_enable_activity layout, a RecyclerView and a HeadTopView under a
 * ConstraintLayout root, to typed fields. inflate builds the tree and passes its root to bind,
 * which either returns the binding or throws, naming the missing id.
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

public final class DeviceTimerTaskEnableActivityBinding implements ViewBinding {
  /**
   * The view passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTimeSwitch;

  @NonNull
  public final HeadTopView titleBar;

  private DeviceTimerTaskEnableActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTimeSwitch, @NonNull HeadTopView titleBar) {
    this.rootView = rootView;
    this.rvTimeSwitch = rvTimeSwitch;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceTimerTaskEnableActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceTimerTaskEnableActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the attachToParent check,
    // which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.device_timer_task_enable_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceTimerTaskEnableActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // rv_time_switch is checked before title_bar, so if both are absent the message names
      // rv_time_switch.
      id = R.id.rv_time_switch;
      RecyclerView rvTimeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeSwitch == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DeviceTimerTaskEnableActivityBinding((ConstraintLayout) rootView, rvTimeSwitch,
          titleBar);
    }
    // For example, if only title_bar is absent, id holds R.id.title_bar and the message ends with
    // id/title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
