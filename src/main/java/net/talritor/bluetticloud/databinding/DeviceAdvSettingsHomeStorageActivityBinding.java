/*
 * Wraps the advanced-settings screen layout in a holder of typed references to its child views, so
 * the screen's code reads fields instead of calling findViewById itself. A caller first calls
 * inflate, which builds the view tree from the layout resource, or calls bind on a tree it already
 * has. bind looks up every required child by id in a fixed order and either builds the holder or
 * throws naming the first id it could not find. The holder only ever exists with all of its views
 * present, and its fields never change after construction.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.connectv2.view.AT1AdvSettingsLayout;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;
import net.talritor.lib_common_ui.layout.SettingItemView;

/**
 * Instances are created only through bind, because the constructor is private, so every instance
 * has passed the full set of lookups.
 */
public final class DeviceAdvSettingsHomeStorageActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is kept private and exposed through getRoot to satisfy the
   * ViewBinding contract.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each public view field below is assigned once from bind's lookup result, so after construction
   * none of them is null.
   */
  @NonNull
  public final AppCompatTextView btnRestoreDefault;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final SettingItemView itemAddrSort;

  @NonNull
  public final SettingItemView itemBalanceEnable;

  @NonNull
  public final SettingItemView itemBatteryMaintenance;

  @NonNull
  public final SettingItemView itemCertInfo;

  @NonNull
  public final SettingItemView itemGeneratorEnable;

  @NonNull
  public final SettingItemView itemGeneratorInverterPower;

  @NonNull
  public final SettingItemView itemGridSelfAdaptionEnable;

  @NonNull
  public final SettingItemView itemHardwareLimitOutput;

  @NonNull
  public final SettingItemView itemPowerAutoCtrl;

  @NonNull
  public final SettingItemView itemPowerRegulation;

  @NonNull
  public final SettingItemView itemSocLowerLimitKeepEnable;

  @NonNull
  public final SettingItemView itemWinterModeEnable;

  /**
   * The KeyValueVerticalView fields come from the same tree as the SettingItemView rows and are
   * checked the same way; their type is set by the generic lookup in bind, so a view of another
   * class under that id fails at assignment rather than returning null.
   */
  @NonNull
  public final KeyValueVerticalView kvvDcInputSource;

  @NonNull
  public final KeyValueVerticalView kvvGeneratorAdv;

  @NonNull
  public final KeyValueVerticalView kvvGridSelfAdaption;

  @NonNull
  public final KeyValueVerticalView kvvOffGridLowSocOffEnable;

  @NonNull
  public final KeyValueVerticalView kvvParallelNum;

  /**
   * A project-specific layout class; the lookup in bind requires the view with this id to be an
   * AT1AdvSettingsLayout, not just any view.
   */
  @NonNull
  public final AT1AdvSettingsLayout layoutAt1Settings;

  @NonNull
  public final TextView tvTitleAt1;

  @NonNull
  public final TextView tvTitleOther;

  /**
   * Takes every view already resolved; it does no checking of its own and relies on bind having
   * rejected null lookups before it is called.
   */
  private DeviceAdvSettingsHomeStorageActivityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnRestoreDefault, @NonNull HeadTopView headTopView,
      @NonNull SettingItemView itemAddrSort, @NonNull SettingItemView itemBalanceEnable,
      @NonNull SettingItemView itemBatteryMaintenance, @NonNull SettingItemView itemCertInfo,
      @NonNull SettingItemView itemGeneratorEnable,
      @NonNull SettingItemView itemGeneratorInverterPower,
      @NonNull SettingItemView itemGridSelfAdaptionEnable,
      @NonNull SettingItemView itemHardwareLimitOutput,
      @NonNull SettingItemView itemPowerAutoCtrl, @NonNull SettingItemView itemPowerRegulation,
      @NonNull SettingItemView itemSocLowerLimitKeepEnable,
      @NonNull SettingItemView itemWinterModeEnable,
      @NonNull KeyValueVerticalView kvvDcInputSource,
      @NonNull KeyValueVerticalView kvvGeneratorAdv,
      @NonNull KeyValueVerticalView kvvGridSelfAdaption,
      @NonNull KeyValueVerticalView kvvOffGridLowSocOffEnable,
      @NonNull KeyValueVerticalView kvvParallelNum,
      @NonNull AT1AdvSettingsLayout layoutAt1Settings, @NonNull TextView tvTitleAt1,
      @NonNull TextView tvTitleOther) {
    // The assignments are independent of one another, so their order does not matter.
    this.rootView = rootView;
    this.btnRestoreDefault = btnRestoreDefault;
    this.headTopView = headTopView;
    this.itemAddrSort = itemAddrSort;
    this.itemBalanceEnable = itemBalanceEnable;
    this.itemBatteryMaintenance = itemBatteryMaintenance;
    this.itemCertInfo = itemCertInfo;
    this.itemGeneratorEnable = itemGeneratorEnable;
    this.itemGeneratorInverterPower = itemGeneratorInverterPower;
    this.itemGridSelfAdaptionEnable = itemGridSelfAdaptionEnable;
    this.itemHardwareLimitOutput = itemHardwareLimitOutput;
    this.itemPowerAutoCtrl = itemPowerAutoCtrl;
    this.itemPowerRegulation = itemPowerRegulation;
    this.itemSocLowerLimitKeepEnable = itemSocLowerLimitKeepEnable;
    this.itemWinterModeEnable = itemWinterModeEnable;
    this.kvvDcInputSource = kvvDcInputSource;
    this.kvvGeneratorAdv = kvvGeneratorAdv;
    this.kvvGridSelfAdaption = kvvGridSelfAdaption;
    this.kvvOffGridLowSocOffEnable = kvvOffGridLowSocOffEnable;
    this.kvvParallelNum = kvvParallelNum;
    this.layoutAt1Settings = layoutAt1Settings;
    this.tvTitleAt1 = tvTitleAt1;
    this.tvTitleOther = tvTitleOther;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceAdvSettingsHomeStorageActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so any layout
    // params on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceAdvSettingsHomeStorageActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false so that the inflater returns the layout's own root
    // rather than the parent; attaching, if requested, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.device_adv_settings_home_storage_activity, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, since the root is
    // added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so the missing-view check applies equally to freshly
    // inflated trees.
    return bind(root);
  }

  /**
   * Accepts a view tree produced elsewhere, for example from setContentView, and resolves the
   * children it needs from it.
   */
  @NonNull
  public static DeviceAdvSettingsHomeStorageActivityBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // id is overwritten just before each lookup, so when a break leaves the block it still holds
    // the id that failed. For example, if item_cert_info is absent, the first four lookups
    // succeed, id becomes R.id.item_cert_info, and the exception names that view.
    missingId: {
      // When several views are missing, only the first one in this sequence is reported, because
      // the block exits at the first failure.
      id = R.id.btn_restore_default;
      // The search runs over the views beneath rootView; a view with this id elsewhere in the
      // window is not found.
      AppCompatTextView btnRestoreDefault = ViewBindings.findChildViewById(rootView, id);
      if (btnRestoreDefault == null) {
        break missingId;
      }

      id = R.id.headTopView;
      HeadTopView headTopView = ViewBindings.findChildViewById(rootView, id);
      if (headTopView == null) {
        break missingId;
      }

      id = R.id.item_addr_sort;
      SettingItemView itemAddrSort = ViewBindings.findChildViewById(rootView, id);
      if (itemAddrSort == null) {
        break missingId;
      }

      id = R.id.item_balance_enable;
      SettingItemView itemBalanceEnable = ViewBindings.findChildViewById(rootView, id);
      if (itemBalanceEnable == null) {
        break missingId;
      }

      id = R.id.item_battery_maintenance;
      SettingItemView itemBatteryMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (itemBatteryMaintenance == null) {
        break missingId;
      }

      id = R.id.item_cert_info;
      SettingItemView itemCertInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemCertInfo == null) {
        break missingId;
      }

      id = R.id.item_generator_enable;
      SettingItemView itemGeneratorEnable = ViewBindings.findChildViewById(rootView, id);
      if (itemGeneratorEnable == null) {
        break missingId;
      }

      id = R.id.item_generator_inverter_power;
      SettingItemView itemGeneratorInverterPower = ViewBindings.findChildViewById(rootView, id);
      if (itemGeneratorInverterPower == null) {
        break missingId;
      }

      id = R.id.item_grid_self_adaption_enable;
      SettingItemView itemGridSelfAdaptionEnable = ViewBindings.findChildViewById(rootView, id);
      if (itemGridSelfAdaptionEnable == null) {
        break missingId;
      }

      id = R.id.item_hardware_limit_output;
      SettingItemView itemHardwareLimitOutput = ViewBindings.findChildViewById(rootView, id);
      if (itemHardwareLimitOutput == null) {
        break missingId;
      }

      id = R.id.item_power_auto_ctrl;
      SettingItemView itemPowerAutoCtrl = ViewBindings.findChildViewById(rootView, id);
      if (itemPowerAutoCtrl == null) {
        break missingId;
      }

      id = R.id.item_power_regulation;
      SettingItemView itemPowerRegulation = ViewBindings.findChildViewById(rootView, id);
      if (itemPowerRegulation == null) {
        break missingId;
      }

      id = R.id.item_soc_lower_limit_keep_enable;
      SettingItemView itemSocLowerLimitKeepEnable = ViewBindings.findChildViewById(rootView, id);
      if (itemSocLowerLimitKeepEnable == null) {
        break missingId;
      }

      id = R.id.item_winter_mode_enable;
      SettingItemView itemWinterModeEnable = ViewBindings.findChildViewById(rootView, id);
      if (itemWinterModeEnable == null) {
        break missingId;
      }

      id = R.id.kvv_dc_input_source;
      KeyValueVerticalView kvvDcInputSource = ViewBindings.findChildViewById(rootView, id);
      if (kvvDcInputSource == null) {
        break missingId;
      }

      id = R.id.kvv_generator_adv;
      KeyValueVerticalView kvvGeneratorAdv = ViewBindings.findChildViewById(rootView, id);
      if (kvvGeneratorAdv == null) {
        break missingId;
      }

      id = R.id.kvv_grid_self_adaption;
      KeyValueVerticalView kvvGridSelfAdaption = ViewBindings.findChildViewById(rootView, id);
      if (kvvGridSelfAdaption == null) {
        break missingId;
      }

      id = R.id.kvv_off_grid_low_soc_off_enable;
      KeyValueVerticalView kvvOffGridLowSocOffEnable = ViewBindings.findChildViewById(rootView, id);
      if (kvvOffGridLowSocOffEnable == null) {
        break missingId;
      }

      id = R.id.kvv_parallel_num;
      KeyValueVerticalView kvvParallelNum = ViewBindings.findChildViewById(rootView, id);
      if (kvvParallelNum == null) {
        break missingId;
      }

      id = R.id.layout_at1_settings;
      AT1AdvSettingsLayout layoutAt1Settings = ViewBindings.findChildViewById(rootView, id);
      if (layoutAt1Settings == null) {
        break missingId;
      }

      id = R.id.tv_title_at1;
      TextView tvTitleAt1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAt1 == null) {
        break missingId;
      }

      id = R.id.tv_title_other;
      TextView tvTitleOther = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOther == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the cast assumes the layout's root
      // element is a LinearLayoutCompat and throws ClassCastException otherwise.
      return new DeviceAdvSettingsHomeStorageActivityBinding((LinearLayoutCompat) rootView,
          btnRestoreDefault, headTopView, itemAddrSort, itemBalanceEnable, itemBatteryMaintenance,
          itemCertInfo, itemGeneratorEnable, itemGeneratorInverterPower, itemGridSelfAdaptionEnable,
          itemHardwareLimitOutput, itemPowerAutoCtrl, itemPowerRegulation, itemSocLowerLimitKeepEnable,
          itemWinterModeEnable, kvvDcInputSource, kvvGeneratorAdv, kvvGridSelfAdaption,
          kvvOffGridLowSocOffEnable, kvvParallelNum, layoutAt1Settings, tvTitleAt1, tvTitleOther);
    }
    // Turns the numeric id into its resource name so the message identifies the view by the name
    // used in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception rather than a partly filled binding, so callers never
    // see a holder with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
