/*
 * Wraps the device_phase_info_activity layout, exposing five child views as typed final fields
 * under a ConstraintLayout root. inflate creates the view tree and may attach it to a parent; bind
 * then finds each child by id and builds the binding only when all five are present. A missing
 * child makes bind throw, naming the first absent id in lookup order.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.device.view.DeviceInfoView;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class DevicePhaseInfoActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DeviceInfoView deviceInfoView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Private so every instance passes through bind's null checks first.
   */
  private DevicePhaseInfoActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull DeviceInfoView deviceInfoView, @NonNull TabLayout tabLayout,
      @NonNull HeadTopView titleBar, @NonNull TextView tvTitle, @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.deviceInfoView = deviceInfoView;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicePhaseInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicePhaseInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and lets the parent supply layout parameters; the explicit
    // addView below handles attaching, and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.device_phase_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks device_info_view, tabLayout, title_bar, tv_title and viewPage in that order. If
   * tabLayout and viewPage are both missing, only tabLayout is named, because the first failure
   * leaves the block at once.
   */
  @NonNull
  public static DevicePhaseInfoActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.device_info_view;
      DeviceInfoView deviceInfoView = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoView == null) {
        break missingId;
      }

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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so inflating a layout with a different top view type
      // fails here with ClassCastException.
      return new DevicePhaseInfoActivityBinding((ConstraintLayout) rootView, deviceInfoView,
          tabLayout, titleBar, tvTitle, viewPage);
    }
    // id holds the failed lookup, and its resource name goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
