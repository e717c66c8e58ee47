/*
 * Binds the device_panel_porn_power_details_activity screen, whose root is a LinearLayout rather
 * than a ConstraintLayout. Under it sit a title bar, a TabLayout, a ViewPager2 and three text
 * views. inflate funnels into bind, which resolves the six children and returns a binding only
 * when every one is found, so code using the fields can skip null checks. The tab layout and pager
 * are both exposed, but nothing here connects them; whoever uses the binding has to do that.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class DevicePanelPornPowerDetailsActivityBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns a LinearLayout and bind casts to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvTotalPower;

  @NonNull
  public final TextView tvTotalPowerLabel;

  @NonNull
  public final TextView tvTotalPowerTips;

  @NonNull
  public final ViewPager2 viewPage2;

  /**
   * Only reached from bind, after all six lookups have succeeded.
   */
  private DevicePanelPornPowerDetailsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull HeadTopView titleBar, @NonNull TextView tvTotalPower,
      @NonNull TextView tvTotalPowerLabel, @NonNull TextView tvTotalPowerTips,
      @NonNull ViewPager2 viewPage2) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvTotalPower = tvTotalPower;
    this.tvTotalPowerLabel = tvTotalPowerLabel;
    this.tvTotalPowerTips = tvTotalPowerTips;
    this.viewPage2 = viewPage2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicePanelPornPowerDetailsActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicePanelPornPowerDetailsActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; with attachToParent true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.device_panel_porn_power_details_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicePanelPornPowerDetailsActivityBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one leaves its id in "id".
    int id;
    missingId: {
      // Ids here are camelCase (tabLayout, tvTotalPower, viewPage2) except title_bar, so the R.id
      // names must match the layout's ids exactly as written.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvTotalPower;
      TextView tvTotalPower = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPower == null) {
        break missingId;
      }

      id = R.id.tvTotalPowerLabel;
      TextView tvTotalPowerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPowerLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalPowerTips;
      TextView tvTotalPowerTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPowerTips == null) {
        break missingId;
      }

      id = R.id.viewPage2;
      ViewPager2 viewPage2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPage2 == null) {
        break missingId;
      }

      // If rootView is of another type, such as a ConstraintLayout, this cast throws
      // ClassCastException even though every child was found.
      return new DevicePanelPornPowerDetailsActivityBinding((LinearLayout) rootView, tabLayout,
          titleBar, tvTotalPower, tvTotalPowerLabel, tvTotalPowerTips, viewPage2);
    }
    // Example: a layout lacking tvTotalPowerTips and viewPage2 leaves id at R.id.tvTotalPowerTips,
    // and that name is the one in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
