/*
 * Binds the device_at1_black_start_activity layout, whose root is a ConstraintLayout, to four
 * typed fields. inflate creates the tree and delegates to bind. bind finds kvv_mode, switch_view,
 * title_bar and view_range_soc in that order and throws, naming the first id it cannot find.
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
import net.talritor.bluetticloud.ui.connect.view.DeviceSettingRangeValueLayout;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;
import net.talritor.bluetticloud.widget.TextViewSwitch;

public final class DeviceAt1BlackStartActivityBinding implements ViewBinding {
  /**
   * bind casts the inflated root to ConstraintLayout, so any other top element in the layout makes
   * bind throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KeyValueVerticalView kvvMode;

  @NonNull
  public final TextViewSwitch switchView;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final DeviceSettingRangeValueLayout viewRangeSoc;

  /**
   * Private, so bind is the only path that creates an instance, and it passes only views already
   * checked for null.
   */
  private DeviceAt1BlackStartActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull KeyValueVerticalView kvvMode, @NonNull TextViewSwitch switchView,
      @NonNull HeadTopView titleBar, @NonNull DeviceSettingRangeValueLayout viewRangeSoc) {
    this.rootView = rootView;
    this.kvvMode = kvvMode;
    this.switchView = switchView;
    this.titleBar = titleBar;
    this.viewRangeSoc = viewRangeSoc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceAt1BlackStartActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceAt1BlackStartActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_at1_black_start_activity, parent, false);
    // attachToParent true needs a non-null parent. The root is added only after inflation, so
    // inflate still returns the root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceAt1BlackStartActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so on break it names exactly the view that failed.
    missingId: {
      id = R.id.kvv_mode;
      KeyValueVerticalView kvvMode = ViewBindings.findChildViewById(rootView, id);
      if (kvvMode == null) {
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

      id = R.id.view_range_soc;
      DeviceSettingRangeValueLayout viewRangeSoc = ViewBindings.findChildViewById(rootView, id);
      if (viewRangeSoc == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed.
      return new DeviceAt1BlackStartActivityBinding((ConstraintLayout) rootView, kvvMode,
          switchView, titleBar, viewRangeSoc);
    }
    // getResourceName turns the int id into its full name; for example, a missing title_bar yields
    // a message ending in id/title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
