/*
 * Binds the views of the fridge_main_activity layout to typed, final fields so an activity can
 * reach each view without repeated lookups. The inflate overloads inflate the layout without
 * attaching it, optionally add the root to a parent, then pass it to bind. bind looks up every
 * required child id in a fixed order and wraps the included error bar in its own binding. It then
 * either builds an instance holding all views or throws an exception naming the first id it could
 * not find. The constructor is private, so every instance comes from bind with a complete,
 * non-null set of views.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.device_fridge.view.FridgeCleaningBubbleView;
import net.talritor.bluetticloud.ui.device_fridge.view.FridgeCurrentTempView;
import net.talritor.bluetticloud.ui.device_fridge.view.FridgeIceMakingProgressView;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;
import net.talritor.lib_common_ui.layout.SettingItemView;

/**
 * Implements ViewBinding so generic code can get the layout root through getRoot; every public
 * field points into the one view tree passed to bind and stays valid only as long as that tree is
 * in use.
 */
public final class FridgeMainActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout because bind casts the
   * root it receives to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FridgeCleaningBubbleView bubbleView;

  @NonNull
  public final LinearLayoutCompat clCleaning;

  @NonNull
  public final ConstraintLayout clIce;

  @NonNull
  public final ConstraintLayout clStatus;

  @NonNull
  public final ConstraintLayout clTempCtrl;

  @NonNull
  public final ConstraintLayout clTemperature;

  /**
   * Held as a nested binding rather than a View, so the error bar's own children are reached
   * through errorBar's fields, not through this class.
   */
  @NonNull
  public final FridgeErrorBarBinding errorBar;

  @NonNull
  public final FridgeIceMakingProgressView iceMakingAnimView;

  @NonNull
  public final SettingItemView itemAutoClean;

  @NonNull
  public final SettingItemView itemCleaning;

  @NonNull
  public final SettingItemView itemIceMakingSwitch;

  @NonNull
  public final SettingItemView itemPower;

  @NonNull
  public final AppCompatImageView ivCharging;

  @NonNull
  public final AppCompatImageView ivChildLock;

  @NonNull
  public final AppCompatImageView ivCleaning;

  /**
   * Declared as plain ImageView while the other icons are AppCompatImageView; the lookup in bind
   * uses the same type, so the layout element with this id must be assignable to ImageView.
   */
  @NonNull
  public final ImageView ivConnStatus;

  @NonNull
  public final AppCompatImageView ivIceFull;

  @NonNull
  public final AppCompatImageView ivIceMode;

  @NonNull
  public final AppCompatImageView ivIceModeStart;

  @NonNull
  public final AppCompatImageView ivLackWater;

  @NonNull
  public final AppCompatImageView ivSocLow;

  @NonNull
  public final AppCompatImageView ivTempAdd;

  @NonNull
  public final AppCompatImageView ivTempSub;

  @NonNull
  public final AppCompatImageView ivThermometer;

  @NonNull
  public final KeyValueVerticalView kvvIceMakingMode;

  /**
   * Typed only as View, so just the base View API is available on it without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatSeekBar seekbarTemp;

  @NonNull
  public final HeadTopView toolBar;

  @NonNull
  public final AppCompatTextView tvBatterySoc;

  @NonNull
  public final AppCompatTextView tvBatteryVolt;

  @NonNull
  public final AppCompatTextView tvCurrentTemp;

  @NonNull
  public final AppCompatTextView tvIceMakingProgress;

  @NonNull
  public final AppCompatTextView tvIceModeStatus;

  @NonNull
  public final AppCompatTextView tvIceQuantity;

  @NonNull
  public final AppCompatTextView tvSocTime;

  @NonNull
  public final AppCompatTextView tvTargetTemp;

  @NonNull
  public final FridgeCurrentTempView viewTempProgress;

  /**
   * Receives exactly the objects bind found, in field order, with errorBar already wrapped in its
   * binding; nothing here checks for null, so the non-null guarantee rests entirely on bind.
   */
  private FridgeMainActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FridgeCleaningBubbleView bubbleView, @NonNull LinearLayoutCompat clCleaning,
      @NonNull ConstraintLayout clIce, @NonNull ConstraintLayout clStatus,
      @NonNull ConstraintLayout clTempCtrl, @NonNull ConstraintLayout clTemperature,
      @NonNull FridgeErrorBarBinding errorBar,
      @NonNull FridgeIceMakingProgressView iceMakingAnimView,
      @NonNull SettingItemView itemAutoClean, @NonNull SettingItemView itemCleaning,
      @NonNull SettingItemView itemIceMakingSwitch, @NonNull SettingItemView itemPower,
      @NonNull AppCompatImageView ivCharging, @NonNull AppCompatImageView ivChildLock,
      @NonNull AppCompatImageView ivCleaning, @NonNull ImageView ivConnStatus,
      @NonNull AppCompatImageView ivIceFull, @NonNull AppCompatImageView ivIceMode,
      @NonNull AppCompatImageView ivIceModeStart, @NonNull AppCompatImageView ivLackWater,
      @NonNull AppCompatImageView ivSocLow, @NonNull AppCompatImageView ivTempAdd,
      @NonNull AppCompatImageView ivTempSub, @NonNull AppCompatImageView ivThermometer,
      @NonNull KeyValueVerticalView kvvIceMakingMode, @NonNull View line1,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatSeekBar seekbarTemp,
      @NonNull HeadTopView toolBar, @NonNull AppCompatTextView tvBatterySoc,
      @NonNull AppCompatTextView tvBatteryVolt, @NonNull AppCompatTextView tvCurrentTemp,
      @NonNull AppCompatTextView tvIceMakingProgress, @NonNull AppCompatTextView tvIceModeStatus,
      @NonNull AppCompatTextView tvIceQuantity, @NonNull AppCompatTextView tvSocTime,
      @NonNull AppCompatTextView tvTargetTemp,
      @NonNull FridgeCurrentTempView viewTempProgress) {
    // Each argument is stored once in a final field, so the binding can never be repointed at
    // other views after construction.
    this.rootView = rootView;
    this.bubbleView = bubbleView;
    this.clCleaning = clCleaning;
    this.clIce = clIce;
    this.clStatus = clStatus;
    this.clTempCtrl = clTempCtrl;
    this.clTemperature = clTemperature;
    this.errorBar = errorBar;
    this.iceMakingAnimView = iceMakingAnimView;
    this.itemAutoClean = itemAutoClean;
    this.itemCleaning = itemCleaning;
    this.itemIceMakingSwitch = itemIceMakingSwitch;
    this.itemPower = itemPower;
    this.ivCharging = ivCharging;
    this.ivChildLock = ivChildLock;
    this.ivCleaning = ivCleaning;
    this.ivConnStatus = ivConnStatus;
    this.ivIceFull = ivIceFull;
    this.ivIceMode = ivIceMode;
    this.ivIceModeStart = ivIceModeStart;
    this.ivLackWater = ivLackWater;
    this.ivSocLow = ivSocLow;
    this.ivTempAdd = ivTempAdd;
    this.ivTempSub = ivTempSub;
    this.ivThermometer = ivThermometer;
    this.kvvIceMakingMode = kvvIceMakingMode;
    this.line1 = line1;
    this.scrollView = scrollView;
    this.seekbarTemp = seekbarTemp;
    this.toolBar = toolBar;
    this.tvBatterySoc = tvBatterySoc;
    this.tvBatteryVolt = tvBatteryVolt;
    this.tvCurrentTemp = tvCurrentTemp;
    this.tvIceMakingProgress = tvIceMakingProgress;
    this.tvIceModeStatus = tvIceModeStatus;
    this.tvIceQuantity = tvIceQuantity;
    this.tvSocTime = tvSocTime;
    this.tvTargetTemp = tvTargetTemp;
    this.viewTempProgress = viewTempProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was handed to bind, after its cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FridgeMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is inflated without layout params from a parent and
    // is not attached; the caller must place getRoot() itself, for example as an activity's
    // content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FridgeMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, because attaching
    // here would make inflate return the parent instead of the layout root. The parent is still
    // passed so the root gets its layout params.
    View root = inflater.inflate(R.layout.fridge_main_activity, parent, false);
    // A true attachToParent with a null parent fails with NullPointerException at addView, since
    // parent is only dereferenced on this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown after the
    // root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FridgeMainActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so the value left in id when a break fires always
    // belongs to the lookup that failed. Example: if cl_ice is absent, bubble_view and cl_cleaning
    // succeed, id holds R.id.cl_ice, and control jumps past the return to the resource-name lookup
    // below.
    missingId: {
      id = R.id.bubble_view;
      // findChildViewById searches the views beneath rootView, and the result is assigned straight
      // to the declared local type.
      FridgeCleaningBubbleView bubbleView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleView == null) {
        break missingId;
      }

      id = R.id.cl_cleaning;
      LinearLayoutCompat clCleaning = ViewBindings.findChildViewById(rootView, id);
      if (clCleaning == null) {
        break missingId;
      }

      id = R.id.cl_ice;
      ConstraintLayout clIce = ViewBindings.findChildViewById(rootView, id);
      if (clIce == null) {
        break missingId;
      }

      id = R.id.cl_status;
      ConstraintLayout clStatus = ViewBindings.findChildViewById(rootView, id);
      if (clStatus == null) {
        break missingId;
      }

      id = R.id.cl_temp_ctrl;
      ConstraintLayout clTempCtrl = ViewBindings.findChildViewById(rootView, id);
      if (clTempCtrl == null) {
        break missingId;
      }

      id = R.id.cl_temperature;
      ConstraintLayout clTemperature = ViewBindings.findChildViewById(rootView, id);
      if (clTemperature == null) {
        break missingId;
      }

      id = R.id.error_bar;
      // Looked up as a plain View because it only serves as the root handed to the nested binding.
      View errorBar = ViewBindings.findChildViewById(rootView, id);
      if (errorBar == null) {
        break missingId;
      }
      // Wrapping happens before the later lookups, so a failure inside FridgeErrorBarBinding.bind
      // is not caught here. It surfaces directly, before ice_making_anim_view and the later ids
      // are checked, and does not pass through the missingId path.
      FridgeErrorBarBinding binding_errorBar = FridgeErrorBarBinding.bind(errorBar);

      id = R.id.ice_making_anim_view;
      FridgeIceMakingProgressView iceMakingAnimView = ViewBindings.findChildViewById(rootView, id);
      if (iceMakingAnimView == null) {
        break missingId;
      }

      id = R.id.item_auto_clean;
      SettingItemView itemAutoClean = ViewBindings.findChildViewById(rootView, id);
      if (itemAutoClean == null) {
        break missingId;
      }

      id = R.id.item_cleaning;
      SettingItemView itemCleaning = ViewBindings.findChildViewById(rootView, id);
      if (itemCleaning == null) {
        break missingId;
      }

      id = R.id.item_ice_making_switch;
      SettingItemView itemIceMakingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemIceMakingSwitch == null) {
        break missingId;
      }

      id = R.id.item_power;
      SettingItemView itemPower = ViewBindings.findChildViewById(rootView, id);
      if (itemPower == null) {
        break missingId;
      }

      id = R.id.iv_charging;
      AppCompatImageView ivCharging = ViewBindings.findChildViewById(rootView, id);
      if (ivCharging == null) {
        break missingId;
      }

      id = R.id.iv_child_lock;
      AppCompatImageView ivChildLock = ViewBindings.findChildViewById(rootView, id);
      if (ivChildLock == null) {
        break missingId;
      }

      id = R.id.iv_cleaning;
      AppCompatImageView ivCleaning = ViewBindings.findChildViewById(rootView, id);
      if (ivCleaning == null) {
        break missingId;
      }

      id = R.id.iv_conn_status;
      // Same null check as the other icons, but the assignment target is ImageView, matching the
      // field type.
      ImageView ivConnStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivConnStatus == null) {
        break missingId;
      }

      id = R.id.iv_ice_full;
      AppCompatImageView ivIceFull = ViewBindings.findChildViewById(rootView, id);
      if (ivIceFull == null) {
        break missingId;
      }

      id = R.id.iv_ice_mode;
      AppCompatImageView ivIceMode = ViewBindings.findChildViewById(rootView, id);
      if (ivIceMode == null) {
        break missingId;
      }

      id = R.id.iv_ice_mode_start;
      AppCompatImageView ivIceModeStart = ViewBindings.findChildViewById(rootView, id);
      if (ivIceModeStart == null) {
        break missingId;
      }

      id = R.id.iv_lack_water;
      AppCompatImageView ivLackWater = ViewBindings.findChildViewById(rootView, id);
      if (ivLackWater == null) {
        break missingId;
      }

      id = R.id.iv_soc_low;
      AppCompatImageView ivSocLow = ViewBindings.findChildViewById(rootView, id);
      if (ivSocLow == null) {
        break missingId;
      }

      id = R.id.iv_temp_add;
      AppCompatImageView ivTempAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivTempAdd == null) {
        break missingId;
      }

      id = R.id.iv_temp_sub;
      AppCompatImageView ivTempSub = ViewBindings.findChildViewById(rootView, id);
      if (ivTempSub == null) {
        break missingId;
      }

      id = R.id.iv_thermometer;
      AppCompatImageView ivThermometer = ViewBindings.findChildViewById(rootView, id);
      if (ivThermometer == null) {
        break missingId;
      }

      id = R.id.kvv_ice_making_mode;
      KeyValueVerticalView kvvIceMakingMode = ViewBindings.findChildViewById(rootView, id);
      if (kvvIceMakingMode == null) {
        break missingId;
      }

      id = R.id.line1;
      // The divider is checked like every other id, so removing it from the layout makes bind
      // throw even though it is only typed as View.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seekbar_temp;
      AppCompatSeekBar seekbarTemp = ViewBindings.findChildViewById(rootView, id);
      if (seekbarTemp == null) {
        break missingId;
      }

      // The toolbar is a required view; a layout variant without tool_bar cannot be bound by this
      // class.
      id = R.id.tool_bar;
      HeadTopView toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_battery_soc;
      AppCompatTextView tvBatterySoc = ViewBindings.findChildViewById(rootView, id);
      if (tvBatterySoc == null) {
        break missingId;
      }

      id = R.id.tv_battery_volt;
      AppCompatTextView tvBatteryVolt = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryVolt == null) {
        break missingId;
      }

      id = R.id.tv_current_temp;
      AppCompatTextView tvCurrentTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTemp == null) {
        break missingId;
      }

      id = R.id.tv_ice_making_progress;
      AppCompatTextView tvIceMakingProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvIceMakingProgress == null) {
        break missingId;
      }

      id = R.id.tv_ice_mode_status;
      AppCompatTextView tvIceModeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvIceModeStatus == null) {
        break missingId;
      }

      id = R.id.tv_ice_quantity;
      AppCompatTextView tvIceQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvIceQuantity == null) {
        break missingId;
      }

      id = R.id.tv_soc_time;
      AppCompatTextView tvSocTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSocTime == null) {
        break missingId;
      }

      id = R.id.tv_target_temp;
      AppCompatTextView tvTargetTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetTemp == null) {
        break missingId;
      }

      id = R.id.view_temp_progress;
      FridgeCurrentTempView viewTempProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewTempProgress == null) {
        break missingId;
      }

      // Reached only when all 38 lookups returned non-null. The cast assumes the layout root is a
      // ConstraintLayout; a root of another type throws ClassCastException here, after every child
      // was found.
      return new FridgeMainActivityBinding((ConstraintLayout) rootView, bubbleView, clCleaning,
          clIce, clStatus, clTempCtrl, clTemperature, binding_errorBar, iceMakingAnimView,
          itemAutoClean, itemCleaning, itemIceMakingSwitch, itemPower, ivCharging, ivChildLock,
          ivCleaning, ivConnStatus, ivIceFull, ivIceMode, ivIceModeStart, ivLackWater, ivSocLow,
          ivTempAdd, ivTempSub, ivThermometer, kvvIceMakingMode, line1, scrollView, seekbarTemp,
          toolBar, tvBatterySoc, tvBatteryVolt, tvCurrentTemp, tvIceMakingProgress, tvIceModeStatus,
          tvIceQuantity, tvSocTime, tvTargetTemp, viewTempProgress);
    }
    // getResourceName turns the numeric id into a readable name such as one ending in id/cl_ice;
    // if the id cannot be resolved, this call throws Resources.NotFoundException instead of the
    // exception below.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding; the
    // message carries only the first missing id, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
