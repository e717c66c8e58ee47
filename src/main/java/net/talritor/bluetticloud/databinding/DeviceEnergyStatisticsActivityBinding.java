/*
 * Binds R.layout.device_energy_statistics_activity, a ConstraintLayout tree with an AAChartView,
 * plain background Views, two Group helpers, AppCompat image and text views, a RecyclerView, a
 * ScrollView, a HeadTopView, plain TextViews and four SettingItemView fields. inflate hands the
 * inflated root to bind, which resolves all 21 child IDs in a fixed order. It throws a
 * NullPointerException naming the first ID it cannot find. Only a fully resolved tree yields an
 * instance, so every public field of a returned binding is non-null. The four SettingItemView
 * fields are checked last, so a layout that has every other view but lacks them fails on power_pv.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAChartCreator.AAChartView;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class DeviceEnergyStatisticsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AAChartView aachartView;

  @NonNull
  public final View bgAachart;

  @NonNull
  public final View bgDate;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to every view it
   * references, so those views are shown or hidden together through this field.
   */
  @NonNull
  public final Group groupDate;

  @NonNull
  public final Group groupZoom;

  @NonNull
  public final AppCompatImageView ivDateLeft;

  @NonNull
  public final AppCompatImageView ivDateRight;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final AppCompatImageView ivZoom;

  @NonNull
  public final RecyclerView rvEnergyType;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvNow;

  @NonNull
  public final TextView tvYear;

  /**
   * The legacy screen's energy totals (ui/connect DeviceEnergyStatisticsActivity).
   */
  @NonNull
  public final SettingItemView powerPv;

  @NonNull
  public final SettingItemView powerPurchased;

  @NonNull
  public final SettingItemView powerFeedback;

  @NonNull
  public final SettingItemView powerLoad;

  /**
   * Receives the 21 children in the same order bind resolves them. Adding a view means extending
   * this parameter list, the field block and the bind sequence together.
   */
  private DeviceEnergyStatisticsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AAChartView aachartView, @NonNull View bgAachart, @NonNull View bgDate,
      @NonNull Group groupDate, @NonNull Group groupZoom, @NonNull AppCompatImageView ivDateLeft,
      @NonNull AppCompatImageView ivDateRight, @NonNull AppCompatImageView ivDownload,
      @NonNull AppCompatImageView ivZoom, @NonNull RecyclerView rvEnergyType,
      @NonNull ScrollView scrollView, @NonNull HeadTopView titleBar,
      @NonNull AppCompatTextView tvDate, @NonNull TextView tvDay, @NonNull TextView tvMonth,
      @NonNull TextView tvNow, @NonNull TextView tvYear, @NonNull SettingItemView powerPv,
      @NonNull SettingItemView powerPurchased, @NonNull SettingItemView powerFeedback,
      @NonNull SettingItemView powerLoad) {
    this.rootView = rootView;
    this.aachartView = aachartView;
    this.bgAachart = bgAachart;
    this.bgDate = bgDate;
    this.groupDate = groupDate;
    this.groupZoom = groupZoom;
    this.ivDateLeft = ivDateLeft;
    this.ivDateRight = ivDateRight;
    this.ivDownload = ivDownload;
    this.ivZoom = ivZoom;
    this.rvEnergyType = rvEnergyType;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvNow = tvNow;
    this.tvYear = tvYear;
    this.powerPv = powerPv;
    this.powerPurchased = powerPurchased;
    this.powerFeedback = powerFeedback;
    this.powerLoad = powerLoad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceEnergyStatisticsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceEnergyStatisticsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is what bind receives and
    // casts.
    View root = inflater.inflate(R.layout.device_energy_statistics_activity, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceEnergyStatisticsActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    // IDs are searched from aachart_view through power_load. With several missing, only the
    // earliest in that order is named in the exception.
    missingId: {
      id = R.id.aachart_view;
      // The result of findChildViewById is cast to the declared type on assignment. A view with
      // this ID but a different class therefore fails with ClassCastException rather than the
      // missing-ID message.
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

      id = R.id.group_zoom;
      Group groupZoom = ViewBindings.findChildViewById(rootView, id);
      if (groupZoom == null) {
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

      id = R.id.rv_energy_type;
      RecyclerView rvEnergyType = ViewBindings.findChildViewById(rootView, id);
      if (rvEnergyType == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_now;
      TextView tvNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNow == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // powerPv and the three SettingItemView fields after it are required like every other child.
      // A layout without them throws here rather than leaving these fields null.
      id = R.id.power_pv;
      SettingItemView powerPv = ViewBindings.findChildViewById(rootView, id);
      if (powerPv == null) {
        break missingId;
      }

      id = R.id.power_purchased;
      SettingItemView powerPurchased = ViewBindings.findChildViewById(rootView, id);
      if (powerPurchased == null) {
        break missingId;
      }

      id = R.id.power_feedback;
      SettingItemView powerFeedback = ViewBindings.findChildViewById(rootView, id);
      if (powerFeedback == null) {
        break missingId;
      }

      id = R.id.power_load;
      SettingItemView powerLoad = ViewBindings.findChildViewById(rootView, id);
      if (powerLoad == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException after all lookups succeeded.
      return new DeviceEnergyStatisticsActivityBinding((ConstraintLayout) rootView, aachartView,
          bgAachart, bgDate, groupDate, groupZoom, ivDateLeft, ivDateRight, ivDownload, ivZoom,
          rvEnergyType, scrollView, titleBar, tvDate, tvDay, tvMonth, tvNow, tvYear, powerPv,
          powerPurchased, powerFeedback, powerLoad);
    }
    // Reached only through a break, so id holds the first missing ID; getResourceName renders it
    // as a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
