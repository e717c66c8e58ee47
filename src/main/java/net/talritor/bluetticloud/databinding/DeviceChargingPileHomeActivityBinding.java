/*
 * Binds the charging-pile home screen layout to typed references for its twelve required views.
 * These are the custom DeviceChargingPileEnergyView, two ConstraintLayout containers, the
 * HeadTopView title bar and eight text views. inflate builds the tree from
 * device_charging_pile_home_activity and passes it to bind. bind resolves every view by id in a
 * fixed order and throws a NullPointerException naming the first missing id. No partial binding is
 * created, because the constructor runs only after all lookups return non-null views.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.connectv2.view.DeviceChargingPileEnergyView;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class DeviceChargingPileHomeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the custom view class, so the view under charging_pile_view must be that class or a
   * subclass; any other class fails with ClassCastException at the lookup's assignment.
   */
  @NonNull
  public final DeviceChargingPileEnergyView chargingPileView;

  @NonNull
  public final ConstraintLayout clChargingPileView;

  @NonNull
  public final ConstraintLayout clCriticalData;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final AppCompatTextView titleChargingEnergy;

  @NonNull
  public final AppCompatTextView titleChargingTime;

  @NonNull
  public final AppCompatTextView tvChargingEnergy;

  @NonNull
  public final AppCompatTextView tvChargingStatus;

  @NonNull
  public final AppCompatTextView tvChargingTime;

  @NonNull
  public final AppCompatTextView tvCurrent;

  @NonNull
  public final AppCompatTextView tvPower;

  @NonNull
  public final AppCompatTextView tvVoltage;

  private DeviceChargingPileHomeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull DeviceChargingPileEnergyView chargingPileView,
      @NonNull ConstraintLayout clChargingPileView, @NonNull ConstraintLayout clCriticalData,
      @NonNull HeadTopView titleBar, @NonNull AppCompatTextView titleChargingEnergy,
      @NonNull AppCompatTextView titleChargingTime, @NonNull AppCompatTextView tvChargingEnergy,
      @NonNull AppCompatTextView tvChargingStatus, @NonNull AppCompatTextView tvChargingTime,
      @NonNull AppCompatTextView tvCurrent, @NonNull AppCompatTextView tvPower,
      @NonNull AppCompatTextView tvVoltage) {
    this.rootView = rootView;
    this.chargingPileView = chargingPileView;
    this.clChargingPileView = clChargingPileView;
    this.clCriticalData = clCriticalData;
    this.titleBar = titleBar;
    this.titleChargingEnergy = titleChargingEnergy;
    this.titleChargingTime = titleChargingTime;
    this.tvChargingEnergy = tvChargingEnergy;
    this.tvChargingStatus = tvChargingStatus;
    this.tvChargingTime = tvChargingTime;
    this.tvCurrent = tvCurrent;
    this.tvPower = tvPower;
    this.tvVoltage = tvVoltage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceChargingPileHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller is left to place getRoot() in a
    // view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceChargingPileHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so parent must be non-null when it is
    // true; with false, parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.device_charging_pile_home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceChargingPileHomeActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below; at that
    // point id always holds the id of the lookup that just returned null.
    missingId: {
      id = R.id.charging_pile_view;
      DeviceChargingPileEnergyView chargingPileView = ViewBindings.findChildViewById(rootView, id);
      if (chargingPileView == null) {
        break missingId;
      }

      id = R.id.cl_charging_pile_view;
      ConstraintLayout clChargingPileView = ViewBindings.findChildViewById(rootView, id);
      if (clChargingPileView == null) {
        break missingId;
      }

      id = R.id.cl_critical_data;
      ConstraintLayout clCriticalData = ViewBindings.findChildViewById(rootView, id);
      if (clCriticalData == null) {
        break missingId;
      }

      // This id is camel case, unlike the others; it has to match the layout's android:id exactly,
      // or the lookup returns null and bind throws.
      id = R.id.titleBar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_charging_energy;
      AppCompatTextView titleChargingEnergy = ViewBindings.findChildViewById(rootView, id);
      if (titleChargingEnergy == null) {
        break missingId;
      }

      id = R.id.title_charging_time;
      AppCompatTextView titleChargingTime = ViewBindings.findChildViewById(rootView, id);
      if (titleChargingTime == null) {
        break missingId;
      }

      id = R.id.tv_charging_energy;
      AppCompatTextView tvChargingEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingEnergy == null) {
        break missingId;
      }

      id = R.id.tv_charging_status;
      AppCompatTextView tvChargingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingStatus == null) {
        break missingId;
      }

      id = R.id.tv_charging_time;
      AppCompatTextView tvChargingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingTime == null) {
        break missingId;
      }

      id = R.id.tv_current;
      AppCompatTextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_power;
      AppCompatTextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tv_voltage;
      AppCompatTextView tvVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltage == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; this line is reached only when all twelve
      // lookups returned non-null views.
      return new DeviceChargingPileHomeActivityBinding((ConstraintLayout) rootView, chargingPileView,
          clChargingPileView, clCriticalData, titleBar, titleChargingEnergy, titleChargingTime,
          tvChargingEnergy, tvChargingStatus, tvChargingTime, tvCurrent, tvPower, tvVoltage);
    }
    // getResourceName turns the int id into its full package:id/name form, e.g. naming tv_voltage
    // when only the last lookup failed, so the message points at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
