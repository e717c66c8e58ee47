/*
 * Binds the sleep mode settings screen layout to typed fields: a title bar, a nested title block,
 * a switch, the auto sleep days row with its arrow and labels, a divider, a group and two range
 * value views. Both inflate overloads end in bind, which looks up eleven child ids under the root
 * in a fixed order and only then calls the private constructor, so every field on a returned
 * instance is non-null. The layout_title child is wrapped by DeviceSettingTopLayoutBinding, so
 * that binding's own checks run inside this one. Any missing view ends binding with a
 * NullPointerException naming its id.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.connect.view.DeviceSettingRangeValueLayout;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.TextViewSwitch;

public final class DeviceSettingSleepModeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAutoSleepDays;

  @NonNull
  public final Group groupPowerSetting;

  @NonNull
  public final AppCompatImageView ivArrow;

  /**
   * This field holds a binding, not a view. The included layout's children are reached as
   * layoutTitle.tvTitle and layoutTitle.tvNotes, and its root through layoutTitle.getRoot().
   */
  @NonNull
  public final DeviceSettingTopLayoutBinding layoutTitle;

  @NonNull
  public final View line1;

  @NonNull
  public final TextViewSwitch switchView;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvAutoSleepDays;

  @NonNull
  public final TextView tvTitleAutoSleep;

  /**
   * These fields hold DeviceSettingRangeValueLayout views found directly by id. If the element
   * with that id has a different view type, assigning the generic lookup result fails with a
   * ClassCastException.
   */
  @NonNull
  public final DeviceSettingRangeValueLayout viewRangeValuePower;

  @NonNull
  public final DeviceSettingRangeValueLayout viewRangeValueSoc;

  /**
   * Receives the already-built nested binding for layoutTitle rather than its raw view, so the
   * nested checks have passed before construction.
   */
  private DeviceSettingSleepModeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAutoSleepDays, @NonNull Group groupPowerSetting,
      @NonNull AppCompatImageView ivArrow, @NonNull DeviceSettingTopLayoutBinding layoutTitle,
      @NonNull View line1, @NonNull TextViewSwitch switchView, @NonNull HeadTopView titleBar,
      @NonNull TextView tvAutoSleepDays, @NonNull TextView tvTitleAutoSleep,
      @NonNull DeviceSettingRangeValueLayout viewRangeValuePower,
      @NonNull DeviceSettingRangeValueLayout viewRangeValueSoc) {
    this.rootView = rootView;
    this.clAutoSleepDays = clAutoSleepDays;
    this.groupPowerSetting = groupPowerSetting;
    this.ivArrow = ivArrow;
    this.layoutTitle = layoutTitle;
    this.line1 = line1;
    this.switchView = switchView;
    this.titleBar = titleBar;
    this.tvAutoSleepDays = tvAutoSleepDays;
    this.tvTitleAutoSleep = tvTitleAutoSleep;
    this.viewRangeValuePower = viewRangeValuePower;
    this.viewRangeValueSoc = viewRangeValueSoc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSettingSleepModeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSettingSleepModeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. attachToRoot stays false so the
    // returned view is this layout's root, which bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.device_setting_sleep_mode_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSettingSleepModeActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.cl_auto_sleep_days;
      ConstraintLayout clAutoSleepDays = ViewBindings.findChildViewById(rootView, id);
      if (clAutoSleepDays == null) {
        break missingId;
      }

      id = R.id.group_power_setting;
      Group groupPowerSetting = ViewBindings.findChildViewById(rootView, id);
      if (groupPowerSetting == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Looked up as a plain View because this id belongs to an included layout whose root is
      // wrapped by the nested binding just below.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Binding the nested layout at this point means a child missing from it throws from
      // DeviceSettingTopLayoutBinding.bind with that child's id (tv_notes or tv_title), before
      // line1 and the later ids are checked.
      DeviceSettingTopLayoutBinding binding_layoutTitle = DeviceSettingTopLayoutBinding.bind(layoutTitle);

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.switch_view;
      TextViewSwitch switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_auto_sleep_days;
      TextView tvAutoSleepDays = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoSleepDays == null) {
        break missingId;
      }

      id = R.id.tv_title_auto_sleep;
      TextView tvTitleAutoSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAutoSleep == null) {
        break missingId;
      }

      id = R.id.view_range_value_power;
      DeviceSettingRangeValueLayout viewRangeValuePower = ViewBindings.findChildViewById(rootView, id);
      if (viewRangeValuePower == null) {
        break missingId;
      }

      id = R.id.view_range_value_soc;
      DeviceSettingRangeValueLayout viewRangeValueSoc = ViewBindings.findChildViewById(rootView, id);
      if (viewRangeValueSoc == null) {
        break missingId;
      }

      // Reached only when all eleven lookups and the nested bind have succeeded.
      return new DeviceSettingSleepModeActivityBinding((ConstraintLayout) rootView, clAutoSleepDays,
          groupPowerSetting, ivArrow, binding_layoutTitle, line1, switchView, titleBar,
          tvAutoSleepDays, tvTitleAutoSleep, viewRangeValuePower, viewRangeValueSoc);
    }
    // id is left at the failing lookup: a missing title_bar, after six lookups pass, leaves
    // R.id.title_bar here. Failures inside the nested bind throw before reaching this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
