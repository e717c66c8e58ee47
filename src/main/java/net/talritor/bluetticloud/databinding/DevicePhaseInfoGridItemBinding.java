/*
 * Wraps the device_phase_info_grid_item layout, exposing four SettingItemView rows, an ImageView
 * and a TextView under a ConstraintLayout root. inflate builds the tree and optionally attaches
 * it, then bind collects the six children by id. An instance is returned only when every child is
 * present; otherwise bind throws, naming the first absent id.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class DevicePhaseInfoGridItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SettingItemView itemCurrent;

  @NonNull
  public final SettingItemView itemFreq;

  @NonNull
  public final SettingItemView itemPower;

  @NonNull
  public final SettingItemView itemVoltage;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so the only route to an instance is bind, after all six lookups have succeeded.
   */
  private DevicePhaseInfoGridItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingItemView itemCurrent, @NonNull SettingItemView itemFreq,
      @NonNull SettingItemView itemPower, @NonNull SettingItemView itemVoltage,
      @NonNull ImageView ivHelp, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemCurrent = itemCurrent;
    this.itemFreq = itemFreq;
    this.itemPower = itemPower;
    this.itemVoltage = itemVoltage;
    this.ivHelp = ivHelp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicePhaseInfoGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicePhaseInfoGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached while still letting parent shape the root's layout parameters;
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.device_phase_info_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks item_current, item_freq, item_power, item_voltage, iv_help and tv_title in that order.
   * If item_power and tv_title are both absent, item_power is reported and tv_title is never
   * looked up.
   */
  @NonNull
  public static DevicePhaseInfoGridItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_current;
      SettingItemView itemCurrent = ViewBindings.findChildViewById(rootView, id);
      if (itemCurrent == null) {
        break missingId;
      }

      id = R.id.item_freq;
      SettingItemView itemFreq = ViewBindings.findChildViewById(rootView, id);
      if (itemFreq == null) {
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

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      // tv_title also appears in other layouts, but the search covers only the views below
      // rootView, so matching ids elsewhere in the window do not interfere.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the top view to be a ConstraintLayout; any other type throws ClassCastException
      // here.
      return new DevicePhaseInfoGridItemBinding((ConstraintLayout) rootView, itemCurrent, itemFreq,
          itemPower, itemVoltage, ivHelp, tvTitle);
    }
    // id holds the failed lookup, and its resource name is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
