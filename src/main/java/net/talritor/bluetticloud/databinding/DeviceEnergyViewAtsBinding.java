package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

/**
 * A view binding class for the layout file {@code device_energy_view_ats.xml}.
 * This class provides access to the views within the layout, allowing for
 * direct manipulation and interaction with them in the application code.
 */
public final class DeviceEnergyViewAtsBinding implements ViewBinding {
  /**
   * The root view of the device_energy_view_ats layout.
   * This is typically a ConstraintLayout that contains all the other views.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * The icon for the battery.
   */
  @NonNull
  public final ImageView iconBattery;

  /**
   * The icon for the charger.
   */
  @NonNull
  public final ImageView iconCharger;

  /**
   * The icon for the power consumption.
   */
  @NonNull
  public final ImageView iconConsumption;

  /**
   * The icon representing the grid.
   */
  @NonNull
  public final ImageView iconGrid;

  /**
   * The icon for the photovoltaic system.
   */
  @NonNull
  public final AppCompatImageView iconPv;

  /**
   * The ATS image.
   */
  @NonNull
  public final ImageView ivAts;

  /**
   * The root view of the device energy view, used for layout purposes.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The title text view for the battery section.
   */
  @NonNull
  public final TextView titleBattery;

  /**
   * The title text view for the charger section.
   */
  @NonNull
  public final TextView titleCharger;

  /**
   * The title text view for the consumption section.
   */
  @NonNull
  public final TextView titleConsumption;

  /**
   * The title text view for the grid section.
   */
  @NonNull
  public final TextView titleGrid;

  /**
   * The title text view for the photovoltaic section.
   */
  @NonNull
  public final TextView titlePv;

  /**
   * The text view displaying the power of the charger.
   */
  @NonNull
  public final TextView tvPowerCharger;

  /**
   * The text view displaying the power consumption.
   */
  @NonNull
  public final TextView tvPowerConsumption;

  /**
   * The text view that displays the power grid information.
   */
  @NonNull
  public final TextView tvPowerGrid;

  /**
   * The text view for displaying Photovoltaic power information.
   */
  @NonNull
  public final TextView tvPowerPv;

  /**
   * The text view for displaying the State of Charge (SOC) of the
   * Energy Storage System (ESS).
   */
  @NonNull
  public final TextView tvSocEss;

  /**
   * Only bind calls this, and it passes the same ConstraintLayout as both rootView_ and rootView,
   * so getRoot() and the public rootView field always refer to one view.
   */
  private DeviceEnergyViewAtsBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView iconBattery, @NonNull ImageView iconCharger,
      @NonNull ImageView iconConsumption, @NonNull ImageView iconGrid,
      @NonNull AppCompatImageView iconPv, @NonNull ImageView ivAts,
      @NonNull ConstraintLayout rootView, @NonNull TextView titleBattery,
      @NonNull TextView titleCharger, @NonNull TextView titleConsumption,
      @NonNull TextView titleGrid, @NonNull TextView titlePv, @NonNull TextView tvPowerCharger,
      @NonNull TextView tvPowerConsumption, @NonNull TextView tvPowerGrid,
      @NonNull TextView tvPowerPv, @NonNull TextView tvSocEss) {
    this.rootView_ = rootView_;
    this.iconBattery = iconBattery;
    this.iconCharger = iconCharger;
    this.iconConsumption = iconConsumption;
    this.iconGrid = iconGrid;
    this.iconPv = iconPv;
    this.ivAts = ivAts;
    this.rootView = rootView;
    this.titleBattery = titleBattery;
    this.titleCharger = titleCharger;
    this.titleConsumption = titleConsumption;
    this.titleGrid = titleGrid;
    this.titlePv = titlePv;
    this.tvPowerCharger = tvPowerCharger;
    this.tvPowerConsumption = tvPowerConsumption;
    this.tvPowerGrid = tvPowerGrid;
    this.tvPowerPv = tvPowerPv;
    this.tvSocEss = tvSocEss;
  }

  /**
   * Returns the layout's top-level view, the one a caller adds to a hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML are not turned into LayoutParams,
   * so whoever adds the view later must supply them.
   */
  @NonNull
  public static DeviceEnergyViewAtsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build LayoutParams for the root. Inflation itself never attaches,
   * so the inflated layout root is what gets bound, not the parent. If attachToParent is true,
   * parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static DeviceEnergyViewAtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_energy_view_ats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required id that is not found. Throws
   * ClassCastException if the root or a found view is not of the declared type.
   */
  @NonNull
  public static DeviceEnergyViewAtsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // id always holds the id tried last, so after a break it names the view that was missing.
    missingId: {
      id = R.id.icon_battery;
      // Only views below rootView are searched. The result is cast to the declared field type.
      ImageView iconBattery = ViewBindings.findChildViewById(rootView, id);
      if (iconBattery == null) {
        break missingId;
      }

      id = R.id.icon_charger;
      ImageView iconCharger = ViewBindings.findChildViewById(rootView, id);
      if (iconCharger == null) {
        break missingId;
      }

      id = R.id.icon_consumption;
      ImageView iconConsumption = ViewBindings.findChildViewById(rootView, id);
      if (iconConsumption == null) {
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

      id = R.id.iv_ats;
      ImageView ivAts = ViewBindings.findChildViewById(rootView, id);
      if (ivAts == null) {
        break missingId;
      }

      // The root is cast here, in field order. A root that is not a ConstraintLayout therefore
      // fails with ClassCastException only after all six icon lookups succeed.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.title_battery;
      TextView titleBattery = ViewBindings.findChildViewById(rootView, id);
      if (titleBattery == null) {
        break missingId;
      }

      id = R.id.title_charger;
      TextView titleCharger = ViewBindings.findChildViewById(rootView, id);
      if (titleCharger == null) {
        break missingId;
      }

      id = R.id.title_consumption;
      TextView titleConsumption = ViewBindings.findChildViewById(rootView, id);
      if (titleConsumption == null) {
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

      id = R.id.tv_power_charger;
      TextView tvPowerCharger = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerCharger == null) {
        break missingId;
      }

      id = R.id.tv_power_consumption;
      TextView tvPowerConsumption = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerConsumption == null) {
        break missingId;
      }

      id = R.id.tv_power_grid;
      TextView tvPowerGrid = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerGrid == null) {
        break missingId;
      }

      id = R.id.tv_power_pv;
      TextView tvPowerPv = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerPv == null) {
        break missingId;
      }

      id = R.id.tv_soc_ess;
      TextView tvSocEss = ViewBindings.findChildViewById(rootView, id);
      if (tvSocEss == null) {
        break missingId;
      }

      return new DeviceEnergyViewAtsBinding((ConstraintLayout) rootView, iconBattery, iconCharger,
          iconConsumption, iconGrid, iconPv, ivAts, rootView1, titleBattery, titleCharger,
          titleConsumption, titleGrid, titlePv, tvPowerCharger, tvPowerConsumption, tvPowerGrid,
          tvPowerPv, tvSocEss);
    }
    // getResourceName gives the full "package:type/entry" name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
