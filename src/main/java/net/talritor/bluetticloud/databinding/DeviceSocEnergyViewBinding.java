/*
 * Inflates device_soc_energy_view and binds eight children below a ConstraintLayout root, among
 * them a DeviceSocCircleViewN, a DeviceEnergyLineView and several ImageViews. bind resolves the
 * children in a fixed order and builds the binding only when all are found; the first absent id
 * aborts with a NullPointerException that carries its resource name. The root is held twice,
 * privately as rootLayout for getRoot and publicly as rootView, and both point to the same
 * instance.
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
import net.talritor.bluetticloud.ui.device.view.DeviceEnergyLineView;
import net.talritor.bluetticloud.ui.device.view.DeviceSocCircleViewN;

public final class DeviceSocEnergyViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It refers to the same view as the public rootView field, because bind
   * passes the one root in twice.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView animPowerLiftingLeft;

  @NonNull
  public final ImageView animPowerLiftingRight;

  @NonNull
  public final DeviceSocCircleViewN circleView;

  @NonNull
  public final DeviceEnergyLineView energyLineView;

  @NonNull
  public final ImageView ivChargingMode;

  @NonNull
  public final ImageView ivPowerLiftingMode;

  @NonNull
  public final ImageView ivSocOutside;

  /**
   * Not looked up by id: bind fills it from the root itself, so code that uses rootView and code
   * that uses getRoot() work on one object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDeviceModel;

  private DeviceSocEnergyViewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView animPowerLiftingLeft, @NonNull ImageView animPowerLiftingRight,
      @NonNull DeviceSocCircleViewN circleView, @NonNull DeviceEnergyLineView energyLineView,
      @NonNull ImageView ivChargingMode, @NonNull ImageView ivPowerLiftingMode,
      @NonNull ImageView ivSocOutside, @NonNull ConstraintLayout rootView,
      @NonNull TextView tvDeviceModel) {
    this.rootLayout = rootLayout;
    this.animPowerLiftingLeft = animPowerLiftingLeft;
    this.animPowerLiftingRight = animPowerLiftingRight;
    this.circleView = circleView;
    this.energyLineView = energyLineView;
    this.ivChargingMode = ivChargingMode;
    this.ivPowerLiftingMode = ivPowerLiftingMode;
    this.ivSocOutside = ivSocOutside;
    this.rootView = rootView;
    this.tvDeviceModel = tvDeviceModel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates without a parent, so nothing is attached and the root gets no parent layout
   * parameters.
   */
  @NonNull
  public static DeviceSocEnergyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSocEnergyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The parent only supplies layout
    // parameters and the addView below does any attaching, so a null parent with attachToParent
    // true fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.device_soc_energy_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSocEnergyViewBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the view that could not be found.
    int id;
    // Lookups run in declaration order. The first null breaks out with id still set to that view,
    // so the views after it are not searched.
    missingId: {
      id = R.id.anim_power_lifting_left;
      ImageView animPowerLiftingLeft = ViewBindings.findChildViewById(rootView, id);
      if (animPowerLiftingLeft == null) {
        break missingId;
      }

      id = R.id.anim_power_lifting_right;
      ImageView animPowerLiftingRight = ViewBindings.findChildViewById(rootView, id);
      if (animPowerLiftingRight == null) {
        break missingId;
      }

      id = R.id.circleView;
      DeviceSocCircleViewN circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.energyLineView;
      DeviceEnergyLineView energyLineView = ViewBindings.findChildViewById(rootView, id);
      if (energyLineView == null) {
        break missingId;
      }

      id = R.id.iv_charging_mode;
      ImageView ivChargingMode = ViewBindings.findChildViewById(rootView, id);
      if (ivChargingMode == null) {
        break missingId;
      }

      id = R.id.iv_power_lifting_mode;
      ImageView ivPowerLiftingMode = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerLiftingMode == null) {
        break missingId;
      }

      id = R.id.iv_soc_outside;
      ImageView ivSocOutside = ViewBindings.findChildViewById(rootView, id);
      if (ivSocOutside == null) {
        break missingId;
      }

      // This cast runs before the tvDeviceModel lookup, so a root that is not a ConstraintLayout
      // fails here with ClassCastException even if tvDeviceModel would also be missing.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      // Last lookup; getting past it means all eight children were found, and the constructor
      // receives only non-null views.
      id = R.id.tvDeviceModel;
      TextView tvDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModel == null) {
        break missingId;
      }

      return new DeviceSocEnergyViewBinding((ConstraintLayout) rootView, animPowerLiftingLeft,
          animPowerLiftingRight, circleView, energyLineView, ivChargingMode, ivPowerLiftingMode,
          ivSocOutside, rootView_, tvDeviceModel);
    }
    // Turns the failing id into its "package:id/name" text. For example, a missing energyLineView
    // gives a message ending in ":id/energyLineView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
