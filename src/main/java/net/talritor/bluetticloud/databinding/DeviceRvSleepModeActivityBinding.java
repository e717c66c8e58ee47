/*
 * Binds the sleep-mode settings layout: a SettingItemView row, a title block exposed through its
 * own nested binding, and a HeadTopView title bar. inflate produces the view tree and delegates to
 * bind, which resolves the three ids in order and throws on the first one absent. The nested title
 * binding is built from the found view before the title bar is looked up, so callers reach that
 * block's children through layoutTitle rather than through fields of this class.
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
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class DeviceRvSleepModeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SettingItemView itemNever;

  @NonNull
  public final DeviceSettingTopLayoutBinding layoutTitle;

  @NonNull
  public final HeadTopView titleBar;

  private DeviceRvSleepModeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingItemView itemNever, @NonNull DeviceSettingTopLayoutBinding layoutTitle,
      @NonNull HeadTopView titleBar) {
    this.rootView = rootView;
    this.itemNever = itemNever;
    this.layoutTitle = layoutTitle;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceRvSleepModeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceRvSleepModeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it when asked, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.device_rv_sleep_mode_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceRvSleepModeActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_never;
      SettingItemView itemNever = ViewBindings.findChildViewById(rootView, id);
      if (itemNever == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Held as a plain View because only its presence is checked here; the typed wrapper comes
      // from DeviceSettingTopLayoutBinding.bind on the next step.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      DeviceSettingTopLayoutBinding binding_layoutTitle = DeviceSettingTopLayoutBinding.bind(layoutTitle);

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new DeviceRvSleepModeActivityBinding((ConstraintLayout) rootView, itemNever,
          binding_layoutTitle, titleBar);
    }
    // Reached only through a break, so id holds the last id assigned, which is the one not found;
    // getResourceName turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
