/*
 * Binds the eleven child views of the device_rv_config_battery_third_layout layout to typed final
 * fields, so callers reach them without repeated ID lookups. Callers either inflate the layout
 * through one of the two inflate overloads, both of which end in bind, or hand an already inflated
 * root straight to bind. bind resolves each ID in a fixed order and builds the binding only when
 * every lookup succeeds. Otherwise it throws a NullPointerException naming the first ID that
 * failed. The root must be a ConstraintLayout, and getRoot returns that same object.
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

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;

/**
 * Every view reference is final and assigned once, so a binding stays tied to the root it was
 * built from for its whole life.
 */
public final class DeviceRvConfigBatteryThirdLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KeyValueVerticalView kvvBatteryCapacity;

  @NonNull
  public final KeyValueVerticalView kvvBatteryNumParallel;

  @NonNull
  public final KeyValueVerticalView kvvBatteryNumSeries;

  @NonNull
  public final KeyValueVerticalView kvvBatteryType;

  @NonNull
  public final KeyValueVerticalView kvvVoltagePlatform;

  @NonNull
  public final TextView tvCapacityTotal;

  @NonNull
  public final TextView tvCapacityTotalTitle;

  @NonNull
  public final TextView tvTitleBatterySettings;

  @NonNull
  public final TextView tvVoltTotal;

  @NonNull
  public final TextView tvVoltTotalTips;

  @NonNull
  public final TextView tvVoltTotalTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after checking
   * that no argument is null.
   */
  private DeviceRvConfigBatteryThirdLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull KeyValueVerticalView kvvBatteryCapacity,
      @NonNull KeyValueVerticalView kvvBatteryNumParallel,
      @NonNull KeyValueVerticalView kvvBatteryNumSeries,
      @NonNull KeyValueVerticalView kvvBatteryType,
      @NonNull KeyValueVerticalView kvvVoltagePlatform, @NonNull TextView tvCapacityTotal,
      @NonNull TextView tvCapacityTotalTitle, @NonNull TextView tvTitleBatterySettings,
      @NonNull TextView tvVoltTotal, @NonNull TextView tvVoltTotalTips,
      @NonNull TextView tvVoltTotalTitle) {
    this.rootView = rootView;
    this.kvvBatteryCapacity = kvvBatteryCapacity;
    this.kvvBatteryNumParallel = kvvBatteryNumParallel;
    this.kvvBatteryNumSeries = kvvBatteryNumSeries;
    this.kvvBatteryType = kvvBatteryType;
    this.kvvVoltagePlatform = kvvVoltagePlatform;
    this.tvCapacityTotal = tvCapacityTotal;
    this.tvCapacityTotalTitle = tvCapacityTotalTitle;
    this.tvTitleBatterySettings = tvTitleBatterySettings;
    this.tvVoltTotal = tvVoltTotal;
    this.tvVoltTotalTips = tvVoltTotalTips;
    this.tvVoltTotalTitle = tvVoltTotalTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows ViewBinding's View return type to ConstraintLayout; this is the same object that was
    // passed to bind.
    return rootView;
  }

  @NonNull
  public static DeviceRvConfigBatteryThirdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent, so the caller must add getRoot to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceRvConfigBatteryThirdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit that parent, while false
    // keeps the view detached; attaching happens below only on request.
    View root = inflater.inflate(R.layout.device_rv_config_battery_third_layout, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must be non-null in that case; the
      // one-argument overload never reaches this line.
      parent.addView(root);
    }
    // Both inflate paths go through bind, so a layout that lacks a required ID fails right after
    // inflation instead of at first use.
    return bind(root);
  }

  @NonNull
  public static DeviceRvConfigBatteryThirdLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Any failed lookup breaks straight out of this labeled block, skipping the constructor; id
    // still holds the ID that failed when control reaches the throw.
    missingId: {
      id = R.id.kvv_battery_capacity;
      // findChildViewById returns null when no view below rootView carries the ID, and that null
      // is the only sign of a mismatch.
      KeyValueVerticalView kvvBatteryCapacity = ViewBindings.findChildViewById(rootView, id);
      if (kvvBatteryCapacity == null) {
        break missingId;
      }

      id = R.id.kvv_battery_num_parallel;
      KeyValueVerticalView kvvBatteryNumParallel = ViewBindings.findChildViewById(rootView, id);
      if (kvvBatteryNumParallel == null) {
        break missingId;
      }

      id = R.id.kvv_battery_num_series;
      KeyValueVerticalView kvvBatteryNumSeries = ViewBindings.findChildViewById(rootView, id);
      if (kvvBatteryNumSeries == null) {
        break missingId;
      }

      id = R.id.kvv_battery_type;
      KeyValueVerticalView kvvBatteryType = ViewBindings.findChildViewById(rootView, id);
      if (kvvBatteryType == null) {
        break missingId;
      }

      id = R.id.kvv_voltage_platform;
      KeyValueVerticalView kvvVoltagePlatform = ViewBindings.findChildViewById(rootView, id);
      if (kvvVoltagePlatform == null) {
        break missingId;
      }

      id = R.id.tv_capacity_total;
      TextView tvCapacityTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCapacityTotal == null) {
        break missingId;
      }

      id = R.id.tv_capacity_total_title;
      TextView tvCapacityTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCapacityTotalTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_battery_settings;
      TextView tvTitleBatterySettings = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBatterySettings == null) {
        break missingId;
      }

      id = R.id.tv_volt_total;
      TextView tvVoltTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltTotal == null) {
        break missingId;
      }

      id = R.id.tv_volt_total_tips;
      TextView tvVoltTotalTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltTotalTips == null) {
        break missingId;
      }

      id = R.id.tv_volt_total_title;
      TextView tvVoltTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltTotalTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout, and that check comes after the child checks.
      return new DeviceRvConfigBatteryThirdLayoutBinding((ConstraintLayout) rootView,
          kvvBatteryCapacity, kvvBatteryNumParallel, kvvBatteryNumSeries, kvvBatteryType,
          kvvVoltagePlatform, tvCapacityTotal, tvCapacityTotalTitle, tvTitleBatterySettings,
          tvVoltTotal, tvVoltTotalTips, tvVoltTotalTitle);
    }
    // Gives a name such as "net.talritor.bluetticloud:id/tv_volt_total". Only the first missing
    // view in lookup order is named, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reaches whoever called bind or inflate, so a partially filled binding is never
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
