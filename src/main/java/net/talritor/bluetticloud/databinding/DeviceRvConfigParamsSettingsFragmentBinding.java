/*
 * Binds the twelve views of device_rv_config_params_settings_fragment, which include buttons,
 * key-value rows, two LinearLayoutCompat groups, setting items and text switches, to final typed
 * fields. inflate creates the view tree and then hands it to bind; bind can also be called on a
 * root the caller has already inflated. bind looks up each ID in a fixed sequence and returns a
 * fully populated binding. If any ID is absent, it throws instead, naming the first missing one.
 * No state is shared between instances, and the fields never change after construction.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;
import net.talritor.bluetticloud.widget.TextViewSwitch;
import net.talritor.lib_common_ui.layout.SettingItemView;

/**
 * The private root is exposed only through getRoot, while each child view is a public final field
 * that callers use directly.
 */
public final class DeviceRvConfigParamsSettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnComplete;

  @NonNull
  public final KeyValueVerticalView kvvAcGridMaxCurrent;

  @NonNull
  public final KeyValueVerticalView kvvDelayOff;

  @NonNull
  public final KeyValueVerticalView kvvPv2ChgCurrent;

  @NonNull
  public final KeyValueVerticalView kvvPv2VoltThreshold;

  @NonNull
  public final LinearLayoutCompat llBtmBtn;

  @NonNull
  public final LinearLayoutCompat llSmartOff;

  @NonNull
  public final SettingItemView stvDrivingChgEnable;

  @NonNull
  public final SettingItemView stvSmartOffEnable;

  @NonNull
  public final TextViewSwitch switchViewDcVolt;

  @NonNull
  public final TextViewSwitch switchViewPv2;

  @NonNull
  public final TextView tvPv2Title;

  /**
   * Private; instances come only from bind, which makes sure that each of the twelve views exists
   * before calling this.
   */
  private DeviceRvConfigParamsSettingsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnComplete, @NonNull KeyValueVerticalView kvvAcGridMaxCurrent,
      @NonNull KeyValueVerticalView kvvDelayOff, @NonNull KeyValueVerticalView kvvPv2ChgCurrent,
      @NonNull KeyValueVerticalView kvvPv2VoltThreshold,
      @NonNull LinearLayoutCompat llBtmBtn, @NonNull LinearLayoutCompat llSmartOff,
      @NonNull SettingItemView stvDrivingChgEnable,
      @NonNull SettingItemView stvSmartOffEnable,
      @NonNull TextViewSwitch switchViewDcVolt, @NonNull TextViewSwitch switchViewPv2,
      @NonNull TextView tvPv2Title) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.kvvAcGridMaxCurrent = kvvAcGridMaxCurrent;
    this.kvvDelayOff = kvvDelayOff;
    this.kvvPv2ChgCurrent = kvvPv2ChgCurrent;
    this.kvvPv2VoltThreshold = kvvPv2VoltThreshold;
    this.llBtmBtn = llBtmBtn;
    this.llSmartOff = llSmartOff;
    this.stvDrivingChgEnable = stvDrivingChgEnable;
    this.stvSmartOffEnable = stvSmartOffEnable;
    this.switchViewDcVolt = switchViewDcVolt;
    this.switchViewPv2 = switchViewPv2;
    this.tvPv2Title = tvPv2Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceRvConfigParamsSettingsFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the root free for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceRvConfigParamsSettingsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false gives correct layout params without
    // attaching; attaching is done separately below.
    View root = inflater.inflate(R.layout.device_rv_config_params_settings_fragment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, since it is reached only when the caller asks to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceRvConfigParamsSettingsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // A null from any lookup breaks out of this block, and control jumps to the throw with id set
    // to the failing ID.
    missingId: {
      id = R.id.btn_complete;
      // findChildViewById is generic, so if a view with this ID exists but has another class, the
      // assignment throws ClassCastException rather than reaching the missing-view throw.
      AppCompatButton btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.kvv_ac_grid_max_current;
      KeyValueVerticalView kvvAcGridMaxCurrent = ViewBindings.findChildViewById(rootView, id);
      if (kvvAcGridMaxCurrent == null) {
        break missingId;
      }

      id = R.id.kvv_delay_off;
      KeyValueVerticalView kvvDelayOff = ViewBindings.findChildViewById(rootView, id);
      if (kvvDelayOff == null) {
        break missingId;
      }

      id = R.id.kvv_pv2_chg_current;
      KeyValueVerticalView kvvPv2ChgCurrent = ViewBindings.findChildViewById(rootView, id);
      if (kvvPv2ChgCurrent == null) {
        break missingId;
      }

      id = R.id.kvv_pv2_volt_threshold;
      KeyValueVerticalView kvvPv2VoltThreshold = ViewBindings.findChildViewById(rootView, id);
      if (kvvPv2VoltThreshold == null) {
        break missingId;
      }

      // Container views are checked in the same way as leaf widgets; a layout that drops either
      // LinearLayoutCompat fails binding.
      id = R.id.ll_btm_btn;
      LinearLayoutCompat llBtmBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtmBtn == null) {
        break missingId;
      }

      id = R.id.ll_smart_off;
      LinearLayoutCompat llSmartOff = ViewBindings.findChildViewById(rootView, id);
      if (llSmartOff == null) {
        break missingId;
      }

      id = R.id.stv_driving_chg_enable;
      SettingItemView stvDrivingChgEnable = ViewBindings.findChildViewById(rootView, id);
      if (stvDrivingChgEnable == null) {
        break missingId;
      }

      id = R.id.stv_smart_off_enable;
      SettingItemView stvSmartOffEnable = ViewBindings.findChildViewById(rootView, id);
      if (stvSmartOffEnable == null) {
        break missingId;
      }

      id = R.id.switch_view_dc_volt;
      TextViewSwitch switchViewDcVolt = ViewBindings.findChildViewById(rootView, id);
      if (switchViewDcVolt == null) {
        break missingId;
      }

      id = R.id.switch_view_pv2;
      TextViewSwitch switchViewPv2 = ViewBindings.findChildViewById(rootView, id);
      if (switchViewPv2 == null) {
        break missingId;
      }

      id = R.id.tv_pv2_title;
      TextView tvPv2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvPv2Title == null) {
        break missingId;
      }

      // Reached only when all twelve lookups return non-null values; the root must be a
      // ConstraintLayout, or the cast throws.
      return new DeviceRvConfigParamsSettingsFragmentBinding((ConstraintLayout) rootView,
          btnComplete, kvvAcGridMaxCurrent, kvvDelayOff, kvvPv2ChgCurrent, kvvPv2VoltThreshold,
          llBtmBtn, llSmartOff, stvDrivingChgEnable, stvSmartOffEnable, switchViewDcVolt,
          switchViewPv2, tvPv2Title);
    }
    // Resolves the numeric ID to a readable name for the message, e.g.
    // "net.talritor.bluetticloud:id/btn_complete".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order appears in the message, starting with
    // btn_complete.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
