/*
 * Wraps the advanced panel-settings layout in a ViewBinding. inflate builds the view tree from
 * R.layout.device_panel_settings_adv_activity and passes it to bind. bind finds the three required
 * child views, or throws, and then stores them with the root. After construction nothing changes,
 * because every field is final.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;

public final class DevicePanelSettingsAdvActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnFactoryReset;

  @NonNull
  public final KeyValueVerticalView kvvSysSwitchRecovery;

  @NonNull
  public final HeadTopView toolBar;

  /**
   * The constructor is private, so instances come only from bind, which passes it three non-null
   * views that it has already checked.
   */
  private DevicePanelSettingsAdvActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnFactoryReset, @NonNull KeyValueVerticalView kvvSysSwitchRecovery,
      @NonNull HeadTopView toolBar) {
    this.rootView = rootView;
    this.btnFactoryReset = btnFactoryReset;
    this.kvvSysSwitchRecovery = kvvSysSwitchRecovery;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicePanelSettingsAdvActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, so the root's
    // XML layout attributes are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicePanelSettingsAdvActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false so that it can use the parent's layout params without
    // attaching; attaching is done separately below. A null parent combined with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.device_panel_settings_adv_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicePanelSettingsAdvActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_factory_reset;
      // findChildViewById searches below rootView, not rootView itself, so the root's own id never
      // satisfies a lookup.
      AppCompatTextView btnFactoryReset = ViewBindings.findChildViewById(rootView, id);
      if (btnFactoryReset == null) {
        break missingId;
      }

      id = R.id.kvv_sys_switch_recovery;
      KeyValueVerticalView kvvSysSwitchRecovery = ViewBindings.findChildViewById(rootView, id);
      if (kvvSysSwitchRecovery == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      HeadTopView toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new DevicePanelSettingsAdvActivityBinding((ConstraintLayout) rootView, btnFactoryReset,
          kvvSysSwitchRecovery, toolBar);
    }
    // This is reached only after a lookup returns null, and id still holds that first missing id.
    // The message names only that view, even if later views are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
