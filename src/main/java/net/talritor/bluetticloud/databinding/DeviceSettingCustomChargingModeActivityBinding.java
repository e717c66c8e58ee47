/*
 * Binds the four required children of device_setting_custom_charging_mode_activity to final fields
 * under a ConstraintLayout root: a TextViewSwitch, a HeadTopView title bar, a title TextView and a
 * DeviceSettingRangeValueLayout. Both inflate overloads end in bind, which resolves the ids in
 * order and throws a NullPointerException naming the first one that is absent.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.connect.view.DeviceSettingRangeValueLayout;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.TextViewSwitch;

/**
 * Built only by bind through the private constructor, so an instance always holds all four views.
 */
public final class DeviceSettingCustomChargingModeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextViewSwitch, so the view with id switch_view must be of that class for bind to
   * succeed.
   */
  @NonNull
  public final TextViewSwitch switchView;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final DeviceSettingRangeValueLayout viewRangeValue;

  private DeviceSettingCustomChargingModeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewSwitch switchView, @NonNull HeadTopView titleBar,
      @NonNull TextView tvTitle, @NonNull DeviceSettingRangeValueLayout viewRangeValue) {
    this.rootView = rootView;
    this.switchView = switchView;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
    this.viewRangeValue = viewRangeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSettingCustomChargingModeActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so no container affects the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSettingCustomChargingModeActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the value passed to bind is always the layout's own root.
    View root = inflater.inflate(R.layout.device_setting_custom_charging_mode_activity, parent, false);
    // addView on a null parent throws, so a parent is needed whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSettingCustomChargingModeActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With four lookups, a missing tv_title stops at the third step: id equals R.id.tv_title, and
    // view_range_value is not searched.
    missingId: {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_range_value;
      DeviceSettingRangeValueLayout viewRangeValue = ViewBindings.findChildViewById(rootView, id);
      if (viewRangeValue == null) {
        break missingId;
      }

      // The cast requires the root element to be a ConstraintLayout.
      return new DeviceSettingCustomChargingModeActivityBinding((ConstraintLayout) rootView,
          switchView, titleBar, tvTitle, viewRangeValue);
    }
    // The resource name of the failing id makes the exception text name the missing view rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
