/*
 * Binds the device_portable_energy_view resource: icon, title and power-text views for ac, dc,
 * grid and pv, plus an soc icon, row and text, and a product image. inflate creates the tree and
 * hands it to bind. bind resolves sixteen children by id in a fixed order and either returns the
 * filled holder or throws NullPointerException naming the first absent id. The root is stored
 * twice, in the private root field and the public rootView field, and both refer to the same view.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class DevicePortableEnergyViewBinding implements ViewBinding {
  /**
   * getRoot returns this field. It holds the same object as the public rootView field, because
   * both come from the view given to bind.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * iconAc, iconDc and iconGrid are declared as plain ImageView, while iconPv, iconSoc and
   * ivProduct use AppCompatImageView. The lookup result is cast to the declared type, so a view
   * class in the layout that does not fit its field makes bind throw ClassCastException.
   */
  @NonNull
  public final ImageView iconAc;

  @NonNull
  public final ImageView iconDc;

  @NonNull
  public final ImageView iconGrid;

  @NonNull
  public final AppCompatImageView iconPv;

  @NonNull
  public final AppCompatImageView iconSoc;

  @NonNull
  public final AppCompatImageView ivProduct;

  @NonNull
  public final LinearLayoutCompat llSoc;

  /**
   * A public alias of the root, taken from the same view as root. Callers can reach the root
   * through this field or through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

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

  @NonNull
  public final TextView tvSoc;

  private DevicePortableEnergyViewBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView iconAc, @NonNull ImageView iconDc, @NonNull ImageView iconGrid,
      @NonNull AppCompatImageView iconPv, @NonNull AppCompatImageView iconSoc,
      @NonNull AppCompatImageView ivProduct, @NonNull LinearLayoutCompat llSoc,
      @NonNull ConstraintLayout rootView, @NonNull TextView titleAc, @NonNull TextView titleDc,
      @NonNull TextView titleGrid, @NonNull TextView titlePv, @NonNull TextView tvAcPower,
      @NonNull TextView tvDcPower, @NonNull TextView tvGridPower, @NonNull TextView tvPvPower,
      @NonNull TextView tvSoc) {
    this.root = root;
    this.iconAc = iconAc;
    this.iconDc = iconDc;
    this.iconGrid = iconGrid;
    this.iconPv = iconPv;
    this.iconSoc = iconSoc;
    this.ivProduct = ivProduct;
    this.llSoc = llSoc;
    this.rootView = rootView;
    this.titleAc = titleAc;
    this.titleDc = titleDc;
    this.titleGrid = titleGrid;
    this.titlePv = titlePv;
    this.tvAcPower = tvAcPower;
    this.tvDcPower = tvDcPower;
    this.tvGridPower = tvGridPower;
    this.tvPvPower = tvPvPower;
    this.tvSoc = tvSoc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DevicePortableEnergyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicePortableEnergyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens separately below, so bind
    // always gets the inflated root.
    View root = inflater.inflate(R.layout.device_portable_energy_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicePortableEnergyViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Example: if every icon and llSoc exist but title_ac is absent, the root cast has already
    // run, id holds R.id.title_ac at the break, and the message names title_ac. The seven title
    // and value lookups after it are skipped.
    missingId: {
      id = R.id.icon_ac;
      ImageView iconAc = ViewBindings.findChildViewById(rootView, id);
      if (iconAc == null) {
        break missingId;
      }

      id = R.id.icon_dc;
      ImageView iconDc = ViewBindings.findChildViewById(rootView, id);
      if (iconDc == null) {
        break missingId;
      }

      id = R.id.icon_grid;
      ImageView iconGrid = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.iv_product;
      AppCompatImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ll_soc;
      LinearLayoutCompat llSoc = ViewBindings.findChildViewById(rootView, id);
      if (llSoc == null) {
        break missingId;
      }

      // The root is cast partway through the lookups rather than at the end. A root that is not a
      // ConstraintLayout throws ClassCastException here, so that error takes precedence over a
      // missing title or value view further down.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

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

      id = R.id.tv_soc;
      TextView tvSoc = ViewBindings.findChildViewById(rootView, id);
      if (tvSoc == null) {
        break missingId;
      }

      // The first argument and rootView_ are casts of the same rootView, so root and the public
      // rootView field end up identical.
      return new DevicePortableEnergyViewBinding((ConstraintLayout) rootView, iconAc, iconDc,
          iconGrid, iconPv, iconSoc, ivProduct, llSoc, rootView_, titleAc, titleDc, titleGrid,
          titlePv, tvAcPower, tvDcPower, tvGridPower, tvPvPower, tvSoc);
    }
    // This point is reached only through a break, when id holds the first absent view's id.
    // getResourceName turns that int into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
