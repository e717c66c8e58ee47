/*
 * Binds the device_dc_hub_settings_adv_activity layout to four typed fields: a text view, a
 * SettingItemView row, a KeyValueVerticalView and a HeadTopView bar. inflate creates the layout
 * and passes its root to bind. bind checks the ids in declaration order and constructs the binding
 * only when every view is present. The first absent view ends the lookup, and bind throws with
 * that id's resource name.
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

public final class DeviceDcHubSettingsAdvActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatTextView, so anything tapping this view must use listeners and methods
   * available on a text view.
   */
  @NonNull
  public final AppCompatTextView btnFactoryReset;

  @NonNull
  public final SettingItemView itemPowerAutoCtrl;

  /**
   * Found by the kvv_voltage_platform id and cast to KeyValueVerticalView; a view of another class
   * under that id fails with ClassCastException.
   */
  @NonNull
  public final KeyValueVerticalView kvvVoltagePlatform;

  /**
   * Bound from R.id.tool_bar, not the title_bar id the other activity bindings use, so sharing
   * code across them must take the field name into account.
   */
  @NonNull
  public final HeadTopView toolBar;

  private DeviceDcHubSettingsAdvActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnFactoryReset, @NonNull SettingItemView itemPowerAutoCtrl,
      @NonNull KeyValueVerticalView kvvVoltagePlatform, @NonNull HeadTopView toolBar) {
    this.rootView = rootView;
    this.btnFactoryReset = btnFactoryReset;
    this.itemPowerAutoCtrl = itemPowerAutoCtrl;
    this.kvvVoltagePlatform = kvvVoltagePlatform;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDcHubSettingsAdvActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDcHubSettingsAdvActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind searches for
    // all four ids.
    View root = inflater.inflate(R.layout.device_dc_hub_settings_adv_activity, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the order btn_factory_reset, item_power_auto_ctrl, kvv_voltage_platform,
   * tool_bar; if both of the last two are missing, only kvv_voltage_platform is reported.
   */
  @NonNull
  public static DeviceDcHubSettingsAdvActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      id = R.id.btn_factory_reset;
      AppCompatTextView btnFactoryReset = ViewBindings.findChildViewById(rootView, id);
      if (btnFactoryReset == null) {
        break missingId;
      }

      id = R.id.item_power_auto_ctrl;
      SettingItemView itemPowerAutoCtrl = ViewBindings.findChildViewById(rootView, id);
      if (itemPowerAutoCtrl == null) {
        break missingId;
      }

      id = R.id.kvv_voltage_platform;
      KeyValueVerticalView kvvVoltagePlatform = ViewBindings.findChildViewById(rootView, id);
      if (kvvVoltagePlatform == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      HeadTopView toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only after all four lookups found a view; the cast fails with ClassCastException
      // if the root is not a ConstraintLayout.
      return new DeviceDcHubSettingsAdvActivityBinding((ConstraintLayout) rootView, btnFactoryReset,
          itemPowerAutoCtrl, kvvVoltagePlatform, toolBar);
    }
    // getResourceName supplies the readable id name for the message, and the NullPointerException
    // on the next line is the only way bind signals a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
