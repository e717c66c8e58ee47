/*
 * Binds the device_dc_hub_output_device_item layout, whose root is a LinearLayout, to one title
 * text view and three SettingItemView rows. inflate creates the layout and passes its root to
 * bind. bind resolves the four ids in order and throws, naming the first one absent, instead of
 * returning a partly filled binding.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class DeviceDcHubOutputDeviceItemBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, unlike the ConstraintLayout roots of the other bindings here, so
   * getRoot and the cast in bind both depend on the layout keeping that root class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three SettingItemView fields share a class and are told apart only by their ids
   * (item_current, item_power, item_voltage), so swapping ids in the layout would silently swap
   * what each field shows.
   */
  @NonNull
  public final SettingItemView itemCurrent;

  @NonNull
  public final SettingItemView itemPower;

  @NonNull
  public final SettingItemView itemVoltage;

  @NonNull
  public final TextView tvTitle;

  private DeviceDcHubOutputDeviceItemBinding(@NonNull LinearLayout rootView,
      @NonNull SettingItemView itemCurrent, @NonNull SettingItemView itemPower,
      @NonNull SettingItemView itemVoltage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemCurrent = itemCurrent;
    this.itemPower = itemPower;
    this.itemVoltage = itemVoltage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDcHubOutputDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDcHubOutputDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the item root itself; with a parent given but
    // attachToParent false, the view comes back detached for the caller to add.
    View root = inflater.inflate(R.layout.device_dc_hub_output_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDcHubOutputDeviceItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      id = R.id.item_current;
      SettingItemView itemCurrent = ViewBindings.findChildViewById(rootView, id);
      if (itemCurrent == null) {
        break missingId;
      }

      id = R.id.item_power;
      SettingItemView itemPower = ViewBindings.findChildViewById(rootView, id);
      if (itemPower == null) {
        break missingId;
      }

      id = R.id.item_voltage;
      SettingItemView itemVoltage = ViewBindings.findChildViewById(rootView, id);
      if (itemVoltage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // tv_title is looked up last, so a missing title is reported only when the three rows above
      // it were all found.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root of the passed view is any
      // other class.
      return new DeviceDcHubOutputDeviceItemBinding((LinearLayout) rootView, itemCurrent, itemPower,
          itemVoltage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
