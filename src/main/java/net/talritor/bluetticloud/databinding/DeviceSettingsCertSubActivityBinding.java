/*
 * Wraps the device_settings_cert_sub_activity layout so that callers reach its twenty child views
 * through typed final fields instead of repeated lookups. Both inflate overloads build the view
 * tree and hand its root to bind. bind resolves every required id in a fixed order and calls the
 * private constructor only when all of them are present. The root must be a LinearLayout. Because
 * every field is final, a binding always refers to the one tree it was bound from.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class DeviceSettingsCertSubActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is exposed only through getRoot, and bind fills it by casting
   * the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields, constructor parameters and bind's lookups all follow the same order, which is
   * alphabetical by id name. Several views share a type, so two of them passed in swapped
   * positions would still compile; a new view must go at the matching position in all three
   * places.
   */
  @NonNull
  public final SettingItemView itemFixedPfMode;

  @NonNull
  public final SettingItemView itemPowerLimitMode;

  @NonNull
  public final SettingItemView itemReactivePowerMode;

  @NonNull
  public final SettingItemView itemVvarVwattResponse;

  @NonNull
  public final SettingItemView itemVwattResponseMode;

  @NonNull
  public final KeyValueVerticalView kvvPowerFactor;

  @NonNull
  public final KeyValueVerticalView kvvPowerRateLimit;

  @NonNull
  public final KeyValueVerticalView kvvRatioReactivePower;

  @NonNull
  public final KeyValueVerticalView kvvVvarVwatt1;

  @NonNull
  public final KeyValueVerticalView kvvVvarVwatt2;

  @NonNull
  public final KeyValueVerticalView kvvVvarVwatt3;

  @NonNull
  public final KeyValueVerticalView kvvVvarVwatt4;

  @NonNull
  public final KeyValueVerticalView kvvVw1;

  @NonNull
  public final KeyValueVerticalView kvvVw2;

  @NonNull
  public final LinearLayout llFixedPowerFactor;

  @NonNull
  public final LinearLayout llPowerRateLimit;

  @NonNull
  public final LinearLayout llReactivePowerMode;

  @NonNull
  public final LinearLayout llVVarAndVolfWatt;

  @NonNull
  public final LinearLayout llVolfWaff;

  @NonNull
  public final HeadTopView titleBar;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private DeviceSettingsCertSubActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SettingItemView itemFixedPfMode, @NonNull SettingItemView itemPowerLimitMode,
      @NonNull SettingItemView itemReactivePowerMode, @NonNull SettingItemView itemVvarVwattResponse,
      @NonNull SettingItemView itemVwattResponseMode, @NonNull KeyValueVerticalView kvvPowerFactor,
      @NonNull KeyValueVerticalView kvvPowerRateLimit, @NonNull KeyValueVerticalView kvvRatioReactivePower,
      @NonNull KeyValueVerticalView kvvVvarVwatt1, @NonNull KeyValueVerticalView kvvVvarVwatt2,
      @NonNull KeyValueVerticalView kvvVvarVwatt3, @NonNull KeyValueVerticalView kvvVvarVwatt4,
      @NonNull KeyValueVerticalView kvvVw1, @NonNull KeyValueVerticalView kvvVw2,
      @NonNull LinearLayout llFixedPowerFactor, @NonNull LinearLayout llPowerRateLimit,
      @NonNull LinearLayout llReactivePowerMode, @NonNull LinearLayout llVVarAndVolfWatt,
      @NonNull LinearLayout llVolfWaff, @NonNull HeadTopView titleBar) {
    this.rootView = rootView;
    this.itemFixedPfMode = itemFixedPfMode;
    this.itemPowerLimitMode = itemPowerLimitMode;
    this.itemReactivePowerMode = itemReactivePowerMode;
    this.itemVvarVwattResponse = itemVvarVwattResponse;
    this.itemVwattResponseMode = itemVwattResponseMode;
    this.kvvPowerFactor = kvvPowerFactor;
    this.kvvPowerRateLimit = kvvPowerRateLimit;
    this.kvvRatioReactivePower = kvvRatioReactivePower;
    this.kvvVvarVwatt1 = kvvVvarVwatt1;
    this.kvvVvarVwatt2 = kvvVvarVwatt2;
    this.kvvVvarVwatt3 = kvvVvarVwatt3;
    this.kvvVvarVwatt4 = kvvVvarVwatt4;
    this.kvvVw1 = kvvVw1;
    this.kvvVw2 = kvvVw2;
    this.llFixedPowerFactor = llFixedPowerFactor;
    this.llPowerRateLimit = llPowerRateLimit;
    this.llReactivePowerMode = llReactivePowerMode;
    this.llVVarAndVolfWatt = llVVarAndVolfWatt;
    this.llVolfWaff = llVolfWaff;
    this.titleBar = titleBar;
  }

  /**
   * Returns the view that bind received, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSettingsCertSubActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout parameters are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSettingsCertSubActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but false for attaching, so parent only supplies layout parameters.
    // With true, the inflater would return parent instead of the layout's root, and bind would
    // search the wrong view.
    View root = inflater.inflate(R.layout.device_settings_cert_sub_activity, parent, false);
    // The root is added before bind runs, so it is already inside parent if bind then throws for a
    // missing view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under an already inflated root and returns a binding holding all
   * of them. It throws rather than return a partly filled binding.
   */
  @NonNull
  public static DeviceSettingsCertSubActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the code after the block can read which lookup
    // failed.
    int id;
    // Any null lookup breaks out of this block, skipping the constructor. The block ends in a
    // return, so control only reaches the code after it when a lookup failed.
    missingId: {
      // id is assigned before each lookup, so when a lookup returns null, id still names exactly
      // the view that was absent.
      id = R.id.item_fixed_pf_mode;
      SettingItemView itemFixedPfMode = ViewBindings.findChildViewById(rootView, id);
      if (itemFixedPfMode == null) {
        break missingId;
      }

      id = R.id.item_power_limit_mode;
      SettingItemView itemPowerLimitMode = ViewBindings.findChildViewById(rootView, id);
      if (itemPowerLimitMode == null) {
        break missingId;
      }

      id = R.id.item_reactive_power_mode;
      SettingItemView itemReactivePowerMode = ViewBindings.findChildViewById(rootView, id);
      if (itemReactivePowerMode == null) {
        break missingId;
      }

      id = R.id.item_vvar_vwatt_response;
      SettingItemView itemVvarVwattResponse = ViewBindings.findChildViewById(rootView, id);
      if (itemVvarVwattResponse == null) {
        break missingId;
      }

      id = R.id.item_vwatt_response_mode;
      SettingItemView itemVwattResponseMode = ViewBindings.findChildViewById(rootView, id);
      if (itemVwattResponseMode == null) {
        break missingId;
      }

      id = R.id.kvv_power_factor;
      KeyValueVerticalView kvvPowerFactor = ViewBindings.findChildViewById(rootView, id);
      if (kvvPowerFactor == null) {
        break missingId;
      }

      id = R.id.kvv_power_rate_limit;
      KeyValueVerticalView kvvPowerRateLimit = ViewBindings.findChildViewById(rootView, id);
      if (kvvPowerRateLimit == null) {
        break missingId;
      }

      id = R.id.kvv_ratio_reactive_power;
      KeyValueVerticalView kvvRatioReactivePower = ViewBindings.findChildViewById(rootView, id);
      if (kvvRatioReactivePower == null) {
        break missingId;
      }

      id = R.id.kvv_vvar_vwatt1;
      KeyValueVerticalView kvvVvarVwatt1 = ViewBindings.findChildViewById(rootView, id);
      if (kvvVvarVwatt1 == null) {
        break missingId;
      }

      id = R.id.kvv_vvar_vwatt2;
      KeyValueVerticalView kvvVvarVwatt2 = ViewBindings.findChildViewById(rootView, id);
      if (kvvVvarVwatt2 == null) {
        break missingId;
      }

      id = R.id.kvv_vvar_vwatt3;
      KeyValueVerticalView kvvVvarVwatt3 = ViewBindings.findChildViewById(rootView, id);
      if (kvvVvarVwatt3 == null) {
        break missingId;
      }

      id = R.id.kvv_vvar_vwatt4;
      KeyValueVerticalView kvvVvarVwatt4 = ViewBindings.findChildViewById(rootView, id);
      if (kvvVvarVwatt4 == null) {
        break missingId;
      }

      id = R.id.kvv_vw1;
      KeyValueVerticalView kvvVw1 = ViewBindings.findChildViewById(rootView, id);
      if (kvvVw1 == null) {
        break missingId;
      }

      id = R.id.kvv_vw2;
      KeyValueVerticalView kvvVw2 = ViewBindings.findChildViewById(rootView, id);
      if (kvvVw2 == null) {
        break missingId;
      }

      id = R.id.ll_fixed_power_factor;
      LinearLayout llFixedPowerFactor = ViewBindings.findChildViewById(rootView, id);
      if (llFixedPowerFactor == null) {
        break missingId;
      }

      id = R.id.ll_power_rate_limit;
      LinearLayout llPowerRateLimit = ViewBindings.findChildViewById(rootView, id);
      if (llPowerRateLimit == null) {
        break missingId;
      }

      id = R.id.ll_reactive_power_mode;
      LinearLayout llReactivePowerMode = ViewBindings.findChildViewById(rootView, id);
      if (llReactivePowerMode == null) {
        break missingId;
      }

      id = R.id.ll_v_var_and_volf_watt;
      LinearLayout llVVarAndVolfWatt = ViewBindings.findChildViewById(rootView, id);
      if (llVVarAndVolfWatt == null) {
        break missingId;
      }

      id = R.id.ll_volf_waff;
      LinearLayout llVolfWaff = ViewBindings.findChildViewById(rootView, id);
      if (llVolfWaff == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes the root is the layout's LinearLayout. Another view type that happens to
      // contain all these ids fails here with ClassCastException.
      return new DeviceSettingsCertSubActivityBinding((LinearLayout) rootView, itemFixedPfMode,
          itemPowerLimitMode, itemReactivePowerMode, itemVvarVwattResponse, itemVwattResponseMode,
          kvvPowerFactor, kvvPowerRateLimit, kvvRatioReactivePower, kvvVvarVwatt1, kvvVvarVwatt2,
          kvvVvarVwatt3, kvvVvarVwatt4, kvvVw1, kvvVw2, llFixedPowerFactor, llPowerRateLimit,
          llReactivePowerMode, llVVarAndVolfWatt, llVolfWaff, titleBar);
    }
    // Turns the numeric id into its resource name. For example, if item_fixed_pf_mode is found but
    // item_power_limit_mode is not, the second step breaks out with id equal to
    // R.id.item_power_limit_mode, and the message ends with a name of the form
    // package:id/item_power_limit_mode.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the lookups stop at it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
