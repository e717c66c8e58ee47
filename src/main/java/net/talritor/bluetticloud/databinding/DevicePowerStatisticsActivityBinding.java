/*
 * Binds the device_power_statistics_activity resource: a title bar, a NestedScrollView, an
 * AAChartView with its title text and background view, and a date row of a Group, a background, a
 * text and two arrow images. It also binds a zoom image and a RecyclerView. inflate builds the
 * tree and calls bind. bind looks up twelve children by id in order and throws
 * NullPointerException naming the first absent one. Only after all twelve are found is the root
 * cast to ConstraintLayout and the holder built.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAChartCreator.AAChartView;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class DevicePowerStatisticsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AAChartView aachartView;

  /**
   * bgAachart and bgDate are typed as plain View, so any view class with these ids in the layout
   * satisfies bind.
   */
  @NonNull
  public final View bgAachart;

  @NonNull
  public final View bgDate;

  /**
   * A ConstraintLayout Group is a helper that applies visibility and elevation to the views it
   * references. Here it is found by id like the others, and its referenced ids are not checked.
   */
  @NonNull
  public final Group groupDate;

  @NonNull
  public final AppCompatImageView ivDateLeft;

  @NonNull
  public final AppCompatImageView ivDateRight;

  @NonNull
  public final AppCompatImageView ivZoom;

  @NonNull
  public final RecyclerView rvPowerType;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final AppCompatTextView tvAachartTitle;

  @NonNull
  public final AppCompatTextView tvDate;

  private DevicePowerStatisticsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AAChartView aachartView, @NonNull View bgAachart, @NonNull View bgDate,
      @NonNull Group groupDate, @NonNull AppCompatImageView ivDateLeft,
      @NonNull AppCompatImageView ivDateRight, @NonNull AppCompatImageView ivZoom,
      @NonNull RecyclerView rvPowerType, @NonNull NestedScrollView scrollView,
      @NonNull HeadTopView titleBar, @NonNull AppCompatTextView tvAachartTitle,
      @NonNull AppCompatTextView tvDate) {
    this.rootView = rootView;
    this.aachartView = aachartView;
    this.bgAachart = bgAachart;
    this.bgDate = bgDate;
    this.groupDate = groupDate;
    this.ivDateLeft = ivDateLeft;
    this.ivDateRight = ivDateRight;
    this.ivZoom = ivZoom;
    this.rvPowerType = rvPowerType;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.tvAachartTitle = tvAachartTitle;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicePowerStatisticsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicePowerStatisticsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params. Attaching is done separately so that bind
    // always gets the inflated root.
    View root = inflater.inflate(R.layout.device_power_statistics_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicePowerStatisticsActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Example: if aachart_view is absent, the first lookup breaks with id still R.id.aachart_view,
    // and none of the other eleven views are searched.
    missingId: {
      id = R.id.aachart_view;
      // AAChartView goes through the same generic lookup. A view of an unrelated class under this
      // id throws ClassCastException at this assignment before the null check is reached.
      AAChartView aachartView = ViewBindings.findChildViewById(rootView, id);
      if (aachartView == null) {
        break missingId;
      }

      id = R.id.bg_aachart;
      View bgAachart = ViewBindings.findChildViewById(rootView, id);
      if (bgAachart == null) {
        break missingId;
      }

      id = R.id.bg_date;
      View bgDate = ViewBindings.findChildViewById(rootView, id);
      if (bgDate == null) {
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

      id = R.id.iv_date_right;
      AppCompatImageView ivDateRight = ViewBindings.findChildViewById(rootView, id);
      if (ivDateRight == null) {
        break missingId;
      }

      id = R.id.iv_zoom;
      AppCompatImageView ivZoom = ViewBindings.findChildViewById(rootView, id);
      if (ivZoom == null) {
        break missingId;
      }

      id = R.id.rv_power_type;
      RecyclerView rvPowerType = ViewBindings.findChildViewById(rootView, id);
      if (rvPowerType == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_aachart_title;
      AppCompatTextView tvAachartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAachartTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The root is cast last, so a missing child is reported before a wrong root type could fail.
      return new DevicePowerStatisticsActivityBinding((ConstraintLayout) rootView, aachartView,
          bgAachart, bgDate, groupDate, ivDateLeft, ivDateRight, ivZoom, rvPowerType, scrollView,
          titleBar, tvAachartTitle, tvDate);
    }
    // This point is reached only by a break. id then holds the first absent view's id, which
    // becomes its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
