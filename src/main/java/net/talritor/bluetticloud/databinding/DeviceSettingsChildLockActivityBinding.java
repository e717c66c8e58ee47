/*
 * Gives typed access to the views of the device_settings_child_lock_activity layout, whose root is
 * a ConstraintLayout. Both inflate overloads create the tree and pass its root to bind. bind
 * checks seven required children in alphabetical order of id and throws on the first one absent.
 * layout_title is an included layout, so it is wrapped in its own DeviceSettingTopLayoutBinding
 * rather than kept as a plain view.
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
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;
import net.talritor.bluetticloud.widget.TextViewSwitch;

public final class DeviceSettingsChildLockActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KeyValueVerticalView kvvLevel1;

  @NonNull
  public final KeyValueVerticalView kvvLevel2;

  @NonNull
  public final KeyValueVerticalView kvvSimStatus;

  /**
   * Holds a nested binding, so views inside the included layout are reached through this object,
   * not through fields of this class.
   */
  @NonNull
  public final DeviceSettingTopLayoutBinding layoutTitle;

  @NonNull
  public final TextViewSwitch switchView;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvTitleLevel;

  private DeviceSettingsChildLockActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull KeyValueVerticalView kvvLevel1, @NonNull KeyValueVerticalView kvvLevel2,
      @NonNull KeyValueVerticalView kvvSimStatus, @NonNull DeviceSettingTopLayoutBinding layoutTitle,
      @NonNull TextViewSwitch switchView, @NonNull HeadTopView titleBar,
      @NonNull TextView tvTitleLevel) {
    this.rootView = rootView;
    this.kvvLevel1 = kvvLevel1;
    this.kvvLevel2 = kvvLevel2;
    this.kvvSimStatus = kvvSimStatus;
    this.layoutTitle = layoutTitle;
    this.switchView = switchView;
    this.titleBar = titleBar;
    this.tvTitleLevel = tvTitleLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSettingsChildLockActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSettingsChildLockActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching is done by addView below, so bind
    // receives the layout's root rather than parent.
    View root = inflater.inflate(R.layout.device_settings_child_lock_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSettingsChildLockActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.kvv_level1;
      KeyValueVerticalView kvvLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (kvvLevel1 == null) {
        break missingId;
      }

      id = R.id.kvv_level2;
      KeyValueVerticalView kvvLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (kvvLevel2 == null) {
        break missingId;
      }

      id = R.id.kvv_sim_status;
      KeyValueVerticalView kvvSimStatus = ViewBindings.findChildViewById(rootView, id);
      if (kvvSimStatus == null) {
        break missingId;
      }

      // The included layout is first found as a plain View, so if layout_title is missing, this
      // block reports it under its own id.
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested bind runs before switch_view and the later views are checked, so it is called
      // even if one of those later lookups then fails.
      DeviceSettingTopLayoutBinding binding_layoutTitle = DeviceSettingTopLayoutBinding.bind(layoutTitle);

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

      id = R.id.tv_title_level;
      TextView tvTitleLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLevel == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other root type throws ClassCastException
      // here, after all the lookups have succeeded.
      return new DeviceSettingsChildLockActivityBinding((ConstraintLayout) rootView, kvvLevel1,
          kvvLevel2, kvvSimStatus, binding_layoutTitle, switchView, titleBar, tvTitleLevel);
    }
    // For example, if kvv_level1 and kvv_level2 are found but kvv_sim_status is not, id holds
    // R.id.kvv_sim_status here and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
