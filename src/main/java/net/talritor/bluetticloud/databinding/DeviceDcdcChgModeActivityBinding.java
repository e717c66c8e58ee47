/*
 * Holds typed references to the views of the device_dcdc_chg_mode_activity layout, so callers need
 * no lookups of their own. Either inflate overload builds the layout tree and hands its root to
 * bind. bind resolves fifteen child views by ID in a fixed order and passes them, with the root,
 * to the private constructor. Every field is final and set once, so getRoot and the public fields
 * return the same objects for the binding's whole life. If any child is absent, bind builds no
 * object and throws a NullPointerException naming the first missing ID, so a layout edit that
 * drops or renames one of these views fails at binding time.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;

public final class DeviceDcdcChgModeActivityBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; each public field below is a descendant of this
   * root, found by bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so one
   * call shows or hides that whole set together.
   */
  @NonNull
  public final Group groupBatteryCapacity;

  @NonNull
  public final KeyValueVerticalView kvvBatteryCapacity;

  @NonNull
  public final KeyValueVerticalView kvvBatteryNumParallel;

  @NonNull
  public final KeyValueVerticalView kvvBatteryNumSeries;

  @NonNull
  public final KeyValueVerticalView kvvChgMode;

  @NonNull
  public final KeyValueVerticalView kvvSelfAdaptionMode;

  @NonNull
  public final KeyValueVerticalView kvvVoltagePlatform;

  @NonNull
  public final LinearLayoutCompat llBatteryInfo;

  @NonNull
  public final LinearLayoutCompat llBtmBtn;

  @NonNull
  public final HeadTopView toolBar;

  @NonNull
  public final TextView tvCapacityTotal;

  @NonNull
  public final TextView tvCapacityTotalTitle;

  @NonNull
  public final TextView tvVoltTotal;

  @NonNull
  public final TextView tvVoltTotalTitle;

  /**
   * Only bind calls this, and only after every argument has passed its null check, so the NonNull
   * annotations hold for each field.
   */
  private DeviceDcdcChgModeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull Group groupBatteryCapacity,
      @NonNull KeyValueVerticalView kvvBatteryCapacity,
      @NonNull KeyValueVerticalView kvvBatteryNumParallel,
      @NonNull KeyValueVerticalView kvvBatteryNumSeries, @NonNull KeyValueVerticalView kvvChgMode,
      @NonNull KeyValueVerticalView kvvSelfAdaptionMode,
      @NonNull KeyValueVerticalView kvvVoltagePlatform,
      @NonNull LinearLayoutCompat llBatteryInfo, @NonNull LinearLayoutCompat llBtmBtn,
      @NonNull HeadTopView toolBar, @NonNull TextView tvCapacityTotal,
      @NonNull TextView tvCapacityTotalTitle, @NonNull TextView tvVoltTotal,
      @NonNull TextView tvVoltTotalTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.groupBatteryCapacity = groupBatteryCapacity;
    this.kvvBatteryCapacity = kvvBatteryCapacity;
    this.kvvBatteryNumParallel = kvvBatteryNumParallel;
    this.kvvBatteryNumSeries = kvvBatteryNumSeries;
    this.kvvChgMode = kvvChgMode;
    this.kvvSelfAdaptionMode = kvvSelfAdaptionMode;
    this.kvvVoltagePlatform = kvvVoltagePlatform;
    this.llBatteryInfo = llBatteryInfo;
    this.llBtmBtn = llBtmBtn;
    this.toolBar = toolBar;
    this.tvCapacityTotal = tvCapacityTotal;
    this.tvCapacityTotalTitle = tvCapacityTotalTitle;
    this.tvVoltTotal = tvVoltTotal;
    this.tvVoltTotalTitle = tvVoltTotalTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater creates no LayoutParams for the root, so layout_ attributes
   * on the root element have no effect until the view is added to a container.
   */
  @NonNull
  public static DeviceDcdcChgModeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDcdcChgModeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested: with true, LayoutInflater would return
    // the parent instead of the layout root, and bind needs the root. Passing parent still gives
    // the root LayoutParams built from it. When attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.device_dcdc_chg_mode_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDcdcChgModeActivityBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID that failed. For
    // example, if tool_bar is absent, the ten earlier lookups succeed and the message names
    // tool_bar.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      // findChildViewById searches below rootView, not rootView itself, and returns null on a miss
      // instead of throwing. If a view of another class carries this ID, the assignment fails with
      // ClassCastException instead.
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.group_battery_capacity;
      Group groupBatteryCapacity = ViewBindings.findChildViewById(rootView, id);
      if (groupBatteryCapacity == null) {
        break missingId;
      }

      id = R.id.kvv_battery_capacity;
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

      id = R.id.kvv_chg_mode;
      KeyValueVerticalView kvvChgMode = ViewBindings.findChildViewById(rootView, id);
      if (kvvChgMode == null) {
        break missingId;
      }

      id = R.id.kvv_self_adaption_mode;
      KeyValueVerticalView kvvSelfAdaptionMode = ViewBindings.findChildViewById(rootView, id);
      if (kvvSelfAdaptionMode == null) {
        break missingId;
      }

      id = R.id.kvv_voltage_platform;
      KeyValueVerticalView kvvVoltagePlatform = ViewBindings.findChildViewById(rootView, id);
      if (kvvVoltagePlatform == null) {
        break missingId;
      }

      id = R.id.ll_battery_info;
      LinearLayoutCompat llBatteryInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBatteryInfo == null) {
        break missingId;
      }

      id = R.id.ll_btm_btn;
      LinearLayoutCompat llBtmBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtmBtn == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      HeadTopView toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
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

      id = R.id.tv_volt_total;
      TextView tvVoltTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltTotal == null) {
        break missingId;
      }

      id = R.id.tv_volt_total_title;
      TextView tvVoltTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltTotalTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new DeviceDcdcChgModeActivityBinding((ConstraintLayout) rootView, btnConfirm,
          groupBatteryCapacity, kvvBatteryCapacity, kvvBatteryNumParallel, kvvBatteryNumSeries,
          kvvChgMode, kvvSelfAdaptionMode, kvvVoltagePlatform, llBatteryInfo, llBtmBtn, toolBar,
          tvCapacityTotal, tvCapacityTotalTitle, tvVoltTotal, tvVoltTotalTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. The
    // local shares its name with the block label, which Java allows because labels and variables
    // are separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
