/*
 * Turns the device_settings_working_mode_activity layout into an object holding fourteen typed
 * child views plus its LinearLayout root. Callers either use inflate, which builds the view tree
 * and passes it to bind, or call bind directly on a tree they already have. bind resolves every id
 * in a fixed order and then either returns a fully populated instance or throws, so a constructed
 * instance never holds a null field. The instance keeps no state beyond these references, which
 * stay tied to the one tree they were found in.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;
import net.talritor.lib_common_ui.layout.SettingItemView;

/**
 * Instances come only from bind through the private constructor, so each one corresponds to
 * exactly one inflated tree.
 */
public final class DeviceSettingsWorkingModeActivityBinding implements ViewBinding {
  /**
   * The top of the tree, cast to LinearLayout in bind and handed back unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout containerCtrlTime;

  @NonNull
  public final SettingItemView itemCtrlGrid;

  @NonNull
  public final SettingItemView itemTimeCtrl;

  @NonNull
  public final SettingItemView itemTimeSetting;

  @NonNull
  public final AppCompatImageView ivWorkingMode;

  @NonNull
  public final KeyValueVerticalView kvvChargeTime;

  @NonNull
  public final KeyValueVerticalView kvvDischargeTime;

  @NonNull
  public final KeyValueVerticalView kvvSocSetting;

  @NonNull
  public final KeyValueVerticalView kvvUpsMode;

  @NonNull
  public final KeyValueVerticalView kvvWorkingMode;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayoutCompat llWorkingMode;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final AppCompatTextView tvWorkingModeTips;

  /**
   * Private so that an instance can only be built after every lookup in bind has succeeded; it
   * stores the references as given, without checking them.
   */
  private DeviceSettingsWorkingModeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout containerCtrlTime, @NonNull SettingItemView itemCtrlGrid,
      @NonNull SettingItemView itemTimeCtrl, @NonNull SettingItemView itemTimeSetting,
      @NonNull AppCompatImageView ivWorkingMode, @NonNull KeyValueVerticalView kvvChargeTime,
      @NonNull KeyValueVerticalView kvvDischargeTime, @NonNull KeyValueVerticalView kvvSocSetting,
      @NonNull KeyValueVerticalView kvvUpsMode, @NonNull KeyValueVerticalView kvvWorkingMode,
      @NonNull LinearLayout llContainer, @NonNull LinearLayoutCompat llWorkingMode,
      @NonNull HeadTopView titleBar, @NonNull AppCompatTextView tvWorkingModeTips) {
    this.rootView = rootView;
    this.containerCtrlTime = containerCtrlTime;
    this.itemCtrlGrid = itemCtrlGrid;
    this.itemTimeCtrl = itemTimeCtrl;
    this.itemTimeSetting = itemTimeSetting;
    this.ivWorkingMode = ivWorkingMode;
    this.kvvChargeTime = kvvChargeTime;
    this.kvvDischargeTime = kvvDischargeTime;
    this.kvvSocSetting = kvvSocSetting;
    this.kvvUpsMode = kvvUpsMode;
    this.kvvWorkingMode = kvvWorkingMode;
    this.llContainer = llContainer;
    this.llWorkingMode = llWorkingMode;
    this.titleBar = titleBar;
    this.tvWorkingModeTips = tvWorkingModeTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSettingsWorkingModeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to derive the root's layout params from, and the tree is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSettingsWorkingModeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params, but attach is always false here so that inflate
    // returns the layout's own root rather than the parent; attaching is done separately below,
    // which keeps bind working on the right view.
    View root = inflater.inflate(R.layout.device_settings_working_mode_activity, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast in the final return throws ClassCastException,
   * and that only happens after all fourteen lookups have passed.
   */
  @NonNull
  public static DeviceSettingsWorkingModeActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent, the first one in this order
      // is the one reported; for example, if both item_time_ctrl and title_bar are missing, the
      // message names item_time_ctrl.
      id = R.id.container_ctrl_time;
      ConstraintLayout containerCtrlTime = ViewBindings.findChildViewById(rootView, id);
      if (containerCtrlTime == null) {
        break missingId;
      }

      id = R.id.item_ctrl_grid;
      SettingItemView itemCtrlGrid = ViewBindings.findChildViewById(rootView, id);
      if (itemCtrlGrid == null) {
        break missingId;
      }

      id = R.id.item_time_ctrl;
      SettingItemView itemTimeCtrl = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeCtrl == null) {
        break missingId;
      }

      id = R.id.item_time_setting;
      SettingItemView itemTimeSetting = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeSetting == null) {
        break missingId;
      }

      id = R.id.iv_working_mode;
      AppCompatImageView ivWorkingMode = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkingMode == null) {
        break missingId;
      }

      id = R.id.kvv_charge_time;
      KeyValueVerticalView kvvChargeTime = ViewBindings.findChildViewById(rootView, id);
      if (kvvChargeTime == null) {
        break missingId;
      }

      id = R.id.kvv_discharge_time;
      KeyValueVerticalView kvvDischargeTime = ViewBindings.findChildViewById(rootView, id);
      if (kvvDischargeTime == null) {
        break missingId;
      }

      id = R.id.kvv_soc_setting;
      KeyValueVerticalView kvvSocSetting = ViewBindings.findChildViewById(rootView, id);
      if (kvvSocSetting == null) {
        break missingId;
      }

      id = R.id.kvv_ups_mode;
      KeyValueVerticalView kvvUpsMode = ViewBindings.findChildViewById(rootView, id);
      if (kvvUpsMode == null) {
        break missingId;
      }

      id = R.id.kvv_working_mode;
      KeyValueVerticalView kvvWorkingMode = ViewBindings.findChildViewById(rootView, id);
      if (kvvWorkingMode == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_working_mode;
      LinearLayoutCompat llWorkingMode = ViewBindings.findChildViewById(rootView, id);
      if (llWorkingMode == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_working_mode_tips;
      AppCompatTextView tvWorkingModeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkingModeTips == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null.
      return new DeviceSettingsWorkingModeActivityBinding((LinearLayout) rootView,
          containerCtrlTime, itemCtrlGrid, itemTimeCtrl, itemTimeSetting, ivWorkingMode,
          kvvChargeTime, kvvDischargeTime, kvvSocSetting, kvvUpsMode, kvvWorkingMode, llContainer,
          llWorkingMode, titleBar, tvWorkingModeTips);
    }
    // id still holds the value assigned just before the failing lookup, because each break follows
    // its own assignment; getResourceName turns it into the package:type/entry form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception rather than a null return, so callers never receive a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
