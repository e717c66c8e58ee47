/*
 * Inflates device_soc_energy_view_no_dc and holds sixteen child views under a ConstraintLayout
 * root: the circle view, an icon, a point image and a name and power text pair for each of ac,
 * grid and pv, plus charging-mode, ivSocOutside and device-model views. bind searches them in
 * field order and builds the binding only if every one exists. Otherwise it throws a
 * NullPointerException naming the first missing id. The root is stored both as the private
 * rootLayout returned by getRoot and as the public rootView field.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.device.view.DeviceSocCircleViewN;

public final class DeviceSocEnergyViewNoDcBinding implements ViewBinding {
  /**
   * Backs getRoot. bind passes the same cast root into both this field and the public rootView
   * field.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final DeviceSocCircleViewN circleView;

  /**
   * iconAc, iconGrid and iconPv each have a point view and a name and power text pair below,
   * grouped by the ac, grid and pv parts of their ids. bind requires every member of every group.
   */
  @NonNull
  public final ImageView iconAc;

  @NonNull
  public final ImageView iconGrid;

  @NonNull
  public final ImageView iconPv;

  @NonNull
  public final ImageView ivChargingMode;

  @NonNull
  public final ImageView ivSocOutside;

  @NonNull
  public final ImageView pointAc;

  @NonNull
  public final ImageView pointGrid;

  @NonNull
  public final ImageView pointPv;

  /**
   * Filled from the root itself rather than found by id, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAcName;

  @NonNull
  public final TextView tvAcPower;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvGridName;

  @NonNull
  public final TextView tvGridPower;

  @NonNull
  public final TextView tvPvName;

  @NonNull
  public final TextView tvPvPower;

  /**
   * Takes eighteen parameters in the same order as the fields. bind must pass them in exactly this
   * order, because many share a type and a swap would compile but bind the wrong views.
   */
  private DeviceSocEnergyViewNoDcBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull DeviceSocCircleViewN circleView, @NonNull ImageView iconAc,
      @NonNull ImageView iconGrid, @NonNull ImageView iconPv, @NonNull ImageView ivChargingMode,
      @NonNull ImageView ivSocOutside, @NonNull ImageView pointAc, @NonNull ImageView pointGrid,
      @NonNull ImageView pointPv, @NonNull ConstraintLayout rootView, @NonNull TextView tvAcName,
      @NonNull TextView tvAcPower, @NonNull TextView tvDeviceModel, @NonNull TextView tvGridName,
      @NonNull TextView tvGridPower, @NonNull TextView tvPvName, @NonNull TextView tvPvPower) {
    this.rootLayout = rootLayout;
    this.circleView = circleView;
    this.iconAc = iconAc;
    this.iconGrid = iconGrid;
    this.iconPv = iconPv;
    this.ivChargingMode = ivChargingMode;
    this.ivSocOutside = ivSocOutside;
    this.pointAc = pointAc;
    this.pointGrid = pointGrid;
    this.pointPv = pointPv;
    this.rootView = rootView;
    this.tvAcName = tvAcName;
    this.tvAcPower = tvAcPower;
    this.tvDeviceModel = tvDeviceModel;
    this.tvGridName = tvGridName;
    this.tvGridPower = tvGridPower;
    this.tvPvName = tvPvName;
    this.tvPvPower = tvPvPower;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DeviceSocEnergyViewNoDcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets attachToRoot false even when attachToParent is true. Attaching happens once,
   * through addView, which needs a non-null parent.
   */
  @NonNull
  public static DeviceSocEnergyViewNoDcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_soc_energy_view_no_dc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSocEnergyViewNoDcBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the view that could not be found.
    int id;
    // Sixteen lookups run in field order, and a break leaves id at the failing view. For example,
    // with circleView and icon_ac present but icon_grid absent, id is R.id.icon_grid and the
    // thirteen lookups after it never run.
    missingId: {
      id = R.id.circleView;
      DeviceSocCircleViewN circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.icon_ac;
      ImageView iconAc = ViewBindings.findChildViewById(rootView, id);
      if (iconAc == null) {
        break missingId;
      }

      id = R.id.icon_grid;
      ImageView iconGrid = ViewBindings.findChildViewById(rootView, id);
      if (iconGrid == null) {
        break missingId;
      }

      id = R.id.icon_pv;
      ImageView iconPv = ViewBindings.findChildViewById(rootView, id);
      if (iconPv == null) {
        break missingId;
      }

      id = R.id.iv_charging_mode;
      ImageView ivChargingMode = ViewBindings.findChildViewById(rootView, id);
      if (ivChargingMode == null) {
        break missingId;
      }

      id = R.id.iv_soc_outside;
      ImageView ivSocOutside = ViewBindings.findChildViewById(rootView, id);
      if (ivSocOutside == null) {
        break missingId;
      }

      id = R.id.point_ac;
      ImageView pointAc = ViewBindings.findChildViewById(rootView, id);
      if (pointAc == null) {
        break missingId;
      }

      id = R.id.point_grid;
      ImageView pointGrid = ViewBindings.findChildViewById(rootView, id);
      if (pointGrid == null) {
        break missingId;
      }

      id = R.id.point_pv;
      ImageView pointPv = ViewBindings.findChildViewById(rootView, id);
      if (pointPv == null) {
        break missingId;
      }

      // The cast is done partway through, before the text views are searched, so a root of another
      // type throws ClassCastException here even if a later text view is also missing.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tv_ac_name;
      TextView tvAcName = ViewBindings.findChildViewById(rootView, id);
      if (tvAcName == null) {
        break missingId;
      }

      id = R.id.tv_ac_power;
      TextView tvAcPower = ViewBindings.findChildViewById(rootView, id);
      if (tvAcPower == null) {
        break missingId;
      }

      id = R.id.tv_device_model;
      TextView tvDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModel == null) {
        break missingId;
      }

      id = R.id.tv_grid_name;
      TextView tvGridName = ViewBindings.findChildViewById(rootView, id);
      if (tvGridName == null) {
        break missingId;
      }

      id = R.id.tv_grid_power;
      TextView tvGridPower = ViewBindings.findChildViewById(rootView, id);
      if (tvGridPower == null) {
        break missingId;
      }

      id = R.id.tv_pv_name;
      TextView tvPvName = ViewBindings.findChildViewById(rootView, id);
      if (tvPvName == null) {
        break missingId;
      }

      // Final lookup; getting past it means all sixteen children exist, so the constructor can
      // receive only non-null views.
      id = R.id.tv_pv_power;
      TextView tvPvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPvPower == null) {
        break missingId;
      }

      return new DeviceSocEnergyViewNoDcBinding((ConstraintLayout) rootView, circleView, iconAc,
          iconGrid, iconPv, ivChargingMode, ivSocOutside, pointAc, pointGrid, pointPv, rootView_,
          tvAcName, tvAcPower, tvDeviceModel, tvGridName, tvGridPower, tvPvName, tvPvPower);
    }
    // Maps the id to its "package:id/name" form, so the icon_grid case above yields a message
    // ending in ":id/icon_grid".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
