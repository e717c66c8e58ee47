/*
 * Binds the device_setting_grid_chg_current_activity layout, a ConstraintLayout root with eight
 * referenced children. One of them is an included layout, wrapped in its own
 * DeviceSettingTopLayoutBinding rather than exposed as a raw view. The inflate overloads produce
 * the view tree and pass it to bind. Bind resolves the children by id in a fixed order and builds
 * the nested binding as soon as its host view is found. It throws naming the first missing id, and
 * all fields are final and fixed after construction.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.connect.view.DeviceSettingRangeValueLayout;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class DeviceSettingGridChgCurrentActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once in the constructor and is non-null for any binding bind returns.
   */
  @NonNull
  public final SettingItemView advSettings;

  @NonNull
  public final ConstraintLayout clSetting;

  /**
   * A ConstraintLayout Group, which applies visibility changes to the views it references; bind
   * looks it up like any other child.
   */
  @NonNull
  public final Group groupHigherCurrent;

  @NonNull
  public final SettingItemView itemHigherCurrent;

  /**
   * Holds a binding rather than a view, built by passing the view found under layout_title to
   * DeviceSettingTopLayoutBinding.bind.
   */
  @NonNull
  public final DeviceSettingTopLayoutBinding layoutTitle;

  /**
   * Typed as a plain View, so only base View operations are available on it without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final DeviceSettingRangeValueLayout viewRangeSetting;

  /**
   * Private, so every instance comes from bind with all nine references already resolved.
   */
  private DeviceSettingGridChgCurrentActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingItemView advSettings, @NonNull ConstraintLayout clSetting,
      @NonNull Group groupHigherCurrent, @NonNull SettingItemView itemHigherCurrent,
      @NonNull DeviceSettingTopLayoutBinding layoutTitle, @NonNull View line1,
      @NonNull HeadTopView titleBar, @NonNull DeviceSettingRangeValueLayout viewRangeSetting) {
    this.rootView = rootView;
    this.advSettings = advSettings;
    this.clSetting = clSetting;
    this.groupHigherCurrent = groupHigherCurrent;
    this.itemHigherCurrent = itemHigherCurrent;
    this.layoutTitle = layoutTitle;
    this.line1 = line1;
    this.titleBar = titleBar;
    this.viewRangeSetting = viewRangeSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, leaving the root detached and without parent layout params.
   */
  @NonNull
  public static DeviceSettingGridChgCurrentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSettingGridChgCurrentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params to the inflater; the addView below attaches on
    // request and needs parent to be non-null in that case.
    View root = inflater.inflate(R.layout.device_setting_grid_chg_current_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSettingGridChgCurrentActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // The order runs from adv_settings through view_range_setting, and the first miss stops the
    // search, so with cl_setting and line1 both absent, the message names cl_setting.
    missingId: {
      id = R.id.adv_settings;
      SettingItemView advSettings = ViewBindings.findChildViewById(rootView, id);
      if (advSettings == null) {
        break missingId;
      }

      id = R.id.cl_setting;
      ConstraintLayout clSetting = ViewBindings.findChildViewById(rootView, id);
      if (clSetting == null) {
        break missingId;
      }

      id = R.id.group_higher_current;
      Group groupHigherCurrent = ViewBindings.findChildViewById(rootView, id);
      if (groupHigherCurrent == null) {
        break missingId;
      }

      id = R.id.item_higher_current;
      SettingItemView itemHigherCurrent = ViewBindings.findChildViewById(rootView, id);
      if (itemHigherCurrent == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Fetched as a plain View because only the nested bind call below consumes it, not this
      // binding's fields.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs before line1, title_bar and view_range_setting are looked up, so an exception thrown
      // inside the nested bind would surface ahead of any missing-id report for those three.
      DeviceSettingTopLayoutBinding binding_layoutTitle = DeviceSettingTopLayoutBinding.bind(layoutTitle);

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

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

      // The nested binding is passed here, not the raw layout_title view, and the root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new DeviceSettingGridChgCurrentActivityBinding((ConstraintLayout) rootView, advSettings,
          clSetting, groupHigherCurrent, itemHigherCurrent, binding_layoutTitle, line1, titleBar,
          viewRangeSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
