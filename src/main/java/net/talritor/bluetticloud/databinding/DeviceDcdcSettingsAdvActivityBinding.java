/*
 * Binds the device_dcdc_settings_adv_activity layout to typed fields: a factory-reset text view,
 * three SettingItemView rows, six KeyValueVerticalView entries and a HeadTopView, all under a
 * ConstraintLayout root. Callers either inflate the layout through one of the two inflate
 * overloads or pass an already inflated view to bind, and both paths end in bind. bind looks up
 * the eleven required child views by id and stops at the first missing one with a
 * NullPointerException naming that id. Once built, the binding only holds references, and getRoot
 * returns the ConstraintLayout that bind received.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class DeviceDcdcSettingsAdvActivityBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same view object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnFactoryReset;

  @NonNull
  public final SettingItemView itemGenSettings;

  @NonNull
  public final SettingItemView itemInitialization;

  @NonNull
  public final SettingItemView itemPvEnable;

  @NonNull
  public final KeyValueVerticalView kvvChgMode;

  @NonNull
  public final KeyValueVerticalView kvvChgPower;

  @NonNull
  public final KeyValueVerticalView kvvChgVoltage;

  @NonNull
  public final KeyValueVerticalView kvvMaxOutputCurrent;

  @NonNull
  public final KeyValueVerticalView kvvPriorityChg;

  @NonNull
  public final KeyValueVerticalView kvvSelfAdaptionMode;

  @NonNull
  public final HeadTopView toolBar;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null before calling it.
   */
  private DeviceDcdcSettingsAdvActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnFactoryReset, @NonNull SettingItemView itemGenSettings,
      @NonNull SettingItemView itemInitialization, @NonNull SettingItemView itemPvEnable,
      @NonNull KeyValueVerticalView kvvChgMode, @NonNull KeyValueVerticalView kvvChgPower,
      @NonNull KeyValueVerticalView kvvChgVoltage, @NonNull KeyValueVerticalView kvvMaxOutputCurrent,
      @NonNull KeyValueVerticalView kvvPriorityChg,
      @NonNull KeyValueVerticalView kvvSelfAdaptionMode, @NonNull HeadTopView toolBar) {
    this.rootView = rootView;
    this.btnFactoryReset = btnFactoryReset;
    this.itemGenSettings = itemGenSettings;
    this.itemInitialization = itemInitialization;
    this.itemPvEnable = itemPvEnable;
    this.kvvChgMode = kvvChgMode;
    this.kvvChgPower = kvvChgPower;
    this.kvvChgVoltage = kvvChgVoltage;
    this.kvvMaxOutputCurrent = kvvMaxOutputCurrent;
    this.kvvPriorityChg = kvvPriorityChg;
    this.kvvSelfAdaptionMode = kvvSelfAdaptionMode;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDcdcSettingsAdvActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so params
    // declared on the root in XML are not applied; use the three-argument overload when a parent
    // is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDcdcSettingsAdvActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when the caller asked to, so parent only supplies
    // layout params here; this makes inflate return the layout's own root rather than parent,
    // which is what bind needs, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.device_dcdc_settings_adv_activity, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout: it is cast to ConstraintLayout, so another root type
   * fails with ClassCastException after all lookups succeed.
   */
  @NonNull
  public static DeviceDcdcSettingsAdvActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed;
      // lookups run in declaration order, so if both btn_factory_reset and tool_bar are missing,
      // the message names btn_factory_reset.
      id = R.id.btn_factory_reset;
      // findChildViewById returns null when no view below the root has this id; a view with the id
      // but of another type fails at this assignment with ClassCastException instead.
      AppCompatTextView btnFactoryReset = ViewBindings.findChildViewById(rootView, id);
      if (btnFactoryReset == null) {
        break missingId;
      }

      id = R.id.item_gen_settings;
      SettingItemView itemGenSettings = ViewBindings.findChildViewById(rootView, id);
      if (itemGenSettings == null) {
        break missingId;
      }

      id = R.id.item_initialization;
      SettingItemView itemInitialization = ViewBindings.findChildViewById(rootView, id);
      if (itemInitialization == null) {
        break missingId;
      }

      id = R.id.item_pv_enable;
      SettingItemView itemPvEnable = ViewBindings.findChildViewById(rootView, id);
      if (itemPvEnable == null) {
        break missingId;
      }

      id = R.id.kvv_chg_mode;
      KeyValueVerticalView kvvChgMode = ViewBindings.findChildViewById(rootView, id);
      if (kvvChgMode == null) {
        break missingId;
      }

      id = R.id.kvv_chg_power;
      KeyValueVerticalView kvvChgPower = ViewBindings.findChildViewById(rootView, id);
      if (kvvChgPower == null) {
        break missingId;
      }

      id = R.id.kvv_chg_voltage;
      KeyValueVerticalView kvvChgVoltage = ViewBindings.findChildViewById(rootView, id);
      if (kvvChgVoltage == null) {
        break missingId;
      }

      id = R.id.kvv_max_output_current;
      KeyValueVerticalView kvvMaxOutputCurrent = ViewBindings.findChildViewById(rootView, id);
      if (kvvMaxOutputCurrent == null) {
        break missingId;
      }

      id = R.id.kvv_priority_chg;
      KeyValueVerticalView kvvPriorityChg = ViewBindings.findChildViewById(rootView, id);
      if (kvvPriorityChg == null) {
        break missingId;
      }

      id = R.id.kvv_self_adaption_mode;
      KeyValueVerticalView kvvSelfAdaptionMode = ViewBindings.findChildViewById(rootView, id);
      if (kvvSelfAdaptionMode == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      HeadTopView toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view.
      return new DeviceDcdcSettingsAdvActivityBinding((ConstraintLayout) rootView, btnFactoryReset,
          itemGenSettings, itemInitialization, itemPvEnable, kvvChgMode, kvvChgPower,
          kvvChgVoltage, kvvMaxOutputCurrent, kvvPriorityChg, kvvSelfAdaptionMode, toolBar);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message; it throws Resources.NotFoundException itself if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
