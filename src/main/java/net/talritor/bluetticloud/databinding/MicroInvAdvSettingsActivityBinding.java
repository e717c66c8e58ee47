/*
 * Inflates the micro_inv_adv_settings_activity layout and exposes its ConstraintLayout root plus
 * four required views: a restore button, a setting item, a key-value view and a title bar. Callers
 * either inflate a new tree or bind an existing one. Either way, bind looks up each view by id and
 * builds the instance only when all four are found. Otherwise it throws a NullPointerException
 * that names the first missing id.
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

public final class MicroInvAdvSettingsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnRestoreDefault;

  @NonNull
  public final SettingItemView itemCertInfo;

  @NonNull
  public final KeyValueVerticalView kvvBatteryDischargePower;

  @NonNull
  public final HeadTopView titleBar;

  private MicroInvAdvSettingsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnRestoreDefault, @NonNull SettingItemView itemCertInfo,
      @NonNull KeyValueVerticalView kvvBatteryDischargePower, @NonNull HeadTopView titleBar) {
    this.rootView = rootView;
    this.btnRestoreDefault = btnRestoreDefault;
    this.itemCertInfo = itemCertInfo;
    this.kvvBatteryDischargePower = kvvBatteryDischargePower;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MicroInvAdvSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MicroInvAdvSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. When attachToParent is true, the root is added below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.micro_inv_adv_settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MicroInvAdvSettingsActivityBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up and is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.btn_restore_default;
      AppCompatTextView btnRestoreDefault = ViewBindings.findChildViewById(rootView, id);
      if (btnRestoreDefault == null) {
        break missingId;
      }

      // Each step sets id before its lookup, so a break reports the current view. For example, if
      // btn_restore_default is found but item_cert_info is not, id holds R.id.item_cert_info, the
      // last two lookups are skipped, and the message names that id.
      id = R.id.item_cert_info;
      SettingItemView itemCertInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemCertInfo == null) {
        break missingId;
      }

      id = R.id.kvv_battery_discharge_power;
      KeyValueVerticalView kvvBatteryDischargePower = ViewBindings.findChildViewById(rootView, id);
      if (kvvBatteryDischargePower == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new MicroInvAdvSettingsActivityBinding((ConstraintLayout) rootView, btnRestoreDefault,
          itemCertInfo, kvvBatteryDischargePower, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
