/*
 * Binds the device_rv_settings_soc_activity layout: a ConstraintLayout root with a TextViewSwitch,
 * a HeadTopView, a title TextView and a DeviceSettingRangeValueLayout. Either inflate overload
 * creates the tree and calls bind, which finds the four children in a fixed order and wraps them
 * in final fields. A missing child causes a NullPointerException naming its id, so callers can use
 * every field without null checks.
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

public final class DeviceRvSettingsSocActivityBinding implements ViewBinding {
  /**
   * Root view, exposed by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewSwitch switchView;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final DeviceSettingRangeValueLayout viewRangeValue;

  /**
   * Only bind calls this constructor, so every field is set once, from a non-null lookup.
   */
  private DeviceRvSettingsSocActivityBinding(@NonNull ConstraintLayout rootView,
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
  public static DeviceRvSettingsSocActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a null parent and no attachment; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceRvSettingsSocActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's root; parent, when non-null, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.device_rv_settings_soc_activity, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent; a null parent with attachToParent true throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceRvSettingsSocActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // The order is switch_view, title_bar, tv_title, view_range_value. For example, a layout
    // lacking title_bar exits with id equal to R.id.title_bar, and the last two lookups are
    // skipped.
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

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new DeviceRvSettingsSocActivityBinding((ConstraintLayout) rootView, switchView,
          titleBar, tvTitle, viewRangeValue);
    }
    // Turns the int id from the failed lookup into its package:id/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
