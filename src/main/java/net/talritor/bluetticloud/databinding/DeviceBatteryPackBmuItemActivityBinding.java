/*
 * Gives typed access to the device_battery_pack_bmu_item_activity layout: a ConstraintLayout root
 * holding a LinearLayout, two SettingItemView rows, three KeyValueVerticalView fields and a
 * HeadTopView. inflate builds the tree from that layout and passes its root to bind. bind finds
 * the seven children by id in a fixed order and only then calls the private constructor. Every
 * public field is therefore set and non-null, while a layout lacking any of them throws before a
 * binding exists.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class DeviceBatteryPackBmuItemActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llPackInfo;

  @NonNull
  public final SettingItemView packAdvancedInfo;

  @NonNull
  public final SettingItemView packAlarm;

  @NonNull
  public final KeyValueVerticalView packModel;

  @NonNull
  public final KeyValueVerticalView packSn;

  @NonNull
  public final KeyValueVerticalView packVersion;

  @NonNull
  public final HeadTopView titleBar;

  /**
   * Only bind calls this, after all seven lookups have succeeded.
   */
  private DeviceBatteryPackBmuItemActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llPackInfo, @NonNull SettingItemView packAdvancedInfo,
      @NonNull SettingItemView packAlarm, @NonNull KeyValueVerticalView packModel,
      @NonNull KeyValueVerticalView packSn, @NonNull KeyValueVerticalView packVersion,
      @NonNull HeadTopView titleBar) {
    this.rootView = rootView;
    this.llPackInfo = llPackInfo;
    this.packAdvancedInfo = packAdvancedInfo;
    this.packAlarm = packAlarm;
    this.packModel = packModel;
    this.packSn = packSn;
    this.packVersion = packVersion;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceBatteryPackBmuItemActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceBatteryPackBmuItemActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build the root's layout params from
    // parent. The explicit addView below keeps the returned root the layout's own view.
    View root = inflater.inflate(R.layout.device_battery_pack_bmu_item_activity, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceBatteryPackBmuItemActivityBinding bind(@NonNull View rootView) {
    // Breaks out of the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the code after the block report the right view
      // when a break fires.
      id = R.id.ll_pack_info;
      LinearLayout llPackInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPackInfo == null) {
        break missingId;
      }

      id = R.id.pack_advanced_info;
      // The local's type fixes the generic return type, so a pack_advanced_info view of another
      // class throws ClassCastException instead of yielding null.
      SettingItemView packAdvancedInfo = ViewBindings.findChildViewById(rootView, id);
      if (packAdvancedInfo == null) {
        break missingId;
      }

      id = R.id.pack_alarm;
      SettingItemView packAlarm = ViewBindings.findChildViewById(rootView, id);
      if (packAlarm == null) {
        break missingId;
      }

      id = R.id.pack_model;
      KeyValueVerticalView packModel = ViewBindings.findChildViewById(rootView, id);
      if (packModel == null) {
        break missingId;
      }

      id = R.id.pack_sn;
      KeyValueVerticalView packSn = ViewBindings.findChildViewById(rootView, id);
      if (packSn == null) {
        break missingId;
      }

      id = R.id.pack_version;
      KeyValueVerticalView packVersion = ViewBindings.findChildViewById(rootView, id);
      if (packVersion == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new DeviceBatteryPackBmuItemActivityBinding((ConstraintLayout) rootView, llPackInfo,
          packAdvancedInfo, packAlarm, packModel, packSn, packVersion, titleBar);
    }
    // For example, a missing pack_sn gives "Missing required view with ID:
    // net.talritor.bluetticloud:id/pack_sn". The exception type is NullPointerException even
    // though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
