/*
 * Binds the device_charger_energy_view layout, whose root is a ConstraintLayout, to typed fields
 * for its three icons, its output container and its four text views. Both inflate overloads end in
 * bind. bind looks each child up by id and stops at the first one it cannot find, throwing a
 * NullPointerException that names it, so a binding either has every field set or is never built.
 * The root appears twice: privately for getRoot and as the public rootView field, and both hold
 * the same object.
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

public final class DeviceChargerEnergyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatImageView iconCar;

  @NonNull
  public final AppCompatImageView iconCharger;

  @NonNull
  public final AppCompatImageView iconDevice;

  @NonNull
  public final LinearLayoutCompat llOutput;

  /**
   * Not looked up by id like the other fields; bind fills it by casting the root itself, so it can
   * never be reported as missing.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleOutput;

  @NonNull
  public final TextView tvInputVoltage;

  @NonNull
  public final TextView tvOutputPower;

  @NonNull
  public final TextView tvOutputVoltage;

  private DeviceChargerEnergyViewBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatImageView iconCar, @NonNull AppCompatImageView iconCharger,
      @NonNull AppCompatImageView iconDevice, @NonNull LinearLayoutCompat llOutput,
      @NonNull ConstraintLayout rootView, @NonNull TextView titleOutput,
      @NonNull TextView tvInputVoltage, @NonNull TextView tvOutputPower,
      @NonNull TextView tvOutputVoltage) {
    this.rootView_ = rootView_;
    this.iconCar = iconCar;
    this.iconCharger = iconCharger;
    this.iconDevice = iconDevice;
    this.llOutput = llOutput;
    this.rootView = rootView;
    this.titleOutput = titleOutput;
    this.tvInputVoltage = tvInputVoltage;
    this.tvOutputPower = tvOutputPower;
    this.tvOutputVoltage = tvOutputVoltage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DeviceChargerEnergyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root gets no layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceChargerEnergyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built from it, because attachToRoot is
    // always false here; attaching happens separately below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.device_charger_energy_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceChargerEnergyViewBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id kept in id.
    int id;
    missingId: {
      id = R.id.icon_car;
      AppCompatImageView iconCar = ViewBindings.findChildViewById(rootView, id);
      if (iconCar == null) {
        break missingId;
      }

      id = R.id.icon_charger;
      AppCompatImageView iconCharger = ViewBindings.findChildViewById(rootView, id);
      if (iconCharger == null) {
        break missingId;
      }

      id = R.id.icon_device;
      AppCompatImageView iconDevice = ViewBindings.findChildViewById(rootView, id);
      if (iconDevice == null) {
        break missingId;
      }

      id = R.id.ll_output;
      LinearLayoutCompat llOutput = ViewBindings.findChildViewById(rootView, id);
      if (llOutput == null) {
        break missingId;
      }

      // The root is cast here, between the ll_output and title_output lookups, so a root that is
      // not a ConstraintLayout fails with ClassCastException after the first four ids have already
      // been found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title_output;
      TextView titleOutput = ViewBindings.findChildViewById(rootView, id);
      if (titleOutput == null) {
        break missingId;
      }

      id = R.id.tv_input_voltage;
      TextView tvInputVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvInputVoltage == null) {
        break missingId;
      }

      id = R.id.tv_output_power;
      TextView tvOutputPower = ViewBindings.findChildViewById(rootView, id);
      if (tvOutputPower == null) {
        break missingId;
      }

      id = R.id.tv_output_voltage;
      TextView tvOutputVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvOutputVoltage == null) {
        break missingId;
      }

      return new DeviceChargerEnergyViewBinding((ConstraintLayout) rootView, iconCar, iconCharger,
          iconDevice, llOutput, rootLayout, titleOutput, tvInputVoltage, tvOutputPower,
          tvOutputVoltage);
    }
    // id still holds the value set just before the failed lookup. For example, if icon_device is
    // absent, icon_car and icon_charger were found, the break leaves id as R.id.icon_device, and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
