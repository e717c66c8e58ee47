/*
 * Holds final, typed references to thirty-five child views of the
 * device_statistics_savings_activity layout, whose root is a ConstraintLayout. Callers either
 * inflate, which creates the tree and may add it to a parent, or call bind on an existing tree;
 * both paths end in bind. bind looks up each child by id in a fixed order and reaches the private
 * constructor only when every lookup succeeds. The first missing id aborts the lookups and is
 * reported by resource name in a NullPointerException, so a constructed binding never holds a null
 * view.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAChartCreator.AAChartView;
import net.talritor.bluetticloud.ui.connect.view.DeviceSettingRangeValueLayout2;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;

public final class DeviceStatisticsSavingsActivityBinding implements ViewBinding {
  /**
   * Private, unlike the child fields; exposed only through getRoot and always the same object bind
   * received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AAChartView aachartView;

  /**
   * Typed as plain View, so the lookup accepts any view class the layout uses under this id;
   * bgDate is handled the same way.
   */
  @NonNull
  public final View bgAachart;

  @NonNull
  public final View bgDate;

  /**
   * ConstraintLayout Group helper: setting its visibility applies that visibility to every view it
   * references; the other three Group fields below behave the same way.
   */
  @NonNull
  public final Group groupDate;

  @NonNull
  public final Group groupElectricityPriceFixed;

  @NonNull
  public final Group groupElectricityPriceValley;

  @NonNull
  public final Group groupTabBar;

  @NonNull
  public final AppCompatImageView ivDateLeft;

  @NonNull
  public final AppCompatImageView ivDateRight;

  @NonNull
  public final AppCompatImageView ivZoom;

  @NonNull
  public final KeyValueVerticalView kvvCostCurrent;

  @NonNull
  public final KeyValueVerticalView kvvCostHistory;

  @NonNull
  public final KeyValueVerticalView kvvElectricPriceBuy;

  @NonNull
  public final KeyValueVerticalView kvvElectricPriceSell;

  @NonNull
  public final KeyValueVerticalView kvvElectricPriceType;

  @NonNull
  public final KeyValueVerticalView kvvPeakBuy;

  @NonNull
  public final KeyValueVerticalView kvvPeakSell;

  @NonNull
  public final KeyValueVerticalView kvvSavingsAmount;

  @NonNull
  public final KeyValueVerticalView kvvValleyBuy;

  @NonNull
  public final KeyValueVerticalView kvvValleySell;

  /**
   * Declared as ConstraintLayout while the other ll containers are LinearLayoutCompat; bind casts
   * each found view to its declared class, so the layout must use these exact classes or
   * subclasses.
   */
  @NonNull
  public final ConstraintLayout llElectricityPriceFixed;

  @NonNull
  public final LinearLayoutCompat llElectricityPricePeak;

  @NonNull
  public final LinearLayoutCompat llElectricityPriceValley;

  @NonNull
  public final LinearLayoutCompat llStatisticsTotal;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final DeviceSettingRangeValueLayout2 srvLayout;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final AppCompatTextView tvDate;

  /**
   * tvDay, tvMonth, tvYear and tvNow are plain TextView while tvDate and tvUnit are
   * AppCompatTextView; each lookup casts to its own field's type.
   */
  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvNow;

  @NonNull
  public final TextView tvPeakTime;

  @NonNull
  public final AppCompatTextView tvUnit;

  @NonNull
  public final TextView tvValleyTime;

  @NonNull
  public final TextView tvYear;

  private DeviceStatisticsSavingsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AAChartView aachartView, @NonNull View bgAachart, @NonNull View bgDate,
      @NonNull Group groupDate, @NonNull Group groupElectricityPriceFixed,
      @NonNull Group groupElectricityPriceValley, @NonNull Group groupTabBar,
      @NonNull AppCompatImageView ivDateLeft, @NonNull AppCompatImageView ivDateRight,
      @NonNull AppCompatImageView ivZoom, @NonNull KeyValueVerticalView kvvCostCurrent,
      @NonNull KeyValueVerticalView kvvCostHistory,
      @NonNull KeyValueVerticalView kvvElectricPriceBuy,
      @NonNull KeyValueVerticalView kvvElectricPriceSell,
      @NonNull KeyValueVerticalView kvvElectricPriceType, @NonNull KeyValueVerticalView kvvPeakBuy,
      @NonNull KeyValueVerticalView kvvPeakSell, @NonNull KeyValueVerticalView kvvSavingsAmount,
      @NonNull KeyValueVerticalView kvvValleyBuy, @NonNull KeyValueVerticalView kvvValleySell,
      @NonNull ConstraintLayout llElectricityPriceFixed,
      @NonNull LinearLayoutCompat llElectricityPricePeak,
      @NonNull LinearLayoutCompat llElectricityPriceValley,
      @NonNull LinearLayoutCompat llStatisticsTotal, @NonNull NestedScrollView scrollView,
      @NonNull DeviceSettingRangeValueLayout2 srvLayout, @NonNull HeadTopView titleBar,
      @NonNull AppCompatTextView tvDate, @NonNull TextView tvDay, @NonNull TextView tvMonth,
      @NonNull TextView tvNow, @NonNull TextView tvPeakTime, @NonNull AppCompatTextView tvUnit,
      @NonNull TextView tvValleyTime, @NonNull TextView tvYear) {
    // Assignment order mirrors the parameter order, which matches the lookup order in bind; keep
    // all three aligned when adding or removing a view.
    this.rootView = rootView;
    this.aachartView = aachartView;
    this.bgAachart = bgAachart;
    this.bgDate = bgDate;
    this.groupDate = groupDate;
    this.groupElectricityPriceFixed = groupElectricityPriceFixed;
    this.groupElectricityPriceValley = groupElectricityPriceValley;
    this.groupTabBar = groupTabBar;
    this.ivDateLeft = ivDateLeft;
    this.ivDateRight = ivDateRight;
    this.ivZoom = ivZoom;
    this.kvvCostCurrent = kvvCostCurrent;
    this.kvvCostHistory = kvvCostHistory;
    this.kvvElectricPriceBuy = kvvElectricPriceBuy;
    this.kvvElectricPriceSell = kvvElectricPriceSell;
    this.kvvElectricPriceType = kvvElectricPriceType;
    this.kvvPeakBuy = kvvPeakBuy;
    this.kvvPeakSell = kvvPeakSell;
    this.kvvSavingsAmount = kvvSavingsAmount;
    this.kvvValleyBuy = kvvValleyBuy;
    this.kvvValleySell = kvvValleySell;
    this.llElectricityPriceFixed = llElectricityPriceFixed;
    this.llElectricityPricePeak = llElectricityPricePeak;
    this.llElectricityPriceValley = llElectricityPriceValley;
    this.llStatisticsTotal = llStatisticsTotal;
    this.scrollView = scrollView;
    this.srvLayout = srvLayout;
    this.titleBar = titleBar;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvNow = tvNow;
    this.tvPeakTime = tvPeakTime;
    this.tvUnit = tvUnit;
    this.tvValleyTime = tvValleyTime;
    this.tvYear = tvYear;
  }

  /**
   * Returns the root the lookups searched; every child field is a descendant of it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceStatisticsSavingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so LayoutInflater builds no layout params for the root and its
    // layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceStatisticsSavingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params but attach is false, so the inflated ConstraintLayout
    // root comes back instead of the parent.
    View root = inflater.inflate(R.layout.device_statistics_savings_activity, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null; the view is
      // added before the lookups, so a missing id throws after the tree is already in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Entry point for an already inflated tree such as the one inflate produces; rootView must be
   * the ConstraintLayout root of this layout.
   */
  @NonNull
  public static DeviceStatisticsSavingsActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed lookup can report which view is missing.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below, while full success returns
    // from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.aachart_view;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when none has the id; the generic result is cast on assignment, so a view of the wrong
      // class throws ClassCastException instead of reaching the missing-id path.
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

      // Ids are checked in this order and only the first missing one is reported: if group_date
      // and tv_year were both absent, the message would name group_date.
      id = R.id.group_date;
      Group groupDate = ViewBindings.findChildViewById(rootView, id);
      if (groupDate == null) {
        break missingId;
      }

      id = R.id.group_electricity_price_fixed;
      Group groupElectricityPriceFixed = ViewBindings.findChildViewById(rootView, id);
      if (groupElectricityPriceFixed == null) {
        break missingId;
      }

      id = R.id.group_electricity_price_valley;
      Group groupElectricityPriceValley = ViewBindings.findChildViewById(rootView, id);
      if (groupElectricityPriceValley == null) {
        break missingId;
      }

      id = R.id.group_tab_bar;
      Group groupTabBar = ViewBindings.findChildViewById(rootView, id);
      if (groupTabBar == null) {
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

      id = R.id.kvv_cost_current;
      KeyValueVerticalView kvvCostCurrent = ViewBindings.findChildViewById(rootView, id);
      if (kvvCostCurrent == null) {
        break missingId;
      }

      id = R.id.kvv_cost_history;
      KeyValueVerticalView kvvCostHistory = ViewBindings.findChildViewById(rootView, id);
      if (kvvCostHistory == null) {
        break missingId;
      }

      id = R.id.kvv_electric_price_buy;
      KeyValueVerticalView kvvElectricPriceBuy = ViewBindings.findChildViewById(rootView, id);
      if (kvvElectricPriceBuy == null) {
        break missingId;
      }

      id = R.id.kvv_electric_price_sell;
      KeyValueVerticalView kvvElectricPriceSell = ViewBindings.findChildViewById(rootView, id);
      if (kvvElectricPriceSell == null) {
        break missingId;
      }

      id = R.id.kvv_electric_price_type;
      KeyValueVerticalView kvvElectricPriceType = ViewBindings.findChildViewById(rootView, id);
      if (kvvElectricPriceType == null) {
        break missingId;
      }

      id = R.id.kvv_peak_buy;
      KeyValueVerticalView kvvPeakBuy = ViewBindings.findChildViewById(rootView, id);
      if (kvvPeakBuy == null) {
        break missingId;
      }

      id = R.id.kvv_peak_sell;
      KeyValueVerticalView kvvPeakSell = ViewBindings.findChildViewById(rootView, id);
      if (kvvPeakSell == null) {
        break missingId;
      }

      id = R.id.kvv_savings_amount;
      KeyValueVerticalView kvvSavingsAmount = ViewBindings.findChildViewById(rootView, id);
      if (kvvSavingsAmount == null) {
        break missingId;
      }

      id = R.id.kvv_valley_buy;
      KeyValueVerticalView kvvValleyBuy = ViewBindings.findChildViewById(rootView, id);
      if (kvvValleyBuy == null) {
        break missingId;
      }

      id = R.id.kvv_valley_sell;
      KeyValueVerticalView kvvValleySell = ViewBindings.findChildViewById(rootView, id);
      if (kvvValleySell == null) {
        break missingId;
      }

      id = R.id.ll_electricity_price_fixed;
      ConstraintLayout llElectricityPriceFixed = ViewBindings.findChildViewById(rootView, id);
      if (llElectricityPriceFixed == null) {
        break missingId;
      }

      id = R.id.ll_electricity_price_peak;
      LinearLayoutCompat llElectricityPricePeak = ViewBindings.findChildViewById(rootView, id);
      if (llElectricityPricePeak == null) {
        break missingId;
      }

      id = R.id.ll_electricity_price_valley;
      LinearLayoutCompat llElectricityPriceValley = ViewBindings.findChildViewById(rootView, id);
      if (llElectricityPriceValley == null) {
        break missingId;
      }

      id = R.id.ll_statistics_total;
      LinearLayoutCompat llStatisticsTotal = ViewBindings.findChildViewById(rootView, id);
      if (llStatisticsTotal == null) {
        break missingId;
      }

      // This id is spelled scrollView, unlike the snake_case ids around it, so an error for it
      // would end in id/scrollView.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Custom widget lookups follow the same rule as the platform ones: the found view must be
      // this class or a subclass.
      id = R.id.srv_layout;
      DeviceSettingRangeValueLayout2 srvLayout = ViewBindings.findChildViewById(rootView, id);
      if (srvLayout == null) {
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

      id = R.id.tv_peak_time;
      TextView tvPeakTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPeakTime == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_valley_time;
      TextView tvValleyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvValleyTime == null) {
        break missingId;
      }

      // Last lookup; passing it means all thirty-five views exist with matching classes.
      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a tree whose root is not a ConstraintLayout
      // fails with ClassCastException even after all children were found.
      return new DeviceStatisticsSavingsActivityBinding((ConstraintLayout) rootView, aachartView,
          bgAachart, bgDate, groupDate, groupElectricityPriceFixed, groupElectricityPriceValley,
          groupTabBar, ivDateLeft, ivDateRight, ivZoom, kvvCostCurrent, kvvCostHistory,
          kvvElectricPriceBuy, kvvElectricPriceSell, kvvElectricPriceType, kvvPeakBuy, kvvPeakSell,
          kvvSavingsAmount, kvvValleyBuy, kvvValleySell, llElectricityPriceFixed,
          llElectricityPricePeak, llElectricityPriceValley, llStatisticsTotal, scrollView,
          srvLayout, titleBar, tvDate, tvDay, tvMonth, tvNow, tvPeakTime, tvUnit, tvValleyTime,
          tvYear);
    }
    // id still holds the value of the lookup that failed; getResourceName gives it in
    // package:type/entry form, so a missing tv_year yields a message ending in id/tv_year.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no catch; a layout edit that drops or
    // renames any bound id surfaces here at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
