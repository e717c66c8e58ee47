package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

/**
 * A view binding class for the layout file {@code device_energy_view_dcdc.xml}.
 * This class provides access to the views within the layout, allowing for
 * direct manipulation and interaction with them in the application code.
 */
public final class DeviceEnergyViewDcdcBinding implements ViewBinding {
  /**
   * The root view of the device_energy_view_dcdc layout.
   * This is typically a ConstraintLayout that contains all the other views.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * The icon representing the battery in the DCDC converter view.
   */
  @NonNull
  public final AppCompatImageView iconBattery;

  /**
   * The icon representing the converter in the DCDC converter view.
   */
  @NonNull
  public final AppCompatImageView iconConverter;

  /**
   * The icon for the Photovoltaic in the DCDC converter view.
   */
  @NonNull
  public final AppCompatImageView iconPv;

  /**
   * The root view of the device energy DCDC converter view.
   * This is typically a ConstraintLayout that serves as the container
   * for all other UI elements in this view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The TextView that displays the power input to the device.
   */
  @NonNull
  public final TextView tvPowerInput;

  /**
   * The TextView for displaying the power output of the DCDC converter.
   */
  @NonNull
  public final TextView tvPowerOutput;

  /**
   * bind passes the same root for both rootView_ and rootView, so the two fields are one view.
   */
  private DeviceEnergyViewDcdcBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatImageView iconBattery, @NonNull AppCompatImageView iconConverter,
      @NonNull AppCompatImageView iconPv, @NonNull ConstraintLayout rootView,
      @NonNull TextView tvPowerInput, @NonNull TextView tvPowerOutput) {
    this.rootView_ = rootView_;
    this.iconBattery = iconBattery;
    this.iconConverter = iconConverter;
    this.iconPv = iconPv;
    this.rootView = rootView;
    this.tvPowerInput = tvPowerInput;
    this.tvPowerOutput = tvPowerOutput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DeviceEnergyViewDcdcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate attaches nothing, so the returned view is this layout's root; parent only supplies
   * LayoutParams. Passing attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static DeviceEnergyViewDcdcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_energy_view_dcdc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id, or ClassCastException if a found view
   * or the root has a type other than the one declared.
   */
  @NonNull
  public static DeviceEnergyViewDcdcBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // id keeps the last id tried, so the error reports exactly the lookup that failed.
    missingId: {
      id = R.id.icon_battery;
      AppCompatImageView iconBattery = ViewBindings.findChildViewById(rootView, id);
      if (iconBattery == null) {
        break missingId;
      }

      id = R.id.icon_converter;
      AppCompatImageView iconConverter = ViewBindings.findChildViewById(rootView, id);
      if (iconConverter == null) {
        break missingId;
      }

      id = R.id.icon_pv;
      AppCompatImageView iconPv = ViewBindings.findChildViewById(rootView, id);
      if (iconPv == null) {
        break missingId;
      }

      // This cast runs after the three icon lookups, so a missing icon is reported before a wrong
      // root type.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.tv_power_input;
      TextView tvPowerInput = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerInput == null) {
        break missingId;
      }

      id = R.id.tv_power_output;
      TextView tvPowerOutput = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerOutput == null) {
        break missingId;
      }

      return new DeviceEnergyViewDcdcBinding((ConstraintLayout) rootView, iconBattery, iconConverter,
          iconPv, rootView1, tvPowerInput, tvPowerOutput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
