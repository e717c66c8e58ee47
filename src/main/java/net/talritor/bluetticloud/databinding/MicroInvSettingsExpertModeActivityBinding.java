/*
 * Inflates the micro_inv_settings_expert_mode_activity layout and keeps typed references to its
 * ConstraintLayout root, a factory reset button, five SettingItemView rows and a title bar. The
 * inflate overloads create the view tree and hand the root to bind. bind resolves the seven
 * children in a fixed order and is the only caller of the private constructor. A binding therefore
 * exists only when every child was found, and callers read the public fields afterwards.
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
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class MicroInvSettingsExpertModeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnFactoryReset;

  @NonNull
  public final SettingItemView itemBatteryInfo;

  @NonNull
  public final SettingItemView itemCertSettings;

  @NonNull
  public final SettingItemView itemInverterCtrl;

  @NonNull
  public final SettingItemView itemOutputInfo;

  @NonNull
  public final SettingItemView itemPvInfo;

  @NonNull
  public final HeadTopView titleBar;

  private MicroInvSettingsExpertModeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnFactoryReset, @NonNull SettingItemView itemBatteryInfo,
      @NonNull SettingItemView itemCertSettings, @NonNull SettingItemView itemInverterCtrl,
      @NonNull SettingItemView itemOutputInfo, @NonNull SettingItemView itemPvInfo,
      @NonNull HeadTopView titleBar) {
    this.rootView = rootView;
    this.btnFactoryReset = btnFactoryReset;
    this.itemBatteryInfo = itemBatteryInfo;
    this.itemCertSettings = itemCertSettings;
    this.itemInverterCtrl = itemInverterCtrl;
    this.itemOutputInfo = itemOutputInfo;
    this.itemPvInfo = itemPvInfo;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MicroInvSettingsExpertModeActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MicroInvSettingsExpertModeActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root the parent's layout params. The
    // parent itself is touched only in the addView call, which throws if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.micro_inv_settings_expert_mode_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MicroInvSettingsExpertModeActivityBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up and is reported if that view is missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path after it,
    // instead of repeating the exception code seven times.
    missingId: {
      id = R.id.btn_factory_reset;
      AppCompatTextView btnFactoryReset = ViewBindings.findChildViewById(rootView, id);
      if (btnFactoryReset == null) {
        break missingId;
      }

      id = R.id.item_battery_info;
      SettingItemView itemBatteryInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemBatteryInfo == null) {
        break missingId;
      }

      // Lookup order decides which id is reported. Suppose btn_factory_reset and item_battery_info
      // are present while item_cert_settings and item_pv_info are both missing: the break happens
      // here and only item_cert_settings is named.
      id = R.id.item_cert_settings;
      SettingItemView itemCertSettings = ViewBindings.findChildViewById(rootView, id);
      if (itemCertSettings == null) {
        break missingId;
      }

      id = R.id.item_inverter_ctrl;
      SettingItemView itemInverterCtrl = ViewBindings.findChildViewById(rootView, id);
      if (itemInverterCtrl == null) {
        break missingId;
      }

      id = R.id.item_output_info;
      SettingItemView itemOutputInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemOutputInfo == null) {
        break missingId;
      }

      id = R.id.item_pv_info;
      SettingItemView itemPvInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemPvInfo == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // All seven children are non-null at this point. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new MicroInvSettingsExpertModeActivityBinding((ConstraintLayout) rootView,
          btnFactoryReset, itemBatteryInfo, itemCertSettings, itemInverterCtrl, itemOutputInfo,
          itemPvInfo, titleBar);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
