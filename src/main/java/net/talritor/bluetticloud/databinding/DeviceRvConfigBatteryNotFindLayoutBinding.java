/*
 * Binds the device_rv_config_battery_not_find_layout, whose root is a LinearLayoutCompat holding
 * one text view for a not-found reason. inflate creates the layout and bind checks for that single
 * child, so a binding exists only when the text view is present.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

/**
 * getRoot returns the LinearLayoutCompat root; tvNotFoundReason is the only child reference kept.
 */
public final class DeviceRvConfigBatteryNotFindLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvNotFoundReason;

  private DeviceRvConfigBatteryNotFindLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvNotFoundReason) {
    this.rootView = rootView;
    this.tvNotFoundReason = tvNotFoundReason;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceRvConfigBatteryNotFindLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceRvConfigBatteryNotFindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater here; the explicit addView does that when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.device_rv_config_battery_not_find_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceRvConfigBatteryNotFindLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With a single lookup, a missing tv_not_found_reason is the only way to reach the exception
      // below.
      id = R.id.tv_not_found_reason;
      TextView tvNotFoundReason = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFoundReason == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat or this cast throws ClassCastException.
      return new DeviceRvConfigBatteryNotFindLayoutBinding((LinearLayoutCompat) rootView,
          tvNotFoundReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
