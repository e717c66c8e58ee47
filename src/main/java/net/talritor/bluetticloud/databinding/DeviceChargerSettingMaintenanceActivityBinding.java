/*
 * Binds device_charger_setting_maintenance_activity: a ConstraintLayout root holding two key-value
 * views, a mode container, a text switch and a header bar. Inflation goes through the
 * three-argument inflate and then bind. bind fetches the five children by id in declaration order
 * and throws a NullPointerException naming the first one absent. The root itself is only cast and
 * never looked up.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;
import net.talritor.bluetticloud.widget.TextViewSwitch;

public final class DeviceChargerSettingMaintenanceActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KeyValueVerticalView kvvFrequency;

  @NonNull
  public final KeyValueVerticalView kvvMode;

  /**
   * Looked up from the root like every other field; bind does not depend on how the layout nests
   * this container.
   */
  @NonNull
  public final LinearLayoutCompat llMode;

  @NonNull
  public final TextViewSwitch switchView;

  @NonNull
  public final HeadTopView titleBar;

  private DeviceChargerSettingMaintenanceActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull KeyValueVerticalView kvvFrequency, @NonNull KeyValueVerticalView kvvMode,
      @NonNull LinearLayoutCompat llMode, @NonNull TextViewSwitch switchView,
      @NonNull HeadTopView titleBar) {
    this.rootView = rootView;
    this.kvvFrequency = kvvFrequency;
    this.kvvMode = kvvMode;
    this.llMode = llMode;
    this.switchView = switchView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceChargerSettingMaintenanceActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to add the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceChargerSettingMaintenanceActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the view comes back unattached; addView below does the attaching,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.device_charger_setting_maintenance_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceChargerSettingMaintenanceActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id kept in id.
    int id;
    missingId: {
      // Ids are checked in the order kvv_frequency, kvv_mode, ll_mode, switch_view, title_bar; if
      // both ll_mode and title_bar are missing, only ll_mode is reported.
      id = R.id.kvv_frequency;
      KeyValueVerticalView kvvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (kvvFrequency == null) {
        break missingId;
      }

      id = R.id.kvv_mode;
      KeyValueVerticalView kvvMode = ViewBindings.findChildViewById(rootView, id);
      if (kvvMode == null) {
        break missingId;
      }

      id = R.id.ll_mode;
      LinearLayoutCompat llMode = ViewBindings.findChildViewById(rootView, id);
      if (llMode == null) {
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

      // The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after every child has been found.
      return new DeviceChargerSettingMaintenanceActivityBinding((ConstraintLayout) rootView,
          kvvFrequency, kvvMode, llMode, switchView, titleBar);
    }
    // getResourceName maps the int id kept from the failed step to its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
