/*
 * Binds the device_battery_cells_info_activity layout to typed fields: a HeadTopView title bar,
 * two LinearLayout sections, the RecyclerViews rvBatteryCellsVolt and rvBatteryNtc, and two title
 * TextViews. A binding comes either from inflate, which inflates the layout and then calls bind,
 * or from bind on a root inflated elsewhere. getRoot then gives the ConstraintLayout to install.
 * bind checks all seven children, so no field of a returned binding is null.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class DeviceBatteryCellsInfoActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llCellVolt;

  @NonNull
  public final LinearLayout llNtc;

  @NonNull
  public final RecyclerView rvBatteryCellsVolt;

  @NonNull
  public final RecyclerView rvBatteryNtc;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvTitleNtc;

  @NonNull
  public final TextView tvTitleVolt;

  private DeviceBatteryCellsInfoActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llCellVolt, @NonNull LinearLayout llNtc,
      @NonNull RecyclerView rvBatteryCellsVolt, @NonNull RecyclerView rvBatteryNtc,
      @NonNull HeadTopView titleBar, @NonNull TextView tvTitleNtc, @NonNull TextView tvTitleVolt) {
    this.rootView = rootView;
    this.llCellVolt = llCellVolt;
    this.llNtc = llNtc;
    this.rvBatteryCellsVolt = rvBatteryCellsVolt;
    this.rvBatteryNtc = rvBatteryNtc;
    this.titleBar = titleBar;
    this.tvTitleNtc = tvTitleNtc;
    this.tvTitleVolt = tvTitleVolt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceBatteryCellsInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached here, so the root stays detached until the caller adds it, for example
    // through setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceBatteryCellsInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, because passing true there would make it
    // return parent instead of the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.device_battery_cells_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceBatteryCellsInfoActivityBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the exception can name the missing view.
    int id;
    // Lookups run in a fixed order and stop at the first absent view, so if both ll_ntc and
    // title_bar are missing, only ll_ntc is reported.
    missingId: {
      id = R.id.ll_cell_volt;
      LinearLayout llCellVolt = ViewBindings.findChildViewById(rootView, id);
      if (llCellVolt == null) {
        break missingId;
      }

      id = R.id.ll_ntc;
      LinearLayout llNtc = ViewBindings.findChildViewById(rootView, id);
      if (llNtc == null) {
        break missingId;
      }

      id = R.id.rv_battery_cells_volt;
      RecyclerView rvBatteryCellsVolt = ViewBindings.findChildViewById(rootView, id);
      if (rvBatteryCellsVolt == null) {
        break missingId;
      }

      id = R.id.rv_battery_ntc;
      RecyclerView rvBatteryNtc = ViewBindings.findChildViewById(rootView, id);
      if (rvBatteryNtc == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_title_ntc;
      TextView tvTitleNtc = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNtc == null) {
        break missingId;
      }

      id = R.id.tv_title_volt;
      TextView tvTitleVolt = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVolt == null) {
        break missingId;
      }

      // rootView is cast, not checked: a root other than a ConstraintLayout throws
      // ClassCastException even when all seven children were found.
      return new DeviceBatteryCellsInfoActivityBinding((ConstraintLayout) rootView, llCellVolt,
          llNtc, rvBatteryCellsVolt, rvBatteryNtc, titleBar, tvTitleNtc, tvTitleVolt);
    }
    // getResourceName turns the failed id into its package:type/entry name, so the message names
    // the view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
