/*
 * Binds the views of the device_settings_cert_activity layout to typed final fields, so callers
 * can reach them without doing their own lookups. A caller either inflates the layout through one
 * of the two inflate methods or passes an already inflated root to bind. Both routes end in bind,
 * which looks up every required id in a fixed order and passes the results to the private
 * constructor. Apart from view references the class holds no state. If any id is absent, no
 * binding is built and bind throws instead.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;
import net.talritor.bluetticloud.widget.edittext.EditTextWithTitle;
import net.talritor.lib_common_ui.layout.SettingItemView;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. Every public field is
 * final and non-null once an instance exists, because the constructor is private and bind, its
 * only caller, passes only views whose lookup returned non-null.
 */
public final class DeviceSettingsCertActivityBinding implements ViewBinding {
  /**
   * Top of the bound hierarchy and the value getRoot returns. bind casts its argument to
   * LinearLayout while building the instance, so a root of any other class fails with
   * ClassCastException and no binding is created.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnReset;

  @NonNull
  public final LinearLayoutCompat clGridUv;

  /**
   * First of 23 KeyValueVerticalView fields, running from gridAvgOv to gridVoltMinVal. Because
   * they share one type, the compiler cannot catch two of them swapped in the constructor's long
   * positional argument list.
   */
  @NonNull
  public final KeyValueVerticalView gridAvgOv;

  @NonNull
  public final KeyValueVerticalView gridFreqMaxVal;

  @NonNull
  public final KeyValueVerticalView gridFreqMinVal;

  @NonNull
  public final KeyValueVerticalView gridOf2Time;

  @NonNull
  public final KeyValueVerticalView gridOf2Value;

  @NonNull
  public final KeyValueVerticalView gridOfTime;

  @NonNull
  public final KeyValueVerticalView gridOfValue;

  @NonNull
  public final KeyValueVerticalView gridOv1Time;

  @NonNull
  public final KeyValueVerticalView gridOv1Val;

  @NonNull
  public final KeyValueVerticalView gridOv2Time;

  @NonNull
  public final KeyValueVerticalView gridOv2Val;

  @NonNull
  public final KeyValueVerticalView gridPowerFactor;

  @NonNull
  public final KeyValueVerticalView gridRetryTime;

  @NonNull
  public final KeyValueVerticalView gridUf2Time;

  @NonNull
  public final KeyValueVerticalView gridUf2Value;

  @NonNull
  public final KeyValueVerticalView gridUfTime;

  @NonNull
  public final KeyValueVerticalView gridUfValue;

  @NonNull
  public final KeyValueVerticalView gridUv1Time;

  @NonNull
  public final KeyValueVerticalView gridUv1Val;

  @NonNull
  public final KeyValueVerticalView gridUv2Time;

  @NonNull
  public final KeyValueVerticalView gridUv2Val;

  @NonNull
  public final KeyValueVerticalView gridVoltMaxVal;

  @NonNull
  public final KeyValueVerticalView gridVoltMinVal;

  /**
   * The item fields mix two types, ten SettingItemView rows plus itemDivision and itemRegion as
   * EditTextWithTitle. The list follows alphabetical id order rather than grouping by type.
   */
  @NonNull
  public final SettingItemView itemAutoTest;

  @NonNull
  public final EditTextWithTitle itemDivision;

  @NonNull
  public final SettingItemView itemFixPowerFactor;

  @NonNull
  public final SettingItemView itemFreqActivePowerEnable;

  @NonNull
  public final SettingItemView itemHighLowWearEnable;

  @NonNull
  public final SettingItemView itemIslandDetectionEnable;

  @NonNull
  public final SettingItemView itemPowerLimitMode;

  @NonNull
  public final SettingItemView itemReactivePower;

  @NonNull
  public final EditTextWithTitle itemRegion;

  @NonNull
  public final SettingItemView itemTestEnable;

  @NonNull
  public final SettingItemView itemVvarVwattResponse;

  @NonNull
  public final SettingItemView itemVwattResponse;

  /**
   * llContent is the platform LinearLayout, while the five ll containers after it are
   * LinearLayoutCompat, which does not extend LinearLayout. Code that handles all of them together
   * must go through a shared supertype such as ViewGroup.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayoutCompat llGridOf;

  @NonNull
  public final LinearLayoutCompat llGridOv;

  @NonNull
  public final LinearLayoutCompat llGridRetry;

  @NonNull
  public final LinearLayoutCompat llGridUf;

  @NonNull
  public final LinearLayoutCompat llOther;

  @NonNull
  public final HeadTopView titleBar;

  /**
   * The six title fields are typed as plain TextView, so only the TextView API is available on
   * them without a further cast.
   */
  @NonNull
  public final TextView titleGridOf;

  @NonNull
  public final TextView titleGridOv;

  @NonNull
  public final TextView titleGridRetry;

  @NonNull
  public final TextView titleGridUf;

  @NonNull
  public final TextView titleGridUv;

  @NonNull
  public final TextView titleOther;

  /**
   * Private, so bind is the only way to get an instance; it trusts bind to have checked every
   * argument for null and does no checking of its own.
   */
  private DeviceSettingsCertActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnReset, @NonNull LinearLayoutCompat clGridUv,
      @NonNull KeyValueVerticalView gridAvgOv, @NonNull KeyValueVerticalView gridFreqMaxVal,
      @NonNull KeyValueVerticalView gridFreqMinVal, @NonNull KeyValueVerticalView gridOf2Time,
      @NonNull KeyValueVerticalView gridOf2Value, @NonNull KeyValueVerticalView gridOfTime,
      @NonNull KeyValueVerticalView gridOfValue, @NonNull KeyValueVerticalView gridOv1Time,
      @NonNull KeyValueVerticalView gridOv1Val, @NonNull KeyValueVerticalView gridOv2Time,
      @NonNull KeyValueVerticalView gridOv2Val, @NonNull KeyValueVerticalView gridPowerFactor,
      @NonNull KeyValueVerticalView gridRetryTime, @NonNull KeyValueVerticalView gridUf2Time,
      @NonNull KeyValueVerticalView gridUf2Value, @NonNull KeyValueVerticalView gridUfTime,
      @NonNull KeyValueVerticalView gridUfValue, @NonNull KeyValueVerticalView gridUv1Time,
      @NonNull KeyValueVerticalView gridUv1Val, @NonNull KeyValueVerticalView gridUv2Time,
      @NonNull KeyValueVerticalView gridUv2Val, @NonNull KeyValueVerticalView gridVoltMaxVal,
      @NonNull KeyValueVerticalView gridVoltMinVal, @NonNull SettingItemView itemAutoTest,
      @NonNull EditTextWithTitle itemDivision, @NonNull SettingItemView itemFixPowerFactor,
      @NonNull SettingItemView itemFreqActivePowerEnable,
      @NonNull SettingItemView itemHighLowWearEnable,
      @NonNull SettingItemView itemIslandDetectionEnable,
      @NonNull SettingItemView itemPowerLimitMode, @NonNull SettingItemView itemReactivePower,
      @NonNull EditTextWithTitle itemRegion, @NonNull SettingItemView itemTestEnable,
      @NonNull SettingItemView itemVvarVwattResponse,
      @NonNull SettingItemView itemVwattResponse, @NonNull LinearLayout llContent,
      @NonNull LinearLayoutCompat llGridOf, @NonNull LinearLayoutCompat llGridOv,
      @NonNull LinearLayoutCompat llGridRetry, @NonNull LinearLayoutCompat llGridUf,
      @NonNull LinearLayoutCompat llOther, @NonNull HeadTopView titleBar,
      @NonNull TextView titleGridOf, @NonNull TextView titleGridOv,
      @NonNull TextView titleGridRetry, @NonNull TextView titleGridUf,
      @NonNull TextView titleGridUv, @NonNull TextView titleOther) {
    // Each parameter is stored in the field of the same name. Adding a view means adding a field,
    // a parameter here, a lookup in bind and an argument in the matching position of bind's
    // constructor call.
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.clGridUv = clGridUv;
    this.gridAvgOv = gridAvgOv;
    this.gridFreqMaxVal = gridFreqMaxVal;
    this.gridFreqMinVal = gridFreqMinVal;
    this.gridOf2Time = gridOf2Time;
    this.gridOf2Value = gridOf2Value;
    this.gridOfTime = gridOfTime;
    this.gridOfValue = gridOfValue;
    this.gridOv1Time = gridOv1Time;
    this.gridOv1Val = gridOv1Val;
    this.gridOv2Time = gridOv2Time;
    this.gridOv2Val = gridOv2Val;
    this.gridPowerFactor = gridPowerFactor;
    this.gridRetryTime = gridRetryTime;
    this.gridUf2Time = gridUf2Time;
    this.gridUf2Value = gridUf2Value;
    this.gridUfTime = gridUfTime;
    this.gridUfValue = gridUfValue;
    this.gridUv1Time = gridUv1Time;
    this.gridUv1Val = gridUv1Val;
    this.gridUv2Time = gridUv2Time;
    this.gridUv2Val = gridUv2Val;
    this.gridVoltMaxVal = gridVoltMaxVal;
    this.gridVoltMinVal = gridVoltMinVal;
    this.itemAutoTest = itemAutoTest;
    this.itemDivision = itemDivision;
    this.itemFixPowerFactor = itemFixPowerFactor;
    this.itemFreqActivePowerEnable = itemFreqActivePowerEnable;
    this.itemHighLowWearEnable = itemHighLowWearEnable;
    this.itemIslandDetectionEnable = itemIslandDetectionEnable;
    this.itemPowerLimitMode = itemPowerLimitMode;
    this.itemReactivePower = itemReactivePower;
    this.itemRegion = itemRegion;
    this.itemTestEnable = itemTestEnable;
    this.itemVvarVwattResponse = itemVvarVwattResponse;
    this.itemVwattResponse = itemVwattResponse;
    this.llContent = llContent;
    this.llGridOf = llGridOf;
    this.llGridOv = llGridOv;
    this.llGridRetry = llGridRetry;
    this.llGridUf = llGridUf;
    this.llOther = llOther;
    this.titleBar = titleBar;
    this.titleGridOf = titleGridOf;
    this.titleGridOv = titleGridOv;
    this.titleGridRetry = titleGridRetry;
    this.titleGridUf = titleGridUf;
    this.titleGridUv = titleGridUv;
    this.titleOther = titleOther;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout through a covariant override, so
   * callers can use LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to build LayoutParams from and drops
   * the layout_ attributes of the layout's top element. The caller gets an unattached root.
   */
  @NonNull
  public static DeviceSettingsCertActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSettingsCertActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when the caller asks to attach. With true,
    // LayoutInflater would return the parent instead of the inflated root, and bind would then
    // search the wrong view. A non-null parent still lets the inflater build LayoutParams of the
    // parent's kind.
    View root = inflater.inflate(R.layout.device_settings_cert_activity, parent, false);
    // Attaches by hand instead, which needs a non-null parent; passing attachToParent true with a
    // null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is already added, so if a required id is missing the exception
    // leaves the inflated view attached to parent.
    return bind(root);
  }

  @NonNull
  public static DeviceSettingsCertActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id for the error message.
    int id;
    // Each failed lookup leaves this block with break missingId and skips straight to the error
    // code below it. The only other exit is the return at its end, so reaching the code after the
    // block always means some lookup returned null.
    missingId: {
      id = R.id.btn_reset;
      // findChildViewById returns a generic type, so the compiler inserts a cast to
      // AppCompatTextView at this assignment. A view with this id but of another class throws
      // ClassCastException here instead of taking the missing-view path, and the same holds for
      // every lookup below.
      AppCompatTextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.cl_grid_uv;
      LinearLayoutCompat clGridUv = ViewBindings.findChildViewById(rootView, id);
      if (clGridUv == null) {
        break missingId;
      }

      // The lookups run in alphabetical order of id name, the same order as the fields and
      // constructor parameters. The order decides which missing id gets reported, not whether bind
      // succeeds.
      id = R.id.grid_avg_ov;
      KeyValueVerticalView gridAvgOv = ViewBindings.findChildViewById(rootView, id);
      if (gridAvgOv == null) {
        break missingId;
      }

      id = R.id.grid_freq_max_val;
      KeyValueVerticalView gridFreqMaxVal = ViewBindings.findChildViewById(rootView, id);
      if (gridFreqMaxVal == null) {
        break missingId;
      }

      id = R.id.grid_freq_min_val;
      KeyValueVerticalView gridFreqMinVal = ViewBindings.findChildViewById(rootView, id);
      if (gridFreqMinVal == null) {
        break missingId;
      }

      // Example: if grid_of2_time is absent but every earlier id was found, id holds
      // R.id.grid_of2_time when the break fires, and the message names that id. grid_of2_value and
      // the later ids are never checked, so only the first of several missing views is reported.
      id = R.id.grid_of2_time;
      KeyValueVerticalView gridOf2Time = ViewBindings.findChildViewById(rootView, id);
      if (gridOf2Time == null) {
        break missingId;
      }

      id = R.id.grid_of2_value;
      KeyValueVerticalView gridOf2Value = ViewBindings.findChildViewById(rootView, id);
      if (gridOf2Value == null) {
        break missingId;
      }

      id = R.id.grid_of_time;
      KeyValueVerticalView gridOfTime = ViewBindings.findChildViewById(rootView, id);
      if (gridOfTime == null) {
        break missingId;
      }

      id = R.id.grid_of_value;
      KeyValueVerticalView gridOfValue = ViewBindings.findChildViewById(rootView, id);
      if (gridOfValue == null) {
        break missingId;
      }

      id = R.id.grid_ov1_time;
      KeyValueVerticalView gridOv1Time = ViewBindings.findChildViewById(rootView, id);
      if (gridOv1Time == null) {
        break missingId;
      }

      id = R.id.grid_ov1_val;
      KeyValueVerticalView gridOv1Val = ViewBindings.findChildViewById(rootView, id);
      if (gridOv1Val == null) {
        break missingId;
      }

      id = R.id.grid_ov2_time;
      KeyValueVerticalView gridOv2Time = ViewBindings.findChildViewById(rootView, id);
      if (gridOv2Time == null) {
        break missingId;
      }

      id = R.id.grid_ov2_val;
      KeyValueVerticalView gridOv2Val = ViewBindings.findChildViewById(rootView, id);
      if (gridOv2Val == null) {
        break missingId;
      }

      // grid_power_factor is looked up as KeyValueVerticalView like its neighbours. Changing that
      // element's class in the layout to anything that is not a KeyValueVerticalView fails the
      // inserted cast at this line.
      id = R.id.grid_power_factor;
      KeyValueVerticalView gridPowerFactor = ViewBindings.findChildViewById(rootView, id);
      if (gridPowerFactor == null) {
        break missingId;
      }

      id = R.id.grid_retry_time;
      KeyValueVerticalView gridRetryTime = ViewBindings.findChildViewById(rootView, id);
      if (gridRetryTime == null) {
        break missingId;
      }

      id = R.id.grid_uf2_time;
      KeyValueVerticalView gridUf2Time = ViewBindings.findChildViewById(rootView, id);
      if (gridUf2Time == null) {
        break missingId;
      }

      id = R.id.grid_uf2_value;
      KeyValueVerticalView gridUf2Value = ViewBindings.findChildViewById(rootView, id);
      if (gridUf2Value == null) {
        break missingId;
      }

      id = R.id.grid_uf_time;
      KeyValueVerticalView gridUfTime = ViewBindings.findChildViewById(rootView, id);
      if (gridUfTime == null) {
        break missingId;
      }

      id = R.id.grid_uf_value;
      KeyValueVerticalView gridUfValue = ViewBindings.findChildViewById(rootView, id);
      if (gridUfValue == null) {
        break missingId;
      }

      id = R.id.grid_uv1_time;
      KeyValueVerticalView gridUv1Time = ViewBindings.findChildViewById(rootView, id);
      if (gridUv1Time == null) {
        break missingId;
      }

      id = R.id.grid_uv1_val;
      KeyValueVerticalView gridUv1Val = ViewBindings.findChildViewById(rootView, id);
      if (gridUv1Val == null) {
        break missingId;
      }

      id = R.id.grid_uv2_time;
      KeyValueVerticalView gridUv2Time = ViewBindings.findChildViewById(rootView, id);
      if (gridUv2Time == null) {
        break missingId;
      }

      id = R.id.grid_uv2_val;
      KeyValueVerticalView gridUv2Val = ViewBindings.findChildViewById(rootView, id);
      if (gridUv2Val == null) {
        break missingId;
      }

      id = R.id.grid_volt_max_val;
      KeyValueVerticalView gridVoltMaxVal = ViewBindings.findChildViewById(rootView, id);
      if (gridVoltMaxVal == null) {
        break missingId;
      }

      id = R.id.grid_volt_min_val;
      KeyValueVerticalView gridVoltMinVal = ViewBindings.findChildViewById(rootView, id);
      if (gridVoltMinVal == null) {
        break missingId;
      }

      // From here on the checks cover the item_ rows. The declared type of each local, either
      // SettingItemView or EditTextWithTitle, is what the inserted cast checks against.
      id = R.id.item_auto_test;
      SettingItemView itemAutoTest = ViewBindings.findChildViewById(rootView, id);
      if (itemAutoTest == null) {
        break missingId;
      }

      // item_division is looked up as EditTextWithTitle, not SettingItemView like most item_ rows
      // around it, so the layout element must be that class or a subclass of it.
      id = R.id.item_division;
      EditTextWithTitle itemDivision = ViewBindings.findChildViewById(rootView, id);
      if (itemDivision == null) {
        break missingId;
      }

      id = R.id.item_fix_power_factor;
      SettingItemView itemFixPowerFactor = ViewBindings.findChildViewById(rootView, id);
      if (itemFixPowerFactor == null) {
        break missingId;
      }

      id = R.id.item_freq_active_power_enable;
      SettingItemView itemFreqActivePowerEnable = ViewBindings.findChildViewById(rootView, id);
      if (itemFreqActivePowerEnable == null) {
        break missingId;
      }

      id = R.id.item_high_low_wear_enable;
      SettingItemView itemHighLowWearEnable = ViewBindings.findChildViewById(rootView, id);
      if (itemHighLowWearEnable == null) {
        break missingId;
      }

      id = R.id.item_island_detection_enable;
      SettingItemView itemIslandDetectionEnable = ViewBindings.findChildViewById(rootView, id);
      if (itemIslandDetectionEnable == null) {
        break missingId;
      }

      id = R.id.item_power_limit_mode;
      SettingItemView itemPowerLimitMode = ViewBindings.findChildViewById(rootView, id);
      if (itemPowerLimitMode == null) {
        break missingId;
      }

      id = R.id.item_reactive_power;
      SettingItemView itemReactivePower = ViewBindings.findChildViewById(rootView, id);
      if (itemReactivePower == null) {
        break missingId;
      }

      // item_region is the second of the two EditTextWithTitle lookups; every other item_ lookup
      // expects SettingItemView.
      id = R.id.item_region;
      EditTextWithTitle itemRegion = ViewBindings.findChildViewById(rootView, id);
      if (itemRegion == null) {
        break missingId;
      }

      id = R.id.item_test_enable;
      SettingItemView itemTestEnable = ViewBindings.findChildViewById(rootView, id);
      if (itemTestEnable == null) {
        break missingId;
      }

      id = R.id.item_vvar_vwatt_response;
      SettingItemView itemVvarVwattResponse = ViewBindings.findChildViewById(rootView, id);
      if (itemVvarVwattResponse == null) {
        break missingId;
      }

      id = R.id.item_vwatt_response;
      SettingItemView itemVwattResponse = ViewBindings.findChildViewById(rootView, id);
      if (itemVwattResponse == null) {
        break missingId;
      }

      // ll_content is looked up as the platform LinearLayout. If its layout element were a
      // LinearLayoutCompat, the cast would fail, because that class does not extend LinearLayout.
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The five containers from ll_grid_of to ll_other are all checked as LinearLayoutCompat, as
      // cl_grid_uv was earlier.
      id = R.id.ll_grid_of;
      LinearLayoutCompat llGridOf = ViewBindings.findChildViewById(rootView, id);
      if (llGridOf == null) {
        break missingId;
      }

      id = R.id.ll_grid_ov;
      LinearLayoutCompat llGridOv = ViewBindings.findChildViewById(rootView, id);
      if (llGridOv == null) {
        break missingId;
      }

      id = R.id.ll_grid_retry;
      LinearLayoutCompat llGridRetry = ViewBindings.findChildViewById(rootView, id);
      if (llGridRetry == null) {
        break missingId;
      }

      id = R.id.ll_grid_uf;
      LinearLayoutCompat llGridUf = ViewBindings.findChildViewById(rootView, id);
      if (llGridUf == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayoutCompat llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      // title_bar must be a HeadTopView or a subclass of it for the inserted cast to succeed.
      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The six title_ lookups expect only TextView, so any TextView subclass in the layout passes
      // the cast.
      id = R.id.title_grid_of;
      TextView titleGridOf = ViewBindings.findChildViewById(rootView, id);
      if (titleGridOf == null) {
        break missingId;
      }

      id = R.id.title_grid_ov;
      TextView titleGridOv = ViewBindings.findChildViewById(rootView, id);
      if (titleGridOv == null) {
        break missingId;
      }

      id = R.id.title_grid_retry;
      TextView titleGridRetry = ViewBindings.findChildViewById(rootView, id);
      if (titleGridRetry == null) {
        break missingId;
      }

      id = R.id.title_grid_uf;
      TextView titleGridUf = ViewBindings.findChildViewById(rootView, id);
      if (titleGridUf == null) {
        break missingId;
      }

      id = R.id.title_grid_uv;
      TextView titleGridUv = ViewBindings.findChildViewById(rootView, id);
      if (titleGridUv == null) {
        break missingId;
      }

      // title_other is the 50th and last check. Only when it succeeds is every constructor
      // argument apart from the root known to be non-null.
      id = R.id.title_other;
      TextView titleOther = ViewBindings.findChildViewById(rootView, id);
      if (titleOther == null) {
        break missingId;
      }

      // The root itself was not looked up, so its class is checked only by this cast, after all 50
      // children have been found. A non-LinearLayout root therefore throws ClassCastException, not
      // the missing-view error.
      return new DeviceSettingsCertActivityBinding((LinearLayout) rootView, btnReset, clGridUv,
          gridAvgOv, gridFreqMaxVal, gridFreqMinVal, gridOf2Time, gridOf2Value, gridOfTime,
          gridOfValue, gridOv1Time, gridOv1Val, gridOv2Time, gridOv2Val, gridPowerFactor,
          gridRetryTime, gridUf2Time, gridUf2Value, gridUfTime, gridUfValue, gridUv1Time,
          gridUv1Val, gridUv2Time, gridUv2Val, gridVoltMaxVal, gridVoltMinVal, itemAutoTest,
          itemDivision, itemFixPowerFactor, itemFreqActivePowerEnable, itemHighLowWearEnable,
          itemIslandDetectionEnable, itemPowerLimitMode, itemReactivePower, itemRegion,
          itemTestEnable, itemVvarVwattResponse, itemVwattResponse, llContent, llGridOf, llGridOv,
          llGridRetry, llGridUf, llOther, titleBar, titleGridOf, titleGridOv, titleGridRetry,
          titleGridUf, titleGridUv, titleOther);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException instead of returning null means callers never receive a partly
    // bound object. The message joins a fixed prefix with the resolved name using concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
