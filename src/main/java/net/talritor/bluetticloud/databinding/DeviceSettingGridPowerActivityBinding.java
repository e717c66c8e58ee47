/*
 * Binds the device_setting_grid_power_activity layout: a ConstraintLayout root plus four views
 * looked up by id, namely a RecyclerView, a TextViewSwitch, a HeadTopView and a TextView. inflate
 * creates the view tree and hands it to bind, which either builds the binding or throws
 * NullPointerException naming the first absent id.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.TextViewSwitch;

public final class DeviceSettingGridPowerActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPowerPhase;

  @NonNull
  public final TextViewSwitch switchView;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind with all four views present.
   */
  private DeviceSettingGridPowerActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPowerPhase, @NonNull TextViewSwitch switchView,
      @NonNull HeadTopView titleBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvPowerPhase = rvPowerPhase;
    this.switchView = switchView;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSettingGridPowerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSettingGridPowerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root and not parent; parent only
    // supplies layout params, and the addView below does any attaching. A true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.device_setting_grid_power_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSettingGridPowerActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order rv_power_phase, switch_view, title_bar, tv_title. If both
    // switch_view and tv_title are absent, the message names switch_view.
    missingId: {
      id = R.id.rv_power_phase;
      RecyclerView rvPowerPhase = ViewBindings.findChildViewById(rootView, id);
      if (rvPowerPhase == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast only here, once all four lookups succeeded; a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new DeviceSettingGridPowerActivityBinding((ConstraintLayout) rootView, rvPowerPhase,
          switchView, titleBar, tvTitle);
    }
    // Turns the numeric id held at the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
