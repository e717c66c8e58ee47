/*
 * Holds typed references to the views of the device_rooftop_pv_energy_view layout, so callers can
 * set power readings, titles and icons without their own id lookups. Either inflate overload
 * builds the layout and hands its root to bind. bind looks up each required child by id in a fixed
 * order and builds an instance through the private constructor only when every lookup succeeds.
 * The first id that cannot be found ends the lookup with an exception naming that resource, so no
 * partly filled binding ever exists. All fields are final and set once.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

/**
 * Callers can get an instance only through inflate or bind, because the constructor is private;
 * the root of the layout must be a ConstraintLayout.
 */
public final class DeviceRooftopPvEnergyViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same root view here and to the public rootView field, so
   * both refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final LinearLayoutCompat clLoadSmart;

  @NonNull
  public final LinearLayoutCompat clOtherLoad;

  @NonNull
  public final ConstraintLayout clOutput;

  @NonNull
  public final ConstraintLayout clPv;

  @NonNull
  public final AppCompatImageView iconGrid;

  @NonNull
  public final AppCompatImageView iconOther;

  @NonNull
  public final AppCompatImageView iconOutput;

  @NonNull
  public final AppCompatImageView iconPv;

  @NonNull
  public final AppCompatImageView iconSmart;

  @NonNull
  public final LinearLayoutCompat llGrid;

  /**
   * Same object as getRoot returns, exposed as a public ConstraintLayout field rather than through
   * the interface method.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleGrid;

  @NonNull
  public final TextView titleOutput;

  @NonNull
  public final TextView titlePv;

  @NonNull
  public final TextView tvGridPower;

  @NonNull
  public final TextView tvOtherPower;

  @NonNull
  public final TextView tvOutputPower;

  @NonNull
  public final TextView tvPowerSmart;

  @NonNull
  public final TextView tvPvPower;

  private DeviceRooftopPvEnergyViewBinding(@NonNull ConstraintLayout rootView_,
      @NonNull LinearLayoutCompat clLoadSmart, @NonNull LinearLayoutCompat clOtherLoad,
      @NonNull ConstraintLayout clOutput, @NonNull ConstraintLayout clPv,
      @NonNull AppCompatImageView iconGrid, @NonNull AppCompatImageView iconOther,
      @NonNull AppCompatImageView iconOutput, @NonNull AppCompatImageView iconPv,
      @NonNull AppCompatImageView iconSmart, @NonNull LinearLayoutCompat llGrid,
      @NonNull ConstraintLayout rootView, @NonNull TextView titleGrid, @NonNull TextView titleOutput,
      @NonNull TextView titlePv, @NonNull TextView tvGridPower, @NonNull TextView tvOtherPower,
      @NonNull TextView tvOutputPower, @NonNull TextView tvPowerSmart, @NonNull TextView tvPvPower) {
    this.rootView_ = rootView_;
    this.clLoadSmart = clLoadSmart;
    this.clOtherLoad = clOtherLoad;
    this.clOutput = clOutput;
    this.clPv = clPv;
    this.iconGrid = iconGrid;
    this.iconOther = iconOther;
    this.iconOutput = iconOutput;
    this.iconPv = iconPv;
    this.iconSmart = iconSmart;
    this.llGrid = llGrid;
    this.rootView = rootView;
    this.titleGrid = titleGrid;
    this.titleOutput = titleOutput;
    this.titlePv = titlePv;
    this.tvGridPower = tvGridPower;
    this.tvOtherPower = tvOtherPower;
    this.tvOutputPower = tvOutputPower;
    this.tvPowerSmart = tvPowerSmart;
    this.tvPvPower = tvPvPower;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DeviceRooftopPvEnergyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceRooftopPvEnergyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while giving false lets the inflater build layout params suited to parent,
    // while attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.device_rooftop_pv_energy_view, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a lookup fails and throws, the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static DeviceRooftopPvEnergyViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id just
    // tried. Success returns from inside the block, so code after it runs only on failure.
    missingId: {
      // Lookups follow field order, so only the first missing view is reported. For example, if
      // cl_load_smart is present and cl_other_load is absent, the message names cl_other_load.
      id = R.id.cl_load_smart;
      LinearLayoutCompat clLoadSmart = ViewBindings.findChildViewById(rootView, id);
      if (clLoadSmart == null) {
        break missingId;
      }

      id = R.id.cl_other_load;
      LinearLayoutCompat clOtherLoad = ViewBindings.findChildViewById(rootView, id);
      if (clOtherLoad == null) {
        break missingId;
      }

      id = R.id.cl_output;
      ConstraintLayout clOutput = ViewBindings.findChildViewById(rootView, id);
      if (clOutput == null) {
        break missingId;
      }

      id = R.id.cl_pv;
      ConstraintLayout clPv = ViewBindings.findChildViewById(rootView, id);
      if (clPv == null) {
        break missingId;
      }

      id = R.id.icon_grid;
      AppCompatImageView iconGrid = ViewBindings.findChildViewById(rootView, id);
      if (iconGrid == null) {
        break missingId;
      }

      id = R.id.icon_other;
      AppCompatImageView iconOther = ViewBindings.findChildViewById(rootView, id);
      if (iconOther == null) {
        break missingId;
      }

      id = R.id.icon_output;
      AppCompatImageView iconOutput = ViewBindings.findChildViewById(rootView, id);
      if (iconOutput == null) {
        break missingId;
      }

      id = R.id.icon_pv;
      AppCompatImageView iconPv = ViewBindings.findChildViewById(rootView, id);
      if (iconPv == null) {
        break missingId;
      }

      id = R.id.icon_smart;
      AppCompatImageView iconSmart = ViewBindings.findChildViewById(rootView, id);
      if (iconSmart == null) {
        break missingId;
      }

      id = R.id.ll_grid;
      LinearLayoutCompat llGrid = ViewBindings.findChildViewById(rootView, id);
      if (llGrid == null) {
        break missingId;
      }

      // The root is not looked up by id; it is cast here to become the public rootView field. A
      // root of another type throws ClassCastException before the remaining lookups run.
      ConstraintLayout rootView0 = (ConstraintLayout) rootView;

      id = R.id.title_grid;
      TextView titleGrid = ViewBindings.findChildViewById(rootView, id);
      if (titleGrid == null) {
        break missingId;
      }

      id = R.id.title_output;
      TextView titleOutput = ViewBindings.findChildViewById(rootView, id);
      if (titleOutput == null) {
        break missingId;
      }

      id = R.id.title_pv;
      TextView titlePv = ViewBindings.findChildViewById(rootView, id);
      if (titlePv == null) {
        break missingId;
      }

      id = R.id.tv_grid_power;
      TextView tvGridPower = ViewBindings.findChildViewById(rootView, id);
      if (tvGridPower == null) {
        break missingId;
      }

      id = R.id.tv_other_power;
      TextView tvOtherPower = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherPower == null) {
        break missingId;
      }

      id = R.id.tv_output_power;
      TextView tvOutputPower = ViewBindings.findChildViewById(rootView, id);
      if (tvOutputPower == null) {
        break missingId;
      }

      id = R.id.tv_power_smart;
      TextView tvPowerSmart = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerSmart == null) {
        break missingId;
      }

      id = R.id.tv_pv_power;
      TextView tvPvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPvPower == null) {
        break missingId;
      }

      // Reached only when all eighteen id lookups returned a view.
      return new DeviceRooftopPvEnergyViewBinding((ConstraintLayout) rootView, clLoadSmart,
          clOtherLoad, clOutput, clPv, iconGrid, iconOther, iconOutput, iconPv, iconSmart, llGrid,
          rootView0, titleGrid, titleOutput, titlePv, tvGridPower, tvOtherPower, tvOutputPower,
          tvPowerSmart, tvPvPower);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; it
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
