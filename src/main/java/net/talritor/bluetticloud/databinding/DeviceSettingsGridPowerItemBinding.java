/*
 * Binds the device_settings_grid_power_item layout, whose ConstraintLayout root holds two
 * TextViews and a DeviceSettingRangeValueLayout, to final fields. Both inflate overloads create
 * the tree and pass its root to bind. bind looks up the three children in order and then either
 * builds the instance or throws a NullPointerException that names the first absent id.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.connect.view.DeviceSettingRangeValueLayout;

public final class DeviceSettingsGridPowerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final DeviceSettingRangeValueLayout viewRangeValue;

  /**
   * Called only from bind once all three children are found; it stores them without checks.
   */
  private DeviceSettingsGridPowerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemTitle, @NonNull TextView tvSubTitle,
      @NonNull DeviceSettingRangeValueLayout viewRangeValue) {
    this.rootView = rootView;
    this.tvItemTitle = tvItemTitle;
    this.tvSubTitle = tvSubTitle;
    this.viewRangeValue = viewRangeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSettingsGridPowerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned without a parent, and the caller is left to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSettingsGridPowerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout params and returns the root
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.device_settings_grid_power_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSettingsGridPowerItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it in the exception.
    int id;
    missingId: {
      // If tv_item_title is found but tv_sub_title is not, the second check breaks with id equal
      // to R.id.tv_sub_title, and view_range_value is never searched.
      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.view_range_value;
      DeviceSettingRangeValueLayout viewRangeValue = ViewBindings.findChildViewById(rootView, id);
      if (viewRangeValue == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new DeviceSettingsGridPowerItemBinding((ConstraintLayout) rootView, tvItemTitle,
          tvSubTitle, viewRangeValue);
    }
    // The id left by the failed check is turned into its package:id/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
