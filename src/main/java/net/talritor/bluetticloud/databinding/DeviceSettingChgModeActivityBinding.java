/*
 * Binds the device_setting_chg_mode_activity layout: ten required children under a
 * ConstraintLayout root. They include four item TextViews, a custom section with its line and
 * LinearLayoutCompat, and a DeviceSettingRangeValueLayout. Each path, whether an inflate overload
 * or a direct bind on an existing tree, ends in bind. bind checks the ids one by one and builds
 * the instance only after every lookup has succeeded.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.connect.view.DeviceSettingRangeValueLayout;
import net.talritor.bluetticloud.widget.HeadTopView;

/**
 * Holds no state beyond the view references; reading or changing what the views show is left
 * entirely to callers.
 */
public final class DeviceSettingChgModeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four item TextViews are independent fields; nothing here links them or tracks which one is
   * chosen.
   */
  @NonNull
  public final TextView itemCustom;

  @NonNull
  public final TextView itemSilent;

  @NonNull
  public final TextView itemStandard;

  @NonNull
  public final TextView itemTurbo;

  @NonNull
  public final View lineCustom;

  @NonNull
  public final LinearLayoutCompat llCustom;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToCustom;

  /**
   * Typed as DeviceSettingRangeValueLayout, so the view at view_range_value must be of that class
   * or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final DeviceSettingRangeValueLayout viewRangeValue;

  private DeviceSettingChgModeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemCustom, @NonNull TextView itemSilent, @NonNull TextView itemStandard,
      @NonNull TextView itemTurbo, @NonNull View lineCustom,
      @NonNull LinearLayoutCompat llCustom, @NonNull HeadTopView titleBar,
      @NonNull TextView tvTitle, @NonNull TextView tvToCustom,
      @NonNull DeviceSettingRangeValueLayout viewRangeValue) {
    this.rootView = rootView;
    this.itemCustom = itemCustom;
    this.itemSilent = itemSilent;
    this.itemStandard = itemStandard;
    this.itemTurbo = itemTurbo;
    this.lineCustom = lineCustom;
    this.llCustom = llCustom;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
    this.tvToCustom = tvToCustom;
    this.viewRangeValue = viewRangeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSettingChgModeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, which suits a caller that installs the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSettingChgModeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the inflated root rather than
    // parent.
    View root = inflater.inflate(R.layout.device_setting_chg_mode_activity, parent, false);
    // Requires a non-null parent when true; the root is added with the LayoutParams built during
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSettingChgModeActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order. If item_turbo is missing, the first three succeed, id holds
    // R.id.item_turbo when the break happens, and line_custom through view_range_value are never
    // searched.
    missingId: {
      id = R.id.item_custom;
      TextView itemCustom = ViewBindings.findChildViewById(rootView, id);
      if (itemCustom == null) {
        break missingId;
      }

      id = R.id.item_silent;
      TextView itemSilent = ViewBindings.findChildViewById(rootView, id);
      if (itemSilent == null) {
        break missingId;
      }

      id = R.id.item_standard;
      TextView itemStandard = ViewBindings.findChildViewById(rootView, id);
      if (itemStandard == null) {
        break missingId;
      }

      id = R.id.item_turbo;
      TextView itemTurbo = ViewBindings.findChildViewById(rootView, id);
      if (itemTurbo == null) {
        break missingId;
      }

      id = R.id.line_custom;
      View lineCustom = ViewBindings.findChildViewById(rootView, id);
      if (lineCustom == null) {
        break missingId;
      }

      id = R.id.ll_custom;
      LinearLayoutCompat llCustom = ViewBindings.findChildViewById(rootView, id);
      if (llCustom == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_custom;
      TextView tvToCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvToCustom == null) {
        break missingId;
      }

      id = R.id.view_range_value;
      DeviceSettingRangeValueLayout viewRangeValue = ViewBindings.findChildViewById(rootView, id);
      if (viewRangeValue == null) {
        break missingId;
      }

      // Only reached with all ten views found; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new DeviceSettingChgModeActivityBinding((ConstraintLayout) rootView, itemCustom,
          itemSilent, itemStandard, itemTurbo, lineCustom, llCustom, titleBar, tvTitle, tvToCustom,
          viewRangeValue);
    }
    // Converts the id stored at the break into its full resource name so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
