/*
 * Gives typed access to the three required views of the device_settings_ctrl_mode_activity layout,
 * under a LinearLayout root. inflate builds the tree and passes its root to bind. bind checks
 * item_price_auto_scheduling, kvv_ctrl_mode and title_bar in that order and returns a binding
 * holding all three. If one is absent, it throws a NullPointerException naming the first missing
 * one.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class DeviceSettingsCtrlModeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingItemView itemPriceAutoScheduling;

  @NonNull
  public final KeyValueVerticalView kvvCtrlMode;

  @NonNull
  public final HeadTopView titleBar;

  private DeviceSettingsCtrlModeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SettingItemView itemPriceAutoScheduling, @NonNull KeyValueVerticalView kvvCtrlMode,
      @NonNull HeadTopView titleBar) {
    this.rootView = rootView;
    this.itemPriceAutoScheduling = itemPriceAutoScheduling;
    this.kvvCtrlMode = kvvCtrlMode;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSettingsCtrlModeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSettingsCtrlModeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters during inflation. Attaching is left to
    // addView, so bind receives the layout's root rather than parent.
    View root = inflater.inflate(R.layout.device_settings_ctrl_mode_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSettingsCtrlModeActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so the failing id is still available to the resource-name
      // lookup after the block.
      id = R.id.item_price_auto_scheduling;
      SettingItemView itemPriceAutoScheduling = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceAutoScheduling == null) {
        break missingId;
      }

      id = R.id.kvv_ctrl_mode;
      KeyValueVerticalView kvvCtrlMode = ViewBindings.findChildViewById(rootView, id);
      if (kvvCtrlMode == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. The cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new DeviceSettingsCtrlModeActivityBinding((LinearLayout) rootView,
          itemPriceAutoScheduling, kvvCtrlMode, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
