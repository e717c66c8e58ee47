/*
 * Holds typed references to the views of the device_advanced_settings_activity layout, so callers
 * reach them without their own lookups. Either inflate overload inflates the layout and passes its
 * root to bind. bind looks up thirteen child views by id in a fixed order, then calls the private
 * constructor with all of them. The first id that finds no view stops the lookups and throws a
 * NullPointerException naming that id, so a returned binding never holds a null field. The block
 * title is wrapped in its own DeviceLayoutBlockTitleBinding rather than kept as a raw view.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.device.view.DeviceInfoView;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class DeviceAdvancedSettingsActivityBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed only through getRoot, which returns the same
   * LinearLayout that bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the block-title subtree; that subtree's views are reached through this
   * object, not through fields here.
   */
  @NonNull
  public final DeviceLayoutBlockTitleBinding blockTitle;

  @NonNull
  public final DeviceInfoView deviceInfoView;

  @NonNull
  public final SettingItemView factoryReset;

  @NonNull
  public final SettingItemView feedGridEnable;

  @NonNull
  public final SettingItemView gridChargeEnable;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final SettingItemView inverterFrequency;

  @NonNull
  public final SettingItemView inverterOutputVoltage;

  @NonNull
  public final SettingItemView maxChargeCurrent;

  @NonNull
  public final SettingItemView maxChargingPower;

  @NonNull
  public final SettingItemView maxDischargeCurrent;

  @NonNull
  public final SettingItemView maxDischargePower;

  @NonNull
  public final SettingItemView maxPvChargeCurrent;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DeviceAdvancedSettingsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull DeviceLayoutBlockTitleBinding blockTitle, @NonNull DeviceInfoView deviceInfoView,
      @NonNull SettingItemView factoryReset, @NonNull SettingItemView feedGridEnable,
      @NonNull SettingItemView gridChargeEnable, @NonNull HeadTopView headTopView,
      @NonNull SettingItemView inverterFrequency, @NonNull SettingItemView inverterOutputVoltage,
      @NonNull SettingItemView maxChargeCurrent, @NonNull SettingItemView maxChargingPower,
      @NonNull SettingItemView maxDischargeCurrent, @NonNull SettingItemView maxDischargePower,
      @NonNull SettingItemView maxPvChargeCurrent) {
    this.rootView = rootView;
    this.blockTitle = blockTitle;
    this.deviceInfoView = deviceInfoView;
    this.factoryReset = factoryReset;
    this.feedGridEnable = feedGridEnable;
    this.gridChargeEnable = gridChargeEnable;
    this.headTopView = headTopView;
    this.inverterFrequency = inverterFrequency;
    this.inverterOutputVoltage = inverterOutputVoltage;
    this.maxChargeCurrent = maxChargeCurrent;
    this.maxChargingPower = maxChargingPower;
    this.maxDischargeCurrent = maxDischargeCurrent;
    this.maxDischargePower = maxDischargePower;
    this.maxPvChargeCurrent = maxPvChargeCurrent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout parameters are not resolved
   * against any container.
   */
  @NonNull
  public static DeviceAdvancedSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceAdvancedSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the inflater returns the layout root itself rather than
    // the parent. The parent, when given, only shapes the root's layout parameters, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.device_advanced_settings_activity, parent, false);
    // Passing attachToParent as true with a null parent calls addView on null and throws
    // NullPointerException, so callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the expected ids, not only a freshly inflated one,
   * because findViewById searches the root and its descendants.
   */
  @NonNull
  public static DeviceAdvancedSettingsActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the single error path below with id still set to that lookup.
    // For example, if feed_grid_enable is absent, id holds R.id.feed_grid_enable and the nine
    // later lookups never run.
    missingId: {
      id = R.id.block_title;
      View blockTitle = rootView.findViewById(id);
      if (blockTitle == null) {
        break missingId;
      }
      // The title is found as a plain View and handed to the nested binding's bind, which builds
      // its own typed fields from that subtree.
      DeviceLayoutBlockTitleBinding binding_blockTitle = DeviceLayoutBlockTitleBinding.bind(blockTitle);

      id = R.id.device_info_view;
      DeviceInfoView deviceInfoView = rootView.findViewById(id);
      if (deviceInfoView == null) {
        break missingId;
      }

      id = R.id.factoryReset;
      SettingItemView factoryReset = rootView.findViewById(id);
      if (factoryReset == null) {
        break missingId;
      }

      id = R.id.feed_grid_enable;
      SettingItemView feedGridEnable = rootView.findViewById(id);
      if (feedGridEnable == null) {
        break missingId;
      }

      id = R.id.grid_charge_enable;
      SettingItemView gridChargeEnable = rootView.findViewById(id);
      if (gridChargeEnable == null) {
        break missingId;
      }

      id = R.id.headTopView;
      HeadTopView headTopView = rootView.findViewById(id);
      if (headTopView == null) {
        break missingId;
      }

      id = R.id.inverter_frequency;
      SettingItemView inverterFrequency = rootView.findViewById(id);
      if (inverterFrequency == null) {
        break missingId;
      }

      id = R.id.inverter_output_voltage;
      SettingItemView inverterOutputVoltage = rootView.findViewById(id);
      if (inverterOutputVoltage == null) {
        break missingId;
      }

      id = R.id.max_charge_current;
      SettingItemView maxChargeCurrent = rootView.findViewById(id);
      if (maxChargeCurrent == null) {
        break missingId;
      }

      id = R.id.max_charging_power;
      SettingItemView maxChargingPower = rootView.findViewById(id);
      if (maxChargingPower == null) {
        break missingId;
      }

      id = R.id.max_discharge_current;
      SettingItemView maxDischargeCurrent = rootView.findViewById(id);
      if (maxDischargeCurrent == null) {
        break missingId;
      }

      id = R.id.max_discharge_power;
      SettingItemView maxDischargePower = rootView.findViewById(id);
      if (maxDischargePower == null) {
        break missingId;
      }

      id = R.id.max_pv_charge_current;
      SettingItemView maxPvChargeCurrent = rootView.findViewById(id);
      if (maxPvChargeCurrent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a root of another type throws
      // ClassCastException here even though every child was found.
      return new DeviceAdvancedSettingsActivityBinding((LinearLayout) rootView, binding_blockTitle,
          deviceInfoView, factoryReset, feedGridEnable, gridChargeEnable, headTopView,
          inverterFrequency, inverterOutputVoltage, maxChargeCurrent, maxChargingPower,
          maxDischargeCurrent, maxDischargePower, maxPvChargeCurrent);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message ends in, for example, id/feed_grid_enable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
