/*
 * Binds the device_settings_single_switch_activity layout to final fields: a TextViewSwitch, a
 * HeadTopView, and the layout_title child wrapped in a DeviceSettingTopLayoutBinding. Inflation
 * hands the root to bind. Because layout_title is checked first, its nested binding is built
 * before switch_view and title_bar are searched. A missing child ends bind with a
 * NullPointerException naming its id.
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
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.TextViewSwitch;

public final class DeviceSettingsSingleSwitchActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the included title layout as its own binding, so callers reach its views through this
   * object.
   */
  @NonNull
  public final DeviceSettingTopLayoutBinding layoutTitle;

  @NonNull
  public final TextViewSwitch switchView;

  @NonNull
  public final HeadTopView titleBar;

  /**
   * Called only by bind after all three lookups succeed and the nested binding is built.
   */
  private DeviceSettingsSingleSwitchActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull DeviceSettingTopLayoutBinding layoutTitle, @NonNull TextViewSwitch switchView,
      @NonNull HeadTopView titleBar) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.switchView = switchView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSettingsSingleSwitchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSettingsSingleSwitchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params on the root and
    // returns the root itself.
    View root = inflater.inflate(R.layout.device_settings_single_switch_activity, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSettingsSingleSwitchActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Only the presence of layout_title is checked above; the nested bind resolves its inner
      // views.
      DeviceSettingTopLayoutBinding binding_layoutTitle = DeviceSettingTopLayoutBinding.bind(layoutTitle);

      id = R.id.switch_view;
      // For example, if layout_title is present but switch_view is not, the break leaves id as
      // R.id.switch_view, and title_bar is never searched.
      TextViewSwitch switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DeviceSettingsSingleSwitchActivityBinding((ConstraintLayout) rootView,
          binding_layoutTitle, switchView, titleBar);
    }
    // The failed id becomes a package:id/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
