/*
 * Gives typed access to the four required SettingItemView rows of the
 * device_dialog_conn_mode_select layout. inflate creates the tree and forwards its root to bind;
 * bind finds each row by id, stops at the first one missing with a NullPointerException naming it,
 * and otherwise wraps the root and rows in an immutable object returned to the caller.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class DeviceDialogConnModeSelectBinding implements ViewBinding {
  /**
   * Root view; getRoot returns it, and bind requires it to be a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * All four row fields share the SettingItemView type, so nothing but the id in the layout
   * decides which row a field points to.
   */
  @NonNull
  public final SettingItemView itemBluetooth;

  @NonNull
  public final SettingItemView itemChangeNetwork;

  @NonNull
  public final SettingItemView itemUpgrade;

  @NonNull
  public final SettingItemView itemWifi;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private DeviceDialogConnModeSelectBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SettingItemView itemBluetooth, @NonNull SettingItemView itemChangeNetwork,
      @NonNull SettingItemView itemUpgrade, @NonNull SettingItemView itemWifi) {
    this.rootView = rootView;
    this.itemBluetooth = itemBluetooth;
    this.itemChangeNetwork = itemChangeNetwork;
    this.itemUpgrade = itemUpgrade;
    this.itemWifi = itemWifi;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDialogConnModeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDialogConnModeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent serves only to build the root's layout params, and
    // attaching is a separate step below.
    View root = inflater.inflate(R.layout.device_dialog_conn_mode_select, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    // bind runs after attaching, so a failed lookup leaves root already added to parent.
    return bind(root);
  }

  @NonNull
  public static DeviceDialogConnModeSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // Each lookup stores its id before searching, so a break always leaves id naming the view that
    // was not found.
    missingId: {
      id = R.id.item_bluetooth;
      SettingItemView itemBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (itemBluetooth == null) {
        break missingId;
      }

      id = R.id.item_change_network;
      SettingItemView itemChangeNetwork = ViewBindings.findChildViewById(rootView, id);
      if (itemChangeNetwork == null) {
        break missingId;
      }

      id = R.id.item_upgrade;
      SettingItemView itemUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (itemUpgrade == null) {
        break missingId;
      }

      id = R.id.item_wifi;
      SettingItemView itemWifi = ViewBindings.findChildViewById(rootView, id);
      if (itemWifi == null) {
        break missingId;
      }

      // Reached only after all four rows are found; a root that is not a LinearLayoutCompat throws
      // ClassCastException here.
      return new DeviceDialogConnModeSelectBinding((LinearLayoutCompat) rootView, itemBluetooth,
          itemChangeNetwork, itemUpgrade, itemWifi);
    }
    // Example: if item_upgrade is absent, item_bluetooth and item_change_network resolve, id stays
    // R.id.item_upgrade, and item_wifi is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
