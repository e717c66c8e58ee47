/*
 * Inflates device_soc_statistics_activity and binds ten children of its ConstraintLayout root,
 * including an AAChartView, a NestedScrollView, a HeadTopView, a constraint Group and several
 * image and text views. Both inflate overloads lead into bind, which finds each child by id in
 * order and throws a NullPointerException naming the first id it cannot find. The fields are final
 * and non-null once the private constructor runs.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAChartCreator.AAChartView;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class DeviceSocStatisticsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AAChartView aachartView;

  /**
   * bgAachart and bgDate are plain View references, so bind checks only that these ids exist, not
   * what kind of view sits under them.
   */
  @NonNull
  public final View bgAachart;

  @NonNull
  public final View bgDate;

  /**
   * A constraint Group sits in the view tree like the other children, so it is found and required
   * the same way, and bind fails if group_date is absent.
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
  public final NestedScrollView scrollView;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final AppCompatTextView tvDate;

  private DeviceSocStatisticsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AAChartView aachartView, @NonNull View bgAachart, @NonNull View bgDate,
      @NonNull Group groupDate, @NonNull AppCompatImageView ivDateLeft,
      @NonNull AppCompatImageView ivDateRight, @NonNull AppCompatImageView ivZoom,
      @NonNull NestedScrollView scrollView, @NonNull HeadTopView titleBar,
      @NonNull AppCompatTextView tvDate) {
    this.rootView = rootView;
    this.aachartView = aachartView;
    this.bgAachart = bgAachart;
    this.bgDate = bgDate;
    this.groupDate = groupDate;
    this.ivDateLeft = ivDateLeft;
    this.ivDateRight = ivDateRight;
    this.ivZoom = ivZoom;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, which produces a detached tree with no parent layout
   * parameters.
   */
  @NonNull
  public static DeviceSocStatisticsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSocStatisticsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree; the optional addView does, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.device_soc_statistics_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSocStatisticsActivityBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the view that could not be found.
    int id;
    // id is reassigned before each lookup so that a break carries the failing view. For typed
    // fields such as aachartView, a view of the wrong class under a correct id throws
    // ClassCastException at the assignment instead.
    missingId: {
      id = R.id.aachart_view;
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

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The root is cast only after all ten children are found, so a missing view is reported
      // before a wrong root type would be.
      return new DeviceSocStatisticsActivityBinding((ConstraintLayout) rootView, aachartView,
          bgAachart, bgDate, groupDate, ivDateLeft, ivDateRight, ivZoom, scrollView, titleBar,
          tvDate);
    }
    // A missing tv_date, the last lookup, still reaches this point after all nine earlier views
    // were found, and it gives a message ending in ":id/tv_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
