/*
 * Binds the charging-pile energy layout to typed references. inflate creates the view tree from
 * device_charging_pile_energy_view, and bind looks up the two status images and throws with the
 * resource name of the first one that is missing. The root view is exposed twice, through
 * getRoot() and through the public rootView field, and both hold the same object passed to bind.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class DeviceChargingPileEnergyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView ivStatusCar;

  @NonNull
  public final AppCompatImageView ivStatusChargingPile;

  /**
   * Same object as root; it comes from casting the view given to bind, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private DeviceChargingPileEnergyViewBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView ivStatusCar, @NonNull AppCompatImageView ivStatusChargingPile,
      @NonNull ConstraintLayout rootView) {
    this.root = root;
    this.ivStatusCar = ivStatusCar;
    this.ivStatusChargingPile = ivStatusChargingPile;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DeviceChargingPileEnergyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceChargingPileEnergyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here; attaching happens through addView, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.device_charging_pile_energy_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceChargingPileEnergyViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup reassigns id before searching, so a break leaves id at the first image not
    // found, e.g. R.id.iv_status_charging_pile when only the car image exists.
    missingId: {
      id = R.id.iv_status_car;
      AppCompatImageView ivStatusCar = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusCar == null) {
        break missingId;
      }

      id = R.id.iv_status_charging_pile;
      AppCompatImageView ivStatusChargingPile = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusChargingPile == null) {
        break missingId;
      }

      // No lookup is needed for this field: it is the root itself, cast to the type the layout
      // uses.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new DeviceChargingPileEnergyViewBinding((ConstraintLayout) rootView, ivStatusCar,
          ivStatusChargingPile, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
