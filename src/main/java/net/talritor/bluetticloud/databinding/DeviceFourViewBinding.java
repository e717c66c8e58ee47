/*
 * Binds the device_four_view layout, a ConstraintLayout holding four matching groups of an image,
 * a title and a power text, one group each for AC, DC, grid and PV. bind resolves the twelve
 * children in a fixed order: all four images, then the four titles, then the four power texts. It
 * passes them by position to the private constructor. No instance is built unless all twelve are
 * found, so each public field is non-null.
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

public final class DeviceFourViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are grouped by kind, not by group; imgAc, titleAc and tvAcPower together make up the AC
   * group.
   */
  @NonNull
  public final ImageView imgAc;

  @NonNull
  public final ImageView imgDc;

  @NonNull
  public final ImageView imgGrid;

  @NonNull
  public final ImageView imgPv;

  @NonNull
  public final TextView titleAc;

  @NonNull
  public final TextView titleDc;

  @NonNull
  public final TextView titleGrid;

  @NonNull
  public final TextView titlePv;

  @NonNull
  public final TextView tvAcPower;

  @NonNull
  public final TextView tvDcPower;

  @NonNull
  public final TextView tvGridPower;

  @NonNull
  public final TextView tvPvPower;

  /**
   * Eight parameters share the type TextView and four share ImageView. Swapping two arguments
   * still compiles but wires a view to the wrong field, so the call in bind must keep this
   * parameter order.
   */
  private DeviceFourViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAc,
      @NonNull ImageView imgDc, @NonNull ImageView imgGrid, @NonNull ImageView imgPv,
      @NonNull TextView titleAc, @NonNull TextView titleDc, @NonNull TextView titleGrid,
      @NonNull TextView titlePv, @NonNull TextView tvAcPower, @NonNull TextView tvDcPower,
      @NonNull TextView tvGridPower, @NonNull TextView tvPvPower) {
    this.rootView = rootView;
    this.imgAc = imgAc;
    this.imgDc = imgDc;
    this.imgGrid = imgGrid;
    this.imgPv = imgPv;
    this.titleAc = titleAc;
    this.titleDc = titleDc;
    this.titleGrid = titleGrid;
    this.titlePv = titlePv;
    this.tvAcPower = tvAcPower;
    this.tvDcPower = tvDcPower;
    this.tvGridPower = tvGridPower;
    this.tvPvPower = tvPvPower;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceFourViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceFourViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the inflater returns this layout's root and bind receives
    // it; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.device_four_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceFourViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Resource ids mix camelCase (imgAc, imgDc, imgPv) and snake_case (img_grid), so each id
      // name comes from the layout and not from the field name.
      id = R.id.imgAc;
      ImageView imgAc = ViewBindings.findChildViewById(rootView, id);
      if (imgAc == null) {
        break missingId;
      }

      id = R.id.imgDc;
      ImageView imgDc = ViewBindings.findChildViewById(rootView, id);
      if (imgDc == null) {
        break missingId;
      }

      id = R.id.img_grid;
      ImageView imgGrid = ViewBindings.findChildViewById(rootView, id);
      if (imgGrid == null) {
        break missingId;
      }

      id = R.id.imgPv;
      ImageView imgPv = ViewBindings.findChildViewById(rootView, id);
      if (imgPv == null) {
        break missingId;
      }

      id = R.id.title_ac;
      TextView titleAc = ViewBindings.findChildViewById(rootView, id);
      if (titleAc == null) {
        break missingId;
      }

      id = R.id.title_dc;
      TextView titleDc = ViewBindings.findChildViewById(rootView, id);
      if (titleDc == null) {
        break missingId;
      }

      // If title_grid is absent, the six lookups before it pass, id holds R.id.title_grid, and the
      // exception message carries the package-qualified name ending in id/title_grid.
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

      id = R.id.tv_dc_power;
      TextView tvDcPower = ViewBindings.findChildViewById(rootView, id);
      if (tvDcPower == null) {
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

      // Arguments follow the constructor's order exactly; the root cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new DeviceFourViewBinding((ConstraintLayout) rootView, imgAc, imgDc, imgGrid, imgPv,
          titleAc, titleDc, titleGrid, titlePv, tvAcPower, tvDcPower, tvGridPower, tvPvPower);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
