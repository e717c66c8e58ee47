/*
 * Wraps the device_phase_data_fragment layout so callers reach its fourteen child views through
 * typed final fields instead of doing their own id lookups. Both inflate overloads end in bind,
 * and callers that already hold an inflated root can call bind directly. bind finds each child by
 * id in a fixed order and stops at the first one that is absent. An instance exists only when
 * every lookup succeeded, so each field holds a non-null view taken from the root the binding was
 * built from.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class DevicePhaseDataFragmentBinding implements ViewBinding {
  /**
   * Kept private and typed as FrameLayout so getRoot can return the narrower type; it is the same
   * object that was passed to bind, cast once there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SettingItemView gridCurrent;

  @NonNull
  public final SettingItemView gridFreq;

  @NonNull
  public final SettingItemView gridPower;

  @NonNull
  public final SettingItemView gridVoltage;

  @NonNull
  public final SettingItemView invFreq;

  @NonNull
  public final SettingItemView inverterCurrent;

  @NonNull
  public final SettingItemView inverterPower;

  @NonNull
  public final SettingItemView inverterVoltage;

  @NonNull
  public final LinearLayout llGrid;

  @NonNull
  public final LinearLayout llInverter;

  @NonNull
  public final LinearLayout llLoad;

  @NonNull
  public final SettingItemView loadCurrent;

  @NonNull
  public final SettingItemView loadPower;

  @NonNull
  public final SettingItemView loadVolt;

  /**
   * Private so instances come only from bind, which has already checked every argument for null
   * before calling here.
   */
  private DevicePhaseDataFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull SettingItemView gridCurrent, @NonNull SettingItemView gridFreq,
      @NonNull SettingItemView gridPower, @NonNull SettingItemView gridVoltage,
      @NonNull SettingItemView invFreq, @NonNull SettingItemView inverterCurrent,
      @NonNull SettingItemView inverterPower, @NonNull SettingItemView inverterVoltage,
      @NonNull LinearLayout llGrid, @NonNull LinearLayout llInverter,
      @NonNull LinearLayout llLoad, @NonNull SettingItemView loadCurrent,
      @NonNull SettingItemView loadPower, @NonNull SettingItemView loadVolt) {
    this.rootView = rootView;
    this.gridCurrent = gridCurrent;
    this.gridFreq = gridFreq;
    this.gridPower = gridPower;
    this.gridVoltage = gridVoltage;
    this.invFreq = invFreq;
    this.inverterCurrent = inverterCurrent;
    this.inverterPower = inverterPower;
    this.inverterVoltage = inverterVoltage;
    this.llGrid = llGrid;
    this.llInverter = llInverter;
    this.llLoad = llLoad;
    this.loadCurrent = loadCurrent;
    this.loadPower = loadPower;
    this.loadVolt = loadVolt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicePhaseDataFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created without parent-derived layout
    // parameters and is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicePhaseDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false; parent is passed only so the root's layout
    // parameters are built for that parent, and attaching happens separately below.
    View root = inflater.inflate(R.layout.device_phase_data_fragment, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Looks up fourteen ids in a fixed order, searching only below rootView, and reports just the
   * first missing one. For example, if both grid_freq and load_volt are absent, grid_current is
   * found, grid_freq fails, and the message names grid_freq without load_volt ever being checked.
   */
  @NonNull
  public static DevicePhaseDataFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed check breaks out of this labeled block and skips the return at its end, so the
    // code after the block runs only when some view was not found.
    missingId: {
      id = R.id.grid_current;
      SettingItemView gridCurrent = ViewBindings.findChildViewById(rootView, id);
      if (gridCurrent == null) {
        break missingId;
      }

      id = R.id.grid_freq;
      SettingItemView gridFreq = ViewBindings.findChildViewById(rootView, id);
      if (gridFreq == null) {
        break missingId;
      }

      id = R.id.grid_power;
      SettingItemView gridPower = ViewBindings.findChildViewById(rootView, id);
      if (gridPower == null) {
        break missingId;
      }

      id = R.id.grid_voltage;
      SettingItemView gridVoltage = ViewBindings.findChildViewById(rootView, id);
      if (gridVoltage == null) {
        break missingId;
      }

      id = R.id.inv_freq;
      SettingItemView invFreq = ViewBindings.findChildViewById(rootView, id);
      if (invFreq == null) {
        break missingId;
      }

      id = R.id.inverter_current;
      SettingItemView inverterCurrent = ViewBindings.findChildViewById(rootView, id);
      if (inverterCurrent == null) {
        break missingId;
      }

      id = R.id.inverter_power;
      SettingItemView inverterPower = ViewBindings.findChildViewById(rootView, id);
      if (inverterPower == null) {
        break missingId;
      }

      id = R.id.inverter_voltage;
      SettingItemView inverterVoltage = ViewBindings.findChildViewById(rootView, id);
      if (inverterVoltage == null) {
        break missingId;
      }

      // The generic lookup is cast to the declared local type, so a view of another class under
      // ll_grid, ll_inverter or ll_load would throw ClassCastException rather than be skipped.
      id = R.id.ll_grid;
      LinearLayout llGrid = ViewBindings.findChildViewById(rootView, id);
      if (llGrid == null) {
        break missingId;
      }

      id = R.id.ll_inverter;
      LinearLayout llInverter = ViewBindings.findChildViewById(rootView, id);
      if (llInverter == null) {
        break missingId;
      }

      id = R.id.ll_load;
      LinearLayout llLoad = ViewBindings.findChildViewById(rootView, id);
      if (llLoad == null) {
        break missingId;
      }

      id = R.id.load_current;
      SettingItemView loadCurrent = ViewBindings.findChildViewById(rootView, id);
      if (loadCurrent == null) {
        break missingId;
      }

      id = R.id.load_power;
      SettingItemView loadPower = ViewBindings.findChildViewById(rootView, id);
      if (loadPower == null) {
        break missingId;
      }

      id = R.id.load_volt;
      SettingItemView loadVolt = ViewBindings.findChildViewById(rootView, id);
      if (loadVolt == null) {
        break missingId;
      }

      // Assumes the layout's top view is a FrameLayout; a root of any other type throws
      // ClassCastException here instead of the missing-view error.
      return new DevicePhaseDataFragmentBinding((FrameLayout) rootView, gridCurrent, gridFreq,
          gridPower, gridVoltage, invFreq, inverterCurrent, inverterPower, inverterVoltage, llGrid,
          llInverter, llLoad, loadCurrent, loadPower, loadVolt);
    }
    // id still holds the last id tried, which is the one that failed; getResourceName turns it
    // into a package:type/entry string, such as one ending in id/grid_freq.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException whose message carries that resource name, so the failing
    // layout entry can be found without a debugger.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
