/*
 * Binds the device_battery_item layout, rooted at a LinearLayoutCompat, to six typed children: two
 * KeyValueVerticalViews, three SettingItemViews from the lib_common_ui layout package, and an
 * AppCompatTextView. inflate builds the views and hands the root to bind. bind also accepts a root
 * inflated elsewhere and throws on the first child it cannot find, so every field of a returned
 * binding is set.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class DeviceBatteryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final KeyValueVerticalView kvvPackDevice;

  @NonNull
  public final KeyValueVerticalView kvvPackSn;

  /**
   * SettingItemView comes from the net.talritor.lib_common_ui.layout package, so this binding
   * needs that class to compile and to bind.
   */
  @NonNull
  public final SettingItemView packAlarm;

  @NonNull
  public final SettingItemView packFault;

  @NonNull
  public final SettingItemView packProtectStatus;

  @NonNull
  public final AppCompatTextView tvPackIndex;

  private DeviceBatteryItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull KeyValueVerticalView kvvPackDevice, @NonNull KeyValueVerticalView kvvPackSn,
      @NonNull SettingItemView packAlarm, @NonNull SettingItemView packFault,
      @NonNull SettingItemView packProtectStatus, @NonNull AppCompatTextView tvPackIndex) {
    this.rootView = rootView;
    this.kvvPackDevice = kvvPackDevice;
    this.kvvPackSn = kvvPackSn;
    this.packAlarm = packAlarm;
    this.packFault = packFault;
    this.packProtectStatus = packProtectStatus;
    this.tvPackIndex = tvPackIndex;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceBatteryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceBatteryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns this item's own root with layout params
    // from parent. The optional addView below requires parent to be non-null.
    View root = inflater.inflate(R.layout.device_battery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceBatteryItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the exception can name the missing view.
    int id;
    // The six lookups run in declaration order, and the first null jumps past the constructor to
    // the exception.
    missingId: {
      id = R.id.kvv_pack_device;
      KeyValueVerticalView kvvPackDevice = ViewBindings.findChildViewById(rootView, id);
      if (kvvPackDevice == null) {
        break missingId;
      }

      id = R.id.kvv_pack_sn;
      KeyValueVerticalView kvvPackSn = ViewBindings.findChildViewById(rootView, id);
      if (kvvPackSn == null) {
        break missingId;
      }

      id = R.id.pack_alarm;
      SettingItemView packAlarm = ViewBindings.findChildViewById(rootView, id);
      if (packAlarm == null) {
        break missingId;
      }

      id = R.id.pack_fault;
      SettingItemView packFault = ViewBindings.findChildViewById(rootView, id);
      if (packFault == null) {
        break missingId;
      }

      id = R.id.pack_protect_status;
      SettingItemView packProtectStatus = ViewBindings.findChildViewById(rootView, id);
      if (packProtectStatus == null) {
        break missingId;
      }

      id = R.id.tv_pack_index;
      AppCompatTextView tvPackIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvPackIndex == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat, so a plain LinearLayout root would
      // throw ClassCastException here.
      return new DeviceBatteryItemBinding((LinearLayoutCompat) rootView, kvvPackDevice, kvvPackSn,
          packAlarm, packFault, packProtectStatus, tvPackIndex);
    }
    // If pack_fault is absent, kvv_pack_device, kvv_pack_sn and pack_alarm were found, id still
    // equals R.id.pack_fault, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
