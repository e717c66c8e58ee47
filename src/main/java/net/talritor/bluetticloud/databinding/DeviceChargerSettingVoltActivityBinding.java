/*
 * Binds device_charger_setting_volt_activity, a ConstraintLayout root holding a settings item, a
 * nested ConstraintLayout, an included title layout, a header bar and a range-value view. bind
 * resolves each id in order and stops with a NullPointerException naming the first absent one. The
 * included title is wrapped in its own DeviceSettingTopLayoutBinding, so callers reach its
 * children through layoutTitle.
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
import net.talritor.bluetticloud.ui.connect.view.DeviceSettingRangeValueLayout;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class DeviceChargerSettingVoltActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SettingItemView advSettings;

  @NonNull
  public final ConstraintLayout clSetting;

  /**
   * Holds a binding object rather than a View; its root is the view found under the layout_title
   * id.
   */
  @NonNull
  public final DeviceSettingTopLayoutBinding layoutTitle;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final DeviceSettingRangeValueLayout viewRangeSetting;

  private DeviceChargerSettingVoltActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingItemView advSettings, @NonNull ConstraintLayout clSetting,
      @NonNull DeviceSettingTopLayoutBinding layoutTitle, @NonNull HeadTopView titleBar,
      @NonNull DeviceSettingRangeValueLayout viewRangeSetting) {
    this.rootView = rootView;
    this.advSettings = advSettings;
    this.clSetting = clSetting;
    this.layoutTitle = layoutTitle;
    this.titleBar = titleBar;
    this.viewRangeSetting = viewRangeSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceChargerSettingVoltActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceChargerSettingVoltActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is unattached until addView runs; that call
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.device_charger_setting_volt_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceChargerSettingVoltActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id kept in id.
    int id;
    missingId: {
      id = R.id.adv_settings;
      SettingItemView advSettings = ViewBindings.findChildViewById(rootView, id);
      if (advSettings == null) {
        break missingId;
      }

      id = R.id.cl_setting;
      // A ConstraintLayout inside the root, distinct from the root that getRoot returns.
      ConstraintLayout clSetting = ViewBindings.findChildViewById(rootView, id);
      if (clSetting == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Fetched as a plain View because the field holds a binding, not a widget; the null check
      // runs before wrapping, so a missing include is reported as layout_title.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Built before title_bar and view_range_setting are checked, so this wrapping runs even when
      // a later lookup then fails.
      DeviceSettingTopLayoutBinding binding_layoutTitle = DeviceSettingTopLayoutBinding.bind(layoutTitle);

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_range_setting;
      DeviceSettingRangeValueLayout viewRangeSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewRangeSetting == null) {
        break missingId;
      }

      return new DeviceChargerSettingVoltActivityBinding((ConstraintLayout) rootView, advSettings,
          clSetting, binding_layoutTitle, titleBar, viewRangeSetting);
    }
    // id names the step that broke out. For example, with view_range_setting missing, the four
    // earlier lookups and the nested bind have all run, and the message names view_range_setting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
