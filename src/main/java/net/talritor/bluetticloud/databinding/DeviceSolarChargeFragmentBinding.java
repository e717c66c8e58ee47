/*
 * Resolves the four SettingItemView rows of the device_solar_charge_fragment layout, found under
 * input_current, input_power, input_voltage and output_voltage, into final fields held with the
 * root LinearLayout. Both inflate methods inflate that layout and pass the result to bind, which
 * may also be called on a tree inflated elsewhere. bind returns an object only when all four ids
 * are found.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class DeviceSolarChargeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingItemView inputCurrent;

  @NonNull
  public final SettingItemView inputPower;

  @NonNull
  public final SettingItemView inputVoltage;

  @NonNull
  public final SettingItemView outputVoltage;

  private DeviceSolarChargeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SettingItemView inputCurrent, @NonNull SettingItemView inputPower,
      @NonNull SettingItemView inputVoltage, @NonNull SettingItemView outputVoltage) {
    this.rootView = rootView;
    this.inputCurrent = inputCurrent;
    this.inputPower = inputPower;
    this.inputVoltage = inputVoltage;
    this.outputVoltage = outputVoltage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSolarChargeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-specific layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSolarChargeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_solar_charge_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSolarChargeFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which the error below reports.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, on a break, it names the view that was not
      // found; a missing input_current leaves R.id.input_current for the message.
      id = R.id.input_current;
      SettingItemView inputCurrent = rootView.findViewById(id);
      if (inputCurrent == null) {
        break missingId;
      }

      id = R.id.input_power;
      SettingItemView inputPower = rootView.findViewById(id);
      if (inputPower == null) {
        break missingId;
      }

      id = R.id.input_voltage;
      SettingItemView inputVoltage = rootView.findViewById(id);
      if (inputVoltage == null) {
        break missingId;
      }

      id = R.id.output_voltage;
      SettingItemView outputVoltage = rootView.findViewById(id);
      if (outputVoltage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a tree with another root type passed
      // to bind throws ClassCastException here.
      return new DeviceSolarChargeFragmentBinding((LinearLayout) rootView, inputCurrent, inputPower,
          inputVoltage, outputVoltage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
