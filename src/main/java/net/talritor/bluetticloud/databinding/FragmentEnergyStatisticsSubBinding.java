/*
 * Inflates the fragment_energy_statistics_sub resource and keeps typed references to its views for
 * callers. Both inflate overloads end in bind. bind looks up each required child by id in a fixed
 * order and hands them to the private constructor, which only stores them. The root is kept only
 * as rootView and is cast to LinearLayoutCompat when the binding is built. A missing child stops
 * bind at the first gap with a NullPointerException naming that id.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAChartCreator.AAChartView;
import net.talritor.bluetticloud.ui.connect.view.DeviceSettingRangeValueLayout2;

public final class FragmentEnergyStatisticsSubBinding implements ViewBinding {
  /**
   * The inflated root, reachable only through getRoot, which returns it as a LinearLayoutCompat.
   * No public field refers to it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AAChartView aachartView;

  @NonNull
  public final ConstraintLayout clPower;

  @NonNull
  public final Group groupDate;

  @NonNull
  public final AppCompatImageView ivDateLeft;

  @NonNull
  public final AppCompatImageView ivDateLeft1;

  @NonNull
  public final AppCompatImageView ivDateRight;

  @NonNull
  public final AppCompatImageView ivDateRight1;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final AppCompatImageView ivZoom;

  @NonNull
  public final LinearLayoutCompat llHorizontalDate;

  @NonNull
  public final RecyclerView rvEnergyType;

  @NonNull
  public final NestedScrollView scrollViewEnergy;

  /**
   * A custom view class from this app. An element of another class under this id fails with a
   * ClassCastException at assignment, not with the missing-view error.
   */
  @NonNull
  public final DeviceSettingRangeValueLayout2 srvLayout;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDate1;

  @NonNull
  public final AppCompatTextView tvUnitChart1;

  @NonNull
  public final View viewPlaceholder;

  /**
   * Private, so bind is the only source of instances, and it checks each argument for null before
   * calling.
   */
  private FragmentEnergyStatisticsSubBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AAChartView aachartView, @NonNull ConstraintLayout clPower, @NonNull Group groupDate,
      @NonNull AppCompatImageView ivDateLeft, @NonNull AppCompatImageView ivDateLeft1,
      @NonNull AppCompatImageView ivDateRight, @NonNull AppCompatImageView ivDateRight1,
      @NonNull AppCompatImageView ivDownload, @NonNull AppCompatImageView ivZoom,
      @NonNull LinearLayoutCompat llHorizontalDate, @NonNull RecyclerView rvEnergyType,
      @NonNull NestedScrollView scrollViewEnergy,
      @NonNull DeviceSettingRangeValueLayout2 srvLayout, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvDate1, @NonNull AppCompatTextView tvUnitChart1,
      @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.aachartView = aachartView;
    this.clPower = clPower;
    this.groupDate = groupDate;
    this.ivDateLeft = ivDateLeft;
    this.ivDateLeft1 = ivDateLeft1;
    this.ivDateRight = ivDateRight;
    this.ivDateRight1 = ivDateRight1;
    this.ivDownload = ivDownload;
    this.ivZoom = ivZoom;
    this.llHorizontalDate = llHorizontalDate;
    this.rvEnergyType = rvEnergyType;
    this.scrollViewEnergy = scrollViewEnergy;
    this.srvLayout = srvLayout;
    this.tvDate = tvDate;
    this.tvDate1 = tvDate1;
    this.tvUnitChart1 = tvUnitChart1;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent container, the same as calling inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentEnergyStatisticsSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnergyStatisticsSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the returned view is the layout root, not parent. parent,
    // if given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_energy_statistics_sub, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Re-runs every lookup on each call. rootView must be the root of this layout, because children
   * are searched for beneath it.
   */
  @NonNull
  public static FragmentEnergyStatisticsSubBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Each failed lookup breaks out of this block with id left at the failing id. Success returns
    // from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.aachart_view;
      // Returns null when no descendant of rootView has this id. The generic result is cast to the
      // variable's type on assignment.
      AAChartView aachartView = ViewBindings.findChildViewById(rootView, id);
      if (aachartView == null) {
        break missingId;
      }

      id = R.id.cl_power;
      ConstraintLayout clPower = ViewBindings.findChildViewById(rootView, id);
      if (clPower == null) {
        break missingId;
      }

      id = R.id.group_date;
      Group groupDate = ViewBindings.findChildViewById(rootView, id);
      if (groupDate == null) {
        break missingId;
      }

      id = R.id.iv_date_left;
      AppCompatImageView ivDateLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivDateLeft == null) {
        break missingId;
      }

      id = R.id.iv_date_left1;
      AppCompatImageView ivDateLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDateLeft1 == null) {
        break missingId;
      }

      id = R.id.iv_date_right;
      AppCompatImageView ivDateRight = ViewBindings.findChildViewById(rootView, id);
      if (ivDateRight == null) {
        break missingId;
      }

      id = R.id.iv_date_right1;
      AppCompatImageView ivDateRight1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDateRight1 == null) {
        break missingId;
      }

      id = R.id.iv_download;
      AppCompatImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_zoom;
      AppCompatImageView ivZoom = ViewBindings.findChildViewById(rootView, id);
      if (ivZoom == null) {
        break missingId;
      }

      id = R.id.ll_horizontal_date;
      LinearLayoutCompat llHorizontalDate = ViewBindings.findChildViewById(rootView, id);
      if (llHorizontalDate == null) {
        break missingId;
      }

      id = R.id.rv_energy_type;
      RecyclerView rvEnergyType = ViewBindings.findChildViewById(rootView, id);
      if (rvEnergyType == null) {
        break missingId;
      }

      id = R.id.scrollView_energy;
      NestedScrollView scrollViewEnergy = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewEnergy == null) {
        break missingId;
      }

      id = R.id.srv_layout;
      DeviceSettingRangeValueLayout2 srvLayout = ViewBindings.findChildViewById(rootView, id);
      if (srvLayout == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date1;
      AppCompatTextView tvDate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate1 == null) {
        break missingId;
      }

      id = R.id.tv_unit_chart_1;
      AppCompatTextView tvUnitChart1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitChart1 == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // The root is cast here only after all lookups pass. A root that is not a LinearLayoutCompat
      // therefore fails with a ClassCastException at this point.
      return new FragmentEnergyStatisticsSubBinding((LinearLayoutCompat) rootView, aachartView,
          clPower, groupDate, ivDateLeft, ivDateLeft1, ivDateRight, ivDateRight1, ivDownload,
          ivZoom, llHorizontalDate, rvEnergyType, scrollViewEnergy, srvLayout, tvDate, tvDate1,
          tvUnitChart1, viewPlaceholder);
    }
    // Example: without view_placeholder, id still holds R.id.view_placeholder, and the message
    // ends with a package:type/entry name ending in id/view_placeholder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
