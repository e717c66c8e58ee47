/*
 * Binds the device_at1_porn_settings_activity layout to typed fields under a ConstraintLayout
 * root. There are nine child views: one SettingItemView, seven KeyValueVerticalView rows and a
 * HeadTopView title bar. inflate builds the view tree and passes it to bind. bind checks each
 * child id in a fixed order and builds the binding only if every one is present. Otherwise it
 * throws a NullPointerException that carries the resource name of the first missing id. The fields
 * are final and set once, so the binding reflects the tree as it was when bound.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class DeviceAt1PornSettingsActivityBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot. Its runtime type must be ConstraintLayout, or the cast in
   * bind fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SettingItemView itemIntermittentLinkage;

  @NonNull
  public final KeyValueVerticalView kvvEnergySysModel;

  @NonNull
  public final KeyValueVerticalView kvvLoadNameL1;

  @NonNull
  public final KeyValueVerticalView kvvLoadNameL2;

  @NonNull
  public final KeyValueVerticalView kvvMaxCurrent;

  @NonNull
  public final KeyValueVerticalView kvvPorn;

  @NonNull
  public final KeyValueVerticalView kvvType;

  @NonNull
  public final KeyValueVerticalView kvvVoltLevel;

  @NonNull
  public final HeadTopView titleBar;

  /**
   * The constructor is private, so instances come only from bind, after every view has been
   * checked for null. The argument order here must match the order bind passes the views in.
   */
  private DeviceAt1PornSettingsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingItemView itemIntermittentLinkage,
      @NonNull KeyValueVerticalView kvvEnergySysModel, @NonNull KeyValueVerticalView kvvLoadNameL1,
      @NonNull KeyValueVerticalView kvvLoadNameL2, @NonNull KeyValueVerticalView kvvMaxCurrent,
      @NonNull KeyValueVerticalView kvvPorn, @NonNull KeyValueVerticalView kvvType,
      @NonNull KeyValueVerticalView kvvVoltLevel, @NonNull HeadTopView titleBar) {
    this.rootView = rootView;
    this.itemIntermittentLinkage = itemIntermittentLinkage;
    this.kvvEnergySysModel = kvvEnergySysModel;
    this.kvvLoadNameL1 = kvvLoadNameL1;
    this.kvvLoadNameL2 = kvvLoadNameL2;
    this.kvvMaxCurrent = kvvMaxCurrent;
    this.kvvPorn = kvvPorn;
    this.kvvType = kvvType;
    this.kvvVoltLevel = kvvVoltLevel;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceAt1PornSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent. The result is detached, and its root has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceAt1PornSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so its layout params can be generated. The false flag keeps the
    // view detached until the explicit addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.device_at1_porn_settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceAt1PornSettingsActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is updated before each lookup, so a break leaves it pointing at the view that is missing.
    // The views are checked in field order. For example, if item_intermittent_linkage and
    // kvv_energy_sys_model exist but kvv_load_name_l1 does not, the exception names
    // kvv_load_name_l1, and the six remaining lookups are skipped.
    missingId: {
      id = R.id.item_intermittent_linkage;
      SettingItemView itemIntermittentLinkage = ViewBindings.findChildViewById(rootView, id);
      if (itemIntermittentLinkage == null) {
        break missingId;
      }

      id = R.id.kvv_energy_sys_model;
      KeyValueVerticalView kvvEnergySysModel = ViewBindings.findChildViewById(rootView, id);
      if (kvvEnergySysModel == null) {
        break missingId;
      }

      id = R.id.kvv_load_name_l1;
      KeyValueVerticalView kvvLoadNameL1 = ViewBindings.findChildViewById(rootView, id);
      if (kvvLoadNameL1 == null) {
        break missingId;
      }

      id = R.id.kvv_load_name_l2;
      KeyValueVerticalView kvvLoadNameL2 = ViewBindings.findChildViewById(rootView, id);
      if (kvvLoadNameL2 == null) {
        break missingId;
      }

      id = R.id.kvv_max_current;
      KeyValueVerticalView kvvMaxCurrent = ViewBindings.findChildViewById(rootView, id);
      if (kvvMaxCurrent == null) {
        break missingId;
      }

      // The ids are resolved against this rootView only, so another layout that uses the same id
      // does not interfere.
      id = R.id.kvv_porn;
      KeyValueVerticalView kvvPorn = ViewBindings.findChildViewById(rootView, id);
      if (kvvPorn == null) {
        break missingId;
      }

      id = R.id.kvv_type;
      KeyValueVerticalView kvvType = ViewBindings.findChildViewById(rootView, id);
      if (kvvType == null) {
        break missingId;
      }

      id = R.id.kvv_volt_level;
      KeyValueVerticalView kvvVoltLevel = ViewBindings.findChildViewById(rootView, id);
      if (kvvVoltLevel == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the view passed in is not a ConstraintLayout, even
      // when all nine children were found.
      return new DeviceAt1PornSettingsActivityBinding((ConstraintLayout) rootView,
          itemIntermittentLinkage, kvvEnergySysModel, kvvLoadNameL1, kvvLoadNameL2, kvvMaxCurrent,
          kvvPorn, kvvType, kvvVoltLevel, titleBar);
    }
    // The int id is converted to its resource name so the message identifies the missing view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
