/*
 * Binds the device_micro_inv_energy_view layout, a ConstraintLayout tree of icons,
 * LinearLayoutCompat containers and text views whose IDs are grouped under grid, pv and soc.
 * inflate builds the tree and calls bind. bind finds every child in a fixed order or throws a
 * NullPointerException naming the first missing ID. The root is held twice: in the private
 * rootView_, which getRoot returns, and in the public rootView field. Both hold one and the same
 * object.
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

public final class DeviceMicroInvEnergyViewBinding implements ViewBinding {
  /**
   * Backs getRoot. The trailing underscore keeps it apart from the public rootView field, which
   * refers to the same view.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatImageView iconGrid;

  @NonNull
  public final AppCompatImageView iconPv;

  @NonNull
  public final AppCompatImageView iconSoc;

  @NonNull
  public final LinearLayoutCompat llGrid;

  @NonNull
  public final LinearLayoutCompat llPv;

  @NonNull
  public final LinearLayoutCompat llSoc;

  /**
   * Not found by ID: bind fills it with the same cast root that rootView_ holds, so changes
   * through either name affect one view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleGrid;

  @NonNull
  public final TextView titlePv;

  @NonNull
  public final TextView tvGridPower;

  @NonNull
  public final TextView tvPvPower;

  @NonNull
  public final TextView tvSoc;

  /**
   * Parameters follow the field order, with rootView_ first and rootView in the middle. bind
   * passes the same view for both.
   */
  private DeviceMicroInvEnergyViewBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatImageView iconGrid, @NonNull AppCompatImageView iconPv,
      @NonNull AppCompatImageView iconSoc, @NonNull LinearLayoutCompat llGrid,
      @NonNull LinearLayoutCompat llPv, @NonNull LinearLayoutCompat llSoc,
      @NonNull ConstraintLayout rootView,
      @NonNull TextView titleGrid, @NonNull TextView titlePv, @NonNull TextView tvGridPower,
      @NonNull TextView tvPvPower, @NonNull TextView tvSoc) {
    this.rootView_ = rootView_;
    this.iconGrid = iconGrid;
    this.iconPv = iconPv;
    this.iconSoc = iconSoc;
    this.llGrid = llGrid;
    this.llPv = llPv;
    this.llSoc = llSoc;
    this.rootView = rootView;
    this.titleGrid = titleGrid;
    this.titlePv = titlePv;
    this.tvGridPower = tvGridPower;
    this.tvPvPower = tvPvPower;
    this.tvSoc = tvSoc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DeviceMicroInvEnergyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceMicroInvEnergyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and the add below runs only on the caller's flag, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.device_micro_inv_energy_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceMicroInvEnergyViewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, and any null breaks out to the error path below. The order fixes
    // which ID is reported when several are missing.
    missingId: {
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

      // The root is cast partway through the lookups. If it is not a ConstraintLayout,
      // ClassCastException is thrown here even when title_grid or later IDs are also missing.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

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

      // The root goes in twice, once cast inline for rootView_ and once through the local
      // rootView_ for the public rootView field.
      return new DeviceMicroInvEnergyViewBinding((ConstraintLayout) rootView, iconGrid, iconPv,
          iconSoc, llGrid, llPv, llSoc, rootView_, titleGrid, titlePv, tvGridPower, tvPvPower,
          tvSoc);
    }
    // For example, with title_pv and tv_soc both absent, id still holds R.id.title_pv when the
    // block is left, so the message names title_pv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
