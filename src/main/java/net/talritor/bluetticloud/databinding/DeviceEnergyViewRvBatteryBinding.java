/*
 * Binds the views of the device_energy_view_rv_battery layout into typed final fields. Either
 * inflate overload creates the layout and passes its root to bind, which looks up each required
 * child by id and hands them all to the private constructor. The root is stored twice, as
 * rootView_ for getRoot and as the public rootView, and both hold the same ConstraintLayout
 * object. An instance exists only when every child was found; otherwise bind throws.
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
 * A view binding class for the layout file {@code device_energy_view_rv_battery.xml}.
 * This class provides access to the views within the layout, allowing for
 * direct manipulation and interaction with them in the application code.
 */
public final class DeviceEnergyViewRvBatteryBinding implements ViewBinding {
  /**
   * The root view of the device_energy_view_rv_battery layout.
   * This is typically a ConstraintLayout that contains all the other views.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * Found under R.id.ic_battery and typed as AppCompatImageView, so the view with that id must be
   * of that type or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView icBattery;

  /**
   * Container found under R.id.ll_soc, typed as LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat llSoc;

  /**
   * Not a child lookup: the bound root itself, cast to ConstraintLayout, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBatteryStatus;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvCurrentTitle;

  @NonNull
  public final TextView tvSoc;

  @NonNull
  public final TextView tvVoltage;

  @NonNull
  public final TextView tvVoltageTitle;

  /**
   * Private, so every instance comes from bind with all arguments already checked as non-null.
   */
  private DeviceEnergyViewRvBatteryBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatImageView icBattery, @NonNull LinearLayoutCompat llSoc,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvBatteryStatus,
      @NonNull TextView tvCurrent, @NonNull TextView tvCurrentTitle, @NonNull TextView tvSoc,
      @NonNull TextView tvVoltage, @NonNull TextView tvVoltageTitle) {
    this.rootView_ = rootView_;
    this.icBattery = icBattery;
    this.llSoc = llSoc;
    this.rootView = rootView;
    this.tvBatteryStatus = tvBatteryStatus;
    this.tvCurrent = tvCurrent;
    this.tvCurrentTitle = tvCurrentTitle;
    this.tvSoc = tvSoc;
    this.tvVoltage = tvVoltage;
    this.tvVoltageTitle = tvVoltageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DeviceEnergyViewRvBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no LayoutParams and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceEnergyViewRvBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that bind receives the layout root rather than the parent; a
    // non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.device_energy_view_rv_battery, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this call throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceEnergyViewRvBatteryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id, skipping the return and reaching the throw.
    missingId: {
      id = R.id.ic_battery;
      AppCompatImageView icBattery = ViewBindings.findChildViewById(rootView, id);
      if (icBattery == null) {
        break missingId;
      }

      id = R.id.ll_soc;
      LinearLayoutCompat llSoc = ViewBindings.findChildViewById(rootView, id);
      if (llSoc == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout root is not a ConstraintLayout, even after the
      // first two children were found.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.tv_battery_status;
      TextView tvBatteryStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryStatus == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_current_title;
      TextView tvCurrentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTitle == null) {
        break missingId;
      }

      id = R.id.tv_soc;
      TextView tvSoc = ViewBindings.findChildViewById(rootView, id);
      if (tvSoc == null) {
        break missingId;
      }

      id = R.id.tv_voltage;
      TextView tvVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltage == null) {
        break missingId;
      }

      id = R.id.tv_voltage_title;
      TextView tvVoltageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltageTitle == null) {
        break missingId;
      }

      return new DeviceEnergyViewRvBatteryBinding((ConstraintLayout) rootView, icBattery, llSoc,
          rootView1, tvBatteryStatus, tvCurrent, tvCurrentTitle, tvSoc, tvVoltage, tvVoltageTitle);
    }
    // Turns the failing int id into its full resource name, e.g. a missing tv_soc is reported in
    // the form package:id/tv_soc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
