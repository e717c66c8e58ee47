/*
 * Binds the device_smart_plug_range_setting_activity layout to four typed view references under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind, which looks up each child
 * in turn. bind calls the private constructor only when all four exist; otherwise it throws,
 * naming the first missing id.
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

public final class DeviceSmartPlugRangeSettingActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * None of these fields is read or changed here after construction. Any listeners or values on
   * the views are set by the code that holds the binding.
   */
  @NonNull
  public final TextViewSwitch switchView;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final DeviceSettingRangeValueLayout viewRangeValue;

  private DeviceSmartPlugRangeSettingActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewSwitch switchView, @NonNull HeadTopView titleBar, @NonNull TextView tvTitle,
      @NonNull DeviceSettingRangeValueLayout viewRangeValue) {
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
  public static DeviceSmartPlugRangeSettingActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSmartPlugRangeSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and a non-null parent only supplies layout params.
    // The addView below attaches when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.device_smart_plug_range_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSmartPlugRangeSettingActivityBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Lookups run switch_view, title_bar, tv_title, view_range_value. If both tv_title and
      // view_range_value were absent, the message would name tv_title because it is checked first.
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new DeviceSmartPlugRangeSettingActivityBinding((ConstraintLayout) rootView, switchView,
          titleBar, tvTitle, viewRangeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
