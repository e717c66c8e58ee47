/*
 * Binds the device_settings_single_range_activity layout to final fields: a SettingItemView, a
 * HeadTopView, a DeviceSettingRangeValueLayout, and, for the layout_title child, a nested
 * DeviceSettingTopLayoutBinding instead of a raw view. Inflation passes the root to bind. bind
 * resolves the children in order, wraps layout_title in its own binding as soon as it is found,
 * and constructs the instance only after all four succeed. Otherwise it throws a
 * NullPointerException naming the missing id.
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

public final class DeviceSettingsSingleRangeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SettingItemView itemAdvMode;

  /**
   * Exposes the included title layout through its own binding, so its inner views are reached as
   * fields of layoutTitle rather than through fresh lookups.
   */
  @NonNull
  public final DeviceSettingTopLayoutBinding layoutTitle;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final DeviceSettingRangeValueLayout viewRangeValue;

  /**
   * Used only by bind, which passes the already-built nested binding rather than the raw
   * layout_title view.
   */
  private DeviceSettingsSingleRangeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingItemView itemAdvMode, @NonNull DeviceSettingTopLayoutBinding layoutTitle,
      @NonNull HeadTopView titleBar, @NonNull DeviceSettingRangeValueLayout viewRangeValue) {
    this.rootView = rootView;
    this.itemAdvMode = itemAdvMode;
    this.layoutTitle = layoutTitle;
    this.titleBar = titleBar;
    this.viewRangeValue = viewRangeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSettingsSingleRangeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSettingsSingleRangeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens separately, so the returned
    // view is the layout's root.
    View root = inflater.inflate(R.layout.device_settings_single_range_activity, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSettingsSingleRangeActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.item_adv_mode;
      SettingItemView itemAdvMode = ViewBindings.findChildViewById(rootView, id);
      if (itemAdvMode == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Held as a plain View because only its presence is checked here; its inner views are
      // resolved by DeviceSettingTopLayoutBinding.bind on the next line.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs before title_bar and view_range_value are looked up, so any failure raised inside
      // that bind comes before those checks.
      DeviceSettingTopLayoutBinding binding_layoutTitle = DeviceSettingTopLayoutBinding.bind(layoutTitle);

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_range_value;
      DeviceSettingRangeValueLayout viewRangeValue = ViewBindings.findChildViewById(rootView, id);
      if (viewRangeValue == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new DeviceSettingsSingleRangeActivityBinding((ConstraintLayout) rootView, itemAdvMode,
          binding_layoutTitle, titleBar, viewRangeValue);
    }
    // If view_range_value alone is absent, id still holds R.id.view_range_value here, and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
