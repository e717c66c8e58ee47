/*
 * Resolves the views of the device_solar_charge_info_activity layout: a DeviceInfoView, a
 * LinearLayout under ll_tab, a TabLayout, a HeadTopView title bar, an included title block and a
 * ViewPager2, all held beside the root ConstraintLayout. The inflate methods and direct callers
 * all reach bind, which checks the ids one after another and throws on the first one not found.
 * The included block is stored not as a view but as its own DeviceLayoutBlockTitleBinding, so its
 * inner views are reached through that nested object.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.device.view.DeviceInfoView;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class DeviceSolarChargeInfoActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DeviceInfoView deviceInfoView;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final HeadTopView titleBar;

  /**
   * Nested binding made by passing the view found under title_solar_charge to
   * DeviceLayoutBlockTitleBinding.bind.
   */
  @NonNull
  public final DeviceLayoutBlockTitleBinding titleSolarCharge;

  @NonNull
  public final ViewPager2 viewPage;

  private DeviceSolarChargeInfoActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull DeviceInfoView deviceInfoView, @NonNull LinearLayout llTab,
      @NonNull TabLayout tabLayout, @NonNull HeadTopView titleBar,
      @NonNull DeviceLayoutBlockTitleBinding titleSolarCharge, @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.deviceInfoView = deviceInfoView;
    this.llTab = llTab;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.titleSolarCharge = titleSolarCharge;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSolarChargeInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSolarChargeInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params that match it, while attaching stays manual so
    // the returned view is the root itself.
    View root = inflater.inflate(R.layout.device_solar_charge_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSolarChargeInfoActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.device_info_view;
      DeviceInfoView deviceInfoView = rootView.findViewById(id);
      if (deviceInfoView == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_solar_charge;
      // Found as a plain View and checked for null here before it is handed to the nested bind.
      View titleSolarCharge = rootView.findViewById(id);
      if (titleSolarCharge == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind leaves this method from here, skipping the
      // viewPage check and the message below.
      DeviceLayoutBlockTitleBinding binding_titleSolarCharge = DeviceLayoutBlockTitleBinding.bind(titleSolarCharge);

      id = R.id.viewPage;
      ViewPager2 viewPage = rootView.findViewById(id);
      if (viewPage == null) {
        break missingId;
      }

      return new DeviceSolarChargeInfoActivityBinding((ConstraintLayout) rootView, deviceInfoView,
          llTab, tabLayout, titleBar, binding_titleSolarCharge, viewPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
