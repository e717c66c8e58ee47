/*
 * Inflates the fragment_energy_statistics_layout resource and keeps typed references to its views,
 * so callers never repeat findViewById. Both inflate overloads end in bind. bind looks up every
 * required child by id in a fixed order and passes the results to the private constructor, which
 * only stores them. The root must be a LinearLayoutCompat; it is exposed through getRoot and is
 * also the object behind llContent. If any required child is absent, bind stops at the first gap
 * and throws a NullPointerException naming that id, so it never returns a partly filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAChartCreator.AAChartView;
import net.talritor.bluetticloud.ui.connect.view.DeviceSettingRangeValueLayout2;

public final class FragmentEnergyStatisticsLayoutBinding implements ViewBinding {
  /**
   * The inflated layout root. It is private so callers reach it only through getRoot, which
   * returns it typed as LinearLayoutCompat rather than as a plain View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AAChartView aachartView;

  @NonNull
  public final AAChartView aachartViewSoc;

  @NonNull
  public final View bgSocAachart;

  @NonNull
  public final ConstraintLayout clPower;

  @NonNull
  public final ConstraintLayout clSoc;

  /**
   * A ConstraintLayout helper view. bind still requires it like any other child, so a layout
   * without it fails to bind.
   */
  @NonNull
  public final Group groupDate;

  @NonNull
  public final AppCompatImageView ivDateLeft;

  @NonNull
  public final AppCompatImageView ivDateLeft1;

  @NonNull
  public final AppCompatImageView ivDateLeft2;

  @NonNull
  public final AppCompatImageView ivDateRight;

  @NonNull
  public final AppCompatImageView ivDateRight1;

  @NonNull
  public final AppCompatImageView ivDateRight2;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final AppCompatImageView ivSocZoom;

  @NonNull
  public final AppCompatImageView ivZoom;

  /**
   * The same object as rootView: bind takes it from the root by cast instead of searching for it
   * among the children.
   */
  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final LinearLayoutCompat llHorizontalDate;

  @NonNull
  public final LinearLayoutCompat llHorizontalSocDate;

  @NonNull
  public final RecyclerView rvEnergyType;

  @NonNull
  public final NestedScrollView scrollViewEnergy;

  /**
   * A custom view type from this app. bind receives it through a generic lookup, so an XML element
   * of another class fails with a ClassCastException at the assignment, not with the missing-view
   * error.
   */
  @NonNull
  public final DeviceSettingRangeValueLayout2 srvLayout;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDate1;

  @NonNull
  public final AppCompatTextView tvDate2;

  @NonNull
  public final TextView tvPowerSocDate;

  @NonNull
  public final TextView tvSocTitle;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvUnitChart1;

  @NonNull
  public final View viewPlaceholder;

  private FragmentEnergyStatisticsLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AAChartView aachartView, @NonNull AAChartView aachartViewSoc,
      @NonNull View bgSocAachart, @NonNull ConstraintLayout clPower, @NonNull ConstraintLayout clSoc,
      @NonNull Group groupDate, @NonNull AppCompatImageView ivDateLeft,
      @NonNull AppCompatImageView ivDateLeft1, @NonNull AppCompatImageView ivDateLeft2,
      @NonNull AppCompatImageView ivDateRight, @NonNull AppCompatImageView ivDateRight1,
      @NonNull AppCompatImageView ivDateRight2, @NonNull AppCompatImageView ivDownload,
      @NonNull AppCompatImageView ivSocZoom, @NonNull AppCompatImageView ivZoom,
      @NonNull LinearLayoutCompat llContent, @NonNull LinearLayoutCompat llHorizontalDate,
      @NonNull LinearLayoutCompat llHorizontalSocDate, @NonNull RecyclerView rvEnergyType,
      @NonNull NestedScrollView scrollViewEnergy,
      @NonNull DeviceSettingRangeValueLayout2 srvLayout, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvDate1, @NonNull AppCompatTextView tvDate2,
      @NonNull TextView tvPowerSocDate, @NonNull TextView tvSocTitle,
      @NonNull AppCompatTextView tvTip, @NonNull AppCompatTextView tvUnitChart1,
      @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.aachartView = aachartView;
    this.aachartViewSoc = aachartViewSoc;
    this.bgSocAachart = bgSocAachart;
    this.clPower = clPower;
    this.clSoc = clSoc;
    this.groupDate = groupDate;
    this.ivDateLeft = ivDateLeft;
    this.ivDateLeft1 = ivDateLeft1;
    this.ivDateLeft2 = ivDateLeft2;
    this.ivDateRight = ivDateRight;
    this.ivDateRight1 = ivDateRight1;
    this.ivDateRight2 = ivDateRight2;
    this.ivDownload = ivDownload;
    this.ivSocZoom = ivSocZoom;
    this.ivZoom = ivZoom;
    this.llContent = llContent;
    this.llHorizontalDate = llHorizontalDate;
    this.llHorizontalSocDate = llHorizontalSocDate;
    this.rvEnergyType = rvEnergyType;
    this.scrollViewEnergy = scrollViewEnergy;
    this.srvLayout = srvLayout;
    this.tvDate = tvDate;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvPowerSocDate = tvPowerSocDate;
    this.tvSocTitle = tvSocTitle;
    this.tvTip = tvTip;
    this.tvUnitChart1 = tvUnitChart1;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container. Same as calling
   * inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentEnergyStatisticsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnergyStatisticsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root and not parent,
    // which is the view bind needs. When parent is non-null it still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_energy_statistics_layout, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding over an already inflated view, for example one created by inflate or passed
   * in by a fragment. Each call does a fresh search of the hierarchy.
   */
  @NonNull
  public static FragmentEnergyStatisticsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Labeled block: a failed lookup breaks past the return with id still set to the id that
    // failed. The only way to leave normally is the return at the end of the block.
    missingId: {
      id = R.id.aachart_view;
      // findChildViewById searches the root's descendants and returns null when nothing matches,
      // which triggers the break. The generic return type makes the assignment an unchecked cast
      // to the field's class.
      AAChartView aachartView = ViewBindings.findChildViewById(rootView, id);
      if (aachartView == null) {
        break missingId;
      }

      id = R.id.aachart_view_soc;
      AAChartView aachartViewSoc = ViewBindings.findChildViewById(rootView, id);
      if (aachartViewSoc == null) {
        break missingId;
      }

      id = R.id.bg_soc_aachart;
      View bgSocAachart = ViewBindings.findChildViewById(rootView, id);
      if (bgSocAachart == null) {
        break missingId;
      }

      id = R.id.cl_power;
      ConstraintLayout clPower = ViewBindings.findChildViewById(rootView, id);
      if (clPower == null) {
        break missingId;
      }

      id = R.id.cl_soc;
      ConstraintLayout clSoc = ViewBindings.findChildViewById(rootView, id);
      if (clSoc == null) {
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

      id = R.id.iv_date_left2;
      AppCompatImageView ivDateLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDateLeft2 == null) {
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

      id = R.id.iv_date_right2;
      AppCompatImageView ivDateRight2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDateRight2 == null) {
        break missingId;
      }

      id = R.id.iv_download;
      AppCompatImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_soc_zoom;
      AppCompatImageView ivSocZoom = ViewBindings.findChildViewById(rootView, id);
      if (ivSocZoom == null) {
        break missingId;
      }

      id = R.id.iv_zoom;
      AppCompatImageView ivZoom = ViewBindings.findChildViewById(rootView, id);
      if (ivZoom == null) {
        break missingId;
      }

      // No lookup and no null check here, since the root itself is used. The cast throws a
      // ClassCastException if the root is not a LinearLayoutCompat, even though half the children
      // were already found.
      LinearLayoutCompat llContent = (LinearLayoutCompat) rootView;

      id = R.id.ll_horizontal_date;
      LinearLayoutCompat llHorizontalDate = ViewBindings.findChildViewById(rootView, id);
      if (llHorizontalDate == null) {
        break missingId;
      }

      id = R.id.ll_horizontal_soc_date;
      LinearLayoutCompat llHorizontalSocDate = ViewBindings.findChildViewById(rootView, id);
      if (llHorizontalSocDate == null) {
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

      id = R.id.tv_date2;
      AppCompatTextView tvDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate2 == null) {
        break missingId;
      }

      id = R.id.tv_power_soc_date;
      TextView tvPowerSocDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerSocDate == null) {
        break missingId;
      }

      id = R.id.tv_soc_title;
      TextView tvSocTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSocTitle == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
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

      // Reached only when all required lookups succeeded. The argument order must match the
      // constructor's parameter list exactly, because several parameters share a type and a swap
      // would still compile.
      return new FragmentEnergyStatisticsLayoutBinding((LinearLayoutCompat) rootView, aachartView,
          aachartViewSoc, bgSocAachart, clPower, clSoc, groupDate, ivDateLeft, ivDateLeft1,
          ivDateLeft2, ivDateRight, ivDateRight1, ivDateRight2, ivDownload, ivSocZoom, ivZoom,
          llContent, llHorizontalDate, llHorizontalSocDate, rvEnergyType, scrollViewEnergy,
          srvLayout, tvDate, tvDate1, tvDate2, tvPowerSocDate, tvSocTitle, tvTip, tvUnitChart1,
          viewPlaceholder);
    }
    // Reached only after a break. Example: if tv_tip is absent, id still equals R.id.tv_tip,
    // getResourceName yields a package:type/entry name ending in id/tv_tip, and the exception
    // message is "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
