/*
 * Wraps the root of the device_adv_settings_portable_activity layout and holds typed references to
 * twenty-eight of its descendant views, so callers need no lookups of their own. Either inflate
 * overload builds the view tree and passes its root to bind. bind resolves each id in a fixed
 * order and calls the private constructor only after all of them resolve; it can also be called
 * directly on a tree that already exists. Each reference is resolved once into a final field. If
 * any id is absent, no binding is created and a NullPointerException names the first absent id.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.connectv2.view.AT1AdvSettingsLayout;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class DeviceAdvSettingsPortableActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the very view handed to bind, cast to
   * ConstraintLayout, so the layout's outermost element must be that type or bind throws
   * ClassCastException before a binding exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and non-null once constructed, because bind never reaches
   * the constructor while any lookup returned null; callers need no null checks.
   */
  @NonNull
  public final AppCompatTextView btnFactoryReset;

  @NonNull
  public final LinearLayoutCompat containerItemsPartOther;

  /**
   * The three SettingItemView fields come from ids item_dc_input_source, item_ev_ctrl and
   * item_grid_self_adaption_enable. itemDcInputSource and kvvDcInputSource are different views
   * with different ids, so changing one leaves the other untouched.
   */
  @NonNull
  public final SettingItemView itemDcInputSource;

  @NonNull
  public final SettingItemView itemEvCtrl;

  @NonNull
  public final SettingItemView itemGridSelfAdaptionEnable;

  /**
   * The sixteen KeyValueVerticalView fields from here through kvvZeroGroundShortCircuit each map
   * to the kvv_ id spelled the same way in snake case, for example kvvGridMaxInputCurrent2 to
   * kvv_grid_max_input_current_2. Renaming an id in the layout means renaming the lookup here as
   * well.
   */
  @NonNull
  public final KeyValueVerticalView kvvAcVoltage;

  @NonNull
  public final KeyValueVerticalView kvvBatteryType;

  @NonNull
  public final KeyValueVerticalView kvvDcInputSource;

  @NonNull
  public final KeyValueVerticalView kvvDcVoltage;

  @NonNull
  public final KeyValueVerticalView kvvGridInputCurrent;

  @NonNull
  public final KeyValueVerticalView kvvGridInputCurrentParallel;

  @NonNull
  public final KeyValueVerticalView kvvGridMaxInputCurrent2;

  @NonNull
  public final KeyValueVerticalView kvvGridSelfAdaption;

  @NonNull
  public final KeyValueVerticalView kvvOutputFrequency;

  @NonNull
  public final KeyValueVerticalView kvvOutputVoltage;

  @NonNull
  public final KeyValueVerticalView kvvPowerAutoCtrl;

  @NonNull
  public final KeyValueVerticalView kvvPv2Setting;

  @NonNull
  public final KeyValueVerticalView kvvSceneSet;

  @NonNull
  public final KeyValueVerticalView kvvSleepMode;

  @NonNull
  public final KeyValueVerticalView kvvSocSetting;

  @NonNull
  public final KeyValueVerticalView kvvZeroGroundShortCircuit;

  /**
   * The element with id layout_at1_settings must be an AT1AdvSettingsLayout or a subclass of it.
   */
  @NonNull
  public final AT1AdvSettingsLayout layoutAt1Settings;

  @NonNull
  public final LinearLayoutCompat llContent;

  /**
   * Despite the ll prefix this field is a ConstraintLayout, unlike the other three ll fields,
   * which are LinearLayoutCompat; the element with id ll_settings_grid must match.
   */
  @NonNull
  public final ConstraintLayout llSettingsGrid;

  @NonNull
  public final LinearLayoutCompat llSettingsRv;

  @NonNull
  public final LinearLayoutCompat llVoltageParams;

  /**
   * Bound to id nested_scrollView, whose mixed case must match the layout exactly.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final HeadTopView toolBar;

  /**
   * Called only from bind, after every lookup has succeeded. Parameter order must track the
   * argument order at that single call, since many parameters share a type and a swap would still
   * compile.
   */
  private DeviceAdvSettingsPortableActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnFactoryReset,
      @NonNull LinearLayoutCompat containerItemsPartOther,
      @NonNull SettingItemView itemDcInputSource, @NonNull SettingItemView itemEvCtrl,
      @NonNull SettingItemView itemGridSelfAdaptionEnable,
      @NonNull KeyValueVerticalView kvvAcVoltage,
      @NonNull KeyValueVerticalView kvvBatteryType,
      @NonNull KeyValueVerticalView kvvDcInputSource,
      @NonNull KeyValueVerticalView kvvDcVoltage,
      @NonNull KeyValueVerticalView kvvGridInputCurrent,
      @NonNull KeyValueVerticalView kvvGridInputCurrentParallel,
      @NonNull KeyValueVerticalView kvvGridMaxInputCurrent2,
      @NonNull KeyValueVerticalView kvvGridSelfAdaption,
      @NonNull KeyValueVerticalView kvvOutputFrequency,
      @NonNull KeyValueVerticalView kvvOutputVoltage,
      @NonNull KeyValueVerticalView kvvPowerAutoCtrl,
      @NonNull KeyValueVerticalView kvvPv2Setting,
      @NonNull KeyValueVerticalView kvvSceneSet,
      @NonNull KeyValueVerticalView kvvSleepMode,
      @NonNull KeyValueVerticalView kvvSocSetting,
      @NonNull KeyValueVerticalView kvvZeroGroundShortCircuit,
      @NonNull AT1AdvSettingsLayout layoutAt1Settings, @NonNull LinearLayoutCompat llContent,
      @NonNull ConstraintLayout llSettingsGrid, @NonNull LinearLayoutCompat llSettingsRv,
      @NonNull LinearLayoutCompat llVoltageParams, @NonNull NestedScrollView nestedScrollView,
      @NonNull HeadTopView toolBar) {
    this.rootView = rootView;
    this.btnFactoryReset = btnFactoryReset;
    this.containerItemsPartOther = containerItemsPartOther;
    this.itemDcInputSource = itemDcInputSource;
    this.itemEvCtrl = itemEvCtrl;
    this.itemGridSelfAdaptionEnable = itemGridSelfAdaptionEnable;
    this.kvvAcVoltage = kvvAcVoltage;
    this.kvvBatteryType = kvvBatteryType;
    this.kvvDcInputSource = kvvDcInputSource;
    this.kvvDcVoltage = kvvDcVoltage;
    this.kvvGridInputCurrent = kvvGridInputCurrent;
    this.kvvGridInputCurrentParallel = kvvGridInputCurrentParallel;
    this.kvvGridMaxInputCurrent2 = kvvGridMaxInputCurrent2;
    this.kvvGridSelfAdaption = kvvGridSelfAdaption;
    this.kvvOutputFrequency = kvvOutputFrequency;
    this.kvvOutputVoltage = kvvOutputVoltage;
    this.kvvPowerAutoCtrl = kvvPowerAutoCtrl;
    this.kvvPv2Setting = kvvPv2Setting;
    this.kvvSceneSet = kvvSceneSet;
    this.kvvSleepMode = kvvSleepMode;
    this.kvvSocSetting = kvvSocSetting;
    this.kvvZeroGroundShortCircuit = kvvZeroGroundShortCircuit;
    this.layoutAt1Settings = layoutAt1Settings;
    this.llContent = llContent;
    this.llSettingsGrid = llSettingsGrid;
    this.llSettingsRv = llSettingsRv;
    this.llVoltageParams = llVoltageParams;
    this.nestedScrollView = nestedScrollView;
    this.toolBar = toolBar;
  }

  /**
   * Returns the same instance on every call; when the binding came from inflate with
   * attachToParent false, the caller must place this view itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
   */
  @NonNull
  public static DeviceAdvSettingsPortableActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, or addView throws NullPointerException.
   */
  @NonNull
  public static DeviceAdvSettingsPortableActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflate with true would return the parent rather
    // than the inflated view, and bind needs the inflated view; a non-null parent still supplies
    // the root's layout params.
    View root = inflater.inflate(R.layout.device_adv_settings_portable_activity, parent, false);
    if (attachToParent) {
      // Lookups in bind start from root, not parent, so other children of parent cannot satisfy
      // them.
      parent.addView(root);
    }
    // If bind throws here after attachToParent was true, root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static DeviceAdvSettingsPortableActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump past the return to the shared throw. Because
    // id is reassigned before each lookup, after a break it still holds the id that failed.
    missingId: {
      // Lookups run in alphabetical order of id name, and the first null ends the scan. If both
      // kvv_dc_voltage and tool_bar are absent, the error names only kvv_dc_voltage; tool_bar is
      // reported only once that is fixed.
      id = R.id.btn_factory_reset;
      // The result type comes from the variable's declared type, so a view of an unrelated class
      // under this id fails with ClassCastException rather than reaching the null check.
      AppCompatTextView btnFactoryReset = ViewBindings.findChildViewById(rootView, id);
      if (btnFactoryReset == null) {
        break missingId;
      }

      id = R.id.container_items_part_other;
      LinearLayoutCompat containerItemsPartOther = ViewBindings.findChildViewById(rootView, id);
      if (containerItemsPartOther == null) {
        break missingId;
      }

      id = R.id.item_dc_input_source;
      SettingItemView itemDcInputSource = ViewBindings.findChildViewById(rootView, id);
      if (itemDcInputSource == null) {
        break missingId;
      }

      id = R.id.item_ev_ctrl;
      SettingItemView itemEvCtrl = ViewBindings.findChildViewById(rootView, id);
      if (itemEvCtrl == null) {
        break missingId;
      }

      id = R.id.item_grid_self_adaption_enable;
      SettingItemView itemGridSelfAdaptionEnable = ViewBindings.findChildViewById(rootView, id);
      if (itemGridSelfAdaptionEnable == null) {
        break missingId;
      }

      id = R.id.kvv_ac_voltage;
      KeyValueVerticalView kvvAcVoltage = ViewBindings.findChildViewById(rootView, id);
      if (kvvAcVoltage == null) {
        break missingId;
      }

      id = R.id.kvv_battery_type;
      KeyValueVerticalView kvvBatteryType = ViewBindings.findChildViewById(rootView, id);
      if (kvvBatteryType == null) {
        break missingId;
      }

      id = R.id.kvv_dc_input_source;
      KeyValueVerticalView kvvDcInputSource = ViewBindings.findChildViewById(rootView, id);
      if (kvvDcInputSource == null) {
        break missingId;
      }

      id = R.id.kvv_dc_voltage;
      KeyValueVerticalView kvvDcVoltage = ViewBindings.findChildViewById(rootView, id);
      if (kvvDcVoltage == null) {
        break missingId;
      }

      id = R.id.kvv_grid_input_current;
      KeyValueVerticalView kvvGridInputCurrent = ViewBindings.findChildViewById(rootView, id);
      if (kvvGridInputCurrent == null) {
        break missingId;
      }

      id = R.id.kvv_grid_input_current_parallel;
      KeyValueVerticalView kvvGridInputCurrentParallel = ViewBindings.findChildViewById(rootView, id);
      if (kvvGridInputCurrentParallel == null) {
        break missingId;
      }

      id = R.id.kvv_grid_max_input_current_2;
      KeyValueVerticalView kvvGridMaxInputCurrent2 = ViewBindings.findChildViewById(rootView, id);
      if (kvvGridMaxInputCurrent2 == null) {
        break missingId;
      }

      id = R.id.kvv_grid_self_adaption;
      KeyValueVerticalView kvvGridSelfAdaption = ViewBindings.findChildViewById(rootView, id);
      if (kvvGridSelfAdaption == null) {
        break missingId;
      }

      id = R.id.kvv_output_frequency;
      KeyValueVerticalView kvvOutputFrequency = ViewBindings.findChildViewById(rootView, id);
      if (kvvOutputFrequency == null) {
        break missingId;
      }

      id = R.id.kvv_output_voltage;
      KeyValueVerticalView kvvOutputVoltage = ViewBindings.findChildViewById(rootView, id);
      if (kvvOutputVoltage == null) {
        break missingId;
      }

      id = R.id.kvv_power_auto_ctrl;
      KeyValueVerticalView kvvPowerAutoCtrl = ViewBindings.findChildViewById(rootView, id);
      if (kvvPowerAutoCtrl == null) {
        break missingId;
      }

      id = R.id.kvv_pv2_setting;
      KeyValueVerticalView kvvPv2Setting = ViewBindings.findChildViewById(rootView, id);
      if (kvvPv2Setting == null) {
        break missingId;
      }

      id = R.id.kvv_scene_set;
      KeyValueVerticalView kvvSceneSet = ViewBindings.findChildViewById(rootView, id);
      if (kvvSceneSet == null) {
        break missingId;
      }

      id = R.id.kvv_sleep_mode;
      KeyValueVerticalView kvvSleepMode = ViewBindings.findChildViewById(rootView, id);
      if (kvvSleepMode == null) {
        break missingId;
      }

      id = R.id.kvv_soc_setting;
      KeyValueVerticalView kvvSocSetting = ViewBindings.findChildViewById(rootView, id);
      if (kvvSocSetting == null) {
        break missingId;
      }

      id = R.id.kvv_zero_ground_short_circuit;
      KeyValueVerticalView kvvZeroGroundShortCircuit = ViewBindings.findChildViewById(rootView, id);
      if (kvvZeroGroundShortCircuit == null) {
        break missingId;
      }

      id = R.id.layout_at1_settings;
      AT1AdvSettingsLayout layoutAt1Settings = ViewBindings.findChildViewById(rootView, id);
      if (layoutAt1Settings == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_settings_grid;
      ConstraintLayout llSettingsGrid = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsGrid == null) {
        break missingId;
      }

      id = R.id.ll_settings_rv;
      LinearLayoutCompat llSettingsRv = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsRv == null) {
        break missingId;
      }

      id = R.id.ll_voltage_params;
      LinearLayoutCompat llVoltageParams = ViewBindings.findChildViewById(rootView, id);
      if (llVoltageParams == null) {
        break missingId;
      }

      id = R.id.nested_scrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      HeadTopView toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only when all twenty-eight locals are non-null. Nothing earlier tests rootView's
      // own type, so a root that is not a ConstraintLayout throws ClassCastException here.
      return new DeviceAdvSettingsPortableActivityBinding((ConstraintLayout) rootView, btnFactoryReset,
          containerItemsPartOther, itemDcInputSource, itemEvCtrl, itemGridSelfAdaptionEnable,
          kvvAcVoltage, kvvBatteryType, kvvDcInputSource, kvvDcVoltage, kvvGridInputCurrent,
          kvvGridInputCurrentParallel, kvvGridMaxInputCurrent2, kvvGridSelfAdaption,
          kvvOutputFrequency, kvvOutputVoltage, kvvPowerAutoCtrl, kvvPv2Setting, kvvSceneSet,
          kvvSleepMode, kvvSocSetting, kvvZeroGroundShortCircuit, layoutAt1Settings, llContent,
          llSettingsGrid, llSettingsRv, llVoltageParams, nestedScrollView, toolBar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
