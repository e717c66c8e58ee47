/*
 * Holds typed references to the views of the device_home_storage_energy_view layout, so callers
 * can set icons and text without looking up IDs themselves. An instance comes from inflate, which
 * builds the layout and hands its root to bind, or from calling bind directly on a view that is
 * already inflated. bind looks up each required child by ID in a fixed order and stops at the
 * first one that is absent, throwing an exception that names it. All fields are final and set once
 * in the private constructor, so a returned binding never holds a null view.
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

public final class DeviceHomeStorageEnergyViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast root view here and to the public rootView
   * field, so both refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatImageView iconAc;

  @NonNull
  public final AppCompatImageView iconGrid;

  @NonNull
  public final AppCompatImageView iconPv;

  @NonNull
  public final AppCompatImageView iconSoc;

  @NonNull
  public final LinearLayoutCompat llGrid;

  @NonNull
  public final LinearLayoutCompat llLoad;

  @NonNull
  public final LinearLayoutCompat llPv;

  @NonNull
  public final LinearLayoutCompat llSoc;

  /**
   * Public alias of the root layout; it is the same ConstraintLayout instance that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleAc;

  @NonNull
  public final TextView titleGrid;

  @NonNull
  public final TextView titlePv;

  @NonNull
  public final TextView tvAcPower;

  @NonNull
  public final TextView tvGridPower;

  @NonNull
  public final TextView tvPvPower;

  @NonNull
  public final TextView tvSoc;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling it.
   */
  private DeviceHomeStorageEnergyViewBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatImageView iconAc, @NonNull AppCompatImageView iconGrid,
      @NonNull AppCompatImageView iconPv, @NonNull AppCompatImageView iconSoc,
      @NonNull LinearLayoutCompat llGrid, @NonNull LinearLayoutCompat llLoad,
      @NonNull LinearLayoutCompat llPv, @NonNull LinearLayoutCompat llSoc,
      @NonNull ConstraintLayout rootView, @NonNull TextView titleAc, @NonNull TextView titleGrid,
      @NonNull TextView titlePv, @NonNull TextView tvAcPower, @NonNull TextView tvGridPower,
      @NonNull TextView tvPvPower, @NonNull TextView tvSoc) {
    this.rootView_ = rootView_;
    this.iconAc = iconAc;
    this.iconGrid = iconGrid;
    this.iconPv = iconPv;
    this.iconSoc = iconSoc;
    this.llGrid = llGrid;
    this.llLoad = llLoad;
    this.llPv = llPv;
    this.llSoc = llSoc;
    this.rootView = rootView;
    this.titleAc = titleAc;
    this.titleGrid = titleGrid;
    this.titlePv = titlePv;
    this.tvAcPower = tvAcPower;
    this.tvGridPower = tvGridPower;
    this.tvPvPower = tvPvPower;
    this.tvSoc = tvSoc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent, so the root receives no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static DeviceHomeStorageEnergyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, which lets it build layout params
   * for the root; the root is then added by hand only when attachToParent is true, and in that
   * case parent must be non-null because addView is called on it.
   */
  @NonNull
  public static DeviceHomeStorageEnergyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_home_storage_energy_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceHomeStorageEnergyViewBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its ID for the error below.
    int id;
    // id always holds the ID of the lookup in progress, so on a break it names the first view not
    // found. For example, if icon_pv is absent, iconAc and iconGrid were found, id equals
    // R.id.icon_pv, and none of the later views are searched.
    missingId: {
      id = R.id.icon_ac;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the ID; a view with that ID but of another type fails with ClassCastException at
      // this assignment.
      AppCompatImageView iconAc = ViewBindings.findChildViewById(rootView, id);
      if (iconAc == null) {
        break missingId;
      }

      id = R.id.icon_grid;
      AppCompatImageView iconGrid = ViewBindings.findChildViewById(rootView, id);
      if (iconGrid == null) {
        break missingId;
      }

      id = R.id.icon_pv;
      AppCompatImageView iconPv = ViewBindings.findChildViewById(rootView, id);
      if (iconPv == null) {
        break missingId;
      }

      id = R.id.icon_soc;
      AppCompatImageView iconSoc = ViewBindings.findChildViewById(rootView, id);
      if (iconSoc == null) {
        break missingId;
      }

      id = R.id.ll_grid;
      LinearLayoutCompat llGrid = ViewBindings.findChildViewById(rootView, id);
      if (llGrid == null) {
        break missingId;
      }

      id = R.id.ll_load;
      LinearLayoutCompat llLoad = ViewBindings.findChildViewById(rootView, id);
      if (llLoad == null) {
        break missingId;
      }

      id = R.id.ll_pv;
      LinearLayoutCompat llPv = ViewBindings.findChildViewById(rootView, id);
      if (llPv == null) {
        break missingId;
      }

      id = R.id.ll_soc;
      LinearLayoutCompat llSoc = ViewBindings.findChildViewById(rootView, id);
      if (llSoc == null) {
        break missingId;
      }

      // The cast runs only after the eight lookups above succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException; the result becomes the public
      // rootView field.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.title_ac;
      TextView titleAc = ViewBindings.findChildViewById(rootView, id);
      if (titleAc == null) {
        break missingId;
      }

      id = R.id.title_grid;
      TextView titleGrid = ViewBindings.findChildViewById(rootView, id);
      if (titleGrid == null) {
        break missingId;
      }

      id = R.id.title_pv;
      TextView titlePv = ViewBindings.findChildViewById(rootView, id);
      if (titlePv == null) {
        break missingId;
      }

      id = R.id.tv_ac_power;
      TextView tvAcPower = ViewBindings.findChildViewById(rootView, id);
      if (tvAcPower == null) {
        break missingId;
      }

      id = R.id.tv_grid_power;
      TextView tvGridPower = ViewBindings.findChildViewById(rootView, id);
      if (tvGridPower == null) {
        break missingId;
      }

      id = R.id.tv_pv_power;
      TextView tvPvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPvPower == null) {
        break missingId;
      }

      id = R.id.tv_soc;
      TextView tvSoc = ViewBindings.findChildViewById(rootView, id);
      if (tvSoc == null) {
        break missingId;
      }

      // The root is cast again for rootView_, which gives both root fields the same object.
      return new DeviceHomeStorageEnergyViewBinding((ConstraintLayout) rootView, iconAc, iconGrid,
          iconPv, iconSoc, llGrid, llLoad, llPv, llSoc, rootView1, titleAc, titleGrid, titlePv,
          tvAcPower, tvGridPower, tvPvPower, tvSoc);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message shows a
    // readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
