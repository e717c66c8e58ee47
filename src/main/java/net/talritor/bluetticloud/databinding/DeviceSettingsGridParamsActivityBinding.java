/*
 * Binds the views of the device_settings_grid_params_activity layout to typed final fields, so
 * callers reach them without doing their own lookups. Both inflate overloads build the view tree
 * and hand its root to bind. bind resolves eleven children by id and calls the private constructor
 * only after every lookup succeeds, so an instance never has an empty field. The root must be a
 * LinearLayoutCompat, and a missing child ends bind with a NullPointerException that names its
 * resource.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class DeviceSettingsGridParamsActivityBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as the layout's root class
   * rather than as a plain View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each public field is set once in the constructor from a successful lookup in bind and is never
   * reassigned.
   */
  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final SettingItemView itemGridInputCtrl;

  @NonNull
  public final SettingItemView itemGridOutputCtrl;

  @NonNull
  public final KeyValueVerticalView kvvGridMaxInputCurrent;

  @NonNull
  public final KeyValueVerticalView kvvGridMaxInputPower;

  @NonNull
  public final KeyValueVerticalView kvvGridMaxOutputCurrent;

  @NonNull
  public final KeyValueVerticalView kvvGridMaxOutputPower;

  @NonNull
  public final LinearLayoutCompat llFeedToGridParams;

  @NonNull
  public final LinearLayoutCompat llGridConsumptionParams;

  @NonNull
  public final TextView titleFeedToGrid;

  @NonNull
  public final TextView tvTitleGridConsumption;

  /**
   * Only bind calls this, after every lookup has returned non-null, so the arguments are stored
   * without further checks.
   */
  private DeviceSettingsGridParamsActivityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull HeadTopView headTopView, @NonNull SettingItemView itemGridInputCtrl,
      @NonNull SettingItemView itemGridOutputCtrl,
      @NonNull KeyValueVerticalView kvvGridMaxInputCurrent,
      @NonNull KeyValueVerticalView kvvGridMaxInputPower,
      @NonNull KeyValueVerticalView kvvGridMaxOutputCurrent,
      @NonNull KeyValueVerticalView kvvGridMaxOutputPower,
      @NonNull LinearLayoutCompat llFeedToGridParams,
      @NonNull LinearLayoutCompat llGridConsumptionParams, @NonNull TextView titleFeedToGrid,
      @NonNull TextView tvTitleGridConsumption) {
    this.rootView = rootView;
    this.headTopView = headTopView;
    this.itemGridInputCtrl = itemGridInputCtrl;
    this.itemGridOutputCtrl = itemGridOutputCtrl;
    this.kvvGridMaxInputCurrent = kvvGridMaxInputCurrent;
    this.kvvGridMaxInputPower = kvvGridMaxInputPower;
    this.kvvGridMaxOutputCurrent = kvvGridMaxOutputCurrent;
    this.kvvGridMaxOutputPower = kvvGridMaxOutputPower;
    this.llFeedToGridParams = llFeedToGridParams;
    this.llGridConsumptionParams = llGridConsumptionParams;
    this.titleFeedToGrid = titleFeedToGrid;
    this.tvTitleGridConsumption = tvTitleGridConsumption;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSettingsGridParamsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and it is returned
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSettingsGridParamsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply the root's layout params,
    // and makes inflate return the layout's own root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.device_settings_grid_params_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException; the root is attached before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSettingsGridParamsActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it in the exception.
    int id;
    missingId: {
      // Lookups run in this fixed order; if headTopView exists but item_grid_input_ctrl does not,
      // the second check breaks with id equal to R.id.item_grid_input_ctrl, and the later ids are
      // never searched.
      id = R.id.headTopView;
      HeadTopView headTopView = ViewBindings.findChildViewById(rootView, id);
      if (headTopView == null) {
        break missingId;
      }

      id = R.id.item_grid_input_ctrl;
      SettingItemView itemGridInputCtrl = ViewBindings.findChildViewById(rootView, id);
      if (itemGridInputCtrl == null) {
        break missingId;
      }

      id = R.id.item_grid_output_ctrl;
      SettingItemView itemGridOutputCtrl = ViewBindings.findChildViewById(rootView, id);
      if (itemGridOutputCtrl == null) {
        break missingId;
      }

      id = R.id.kvv_grid_max_input_current;
      KeyValueVerticalView kvvGridMaxInputCurrent = ViewBindings.findChildViewById(rootView, id);
      if (kvvGridMaxInputCurrent == null) {
        break missingId;
      }

      id = R.id.kvv_grid_max_input_power;
      KeyValueVerticalView kvvGridMaxInputPower = ViewBindings.findChildViewById(rootView, id);
      if (kvvGridMaxInputPower == null) {
        break missingId;
      }

      id = R.id.kvv_grid_max_output_current;
      KeyValueVerticalView kvvGridMaxOutputCurrent = ViewBindings.findChildViewById(rootView, id);
      if (kvvGridMaxOutputCurrent == null) {
        break missingId;
      }

      id = R.id.kvv_grid_max_output_power;
      KeyValueVerticalView kvvGridMaxOutputPower = ViewBindings.findChildViewById(rootView, id);
      if (kvvGridMaxOutputPower == null) {
        break missingId;
      }

      id = R.id.ll_feed_to_grid_params;
      LinearLayoutCompat llFeedToGridParams = ViewBindings.findChildViewById(rootView, id);
      if (llFeedToGridParams == null) {
        break missingId;
      }

      id = R.id.ll_grid_consumption_params;
      LinearLayoutCompat llGridConsumptionParams = ViewBindings.findChildViewById(rootView, id);
      if (llGridConsumptionParams == null) {
        break missingId;
      }

      id = R.id.title_feed_to_grid;
      TextView titleFeedToGrid = ViewBindings.findChildViewById(rootView, id);
      if (titleFeedToGrid == null) {
        break missingId;
      }

      id = R.id.tv_title_grid_consumption;
      TextView tvTitleGridConsumption = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGridConsumption == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the layout root to be a
      // LinearLayoutCompat, and any other root type fails here with ClassCastException.
      return new DeviceSettingsGridParamsActivityBinding((LinearLayoutCompat) rootView, headTopView,
          itemGridInputCtrl, itemGridOutputCtrl, kvvGridMaxInputCurrent, kvvGridMaxInputPower,
          kvvGridMaxOutputCurrent, kvvGridMaxOutputPower, llFeedToGridParams,
          llGridConsumptionParams, titleFeedToGrid, tvTitleGridConsumption);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, such as one
    // ending in id/kvv_grid_max_input_power, so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
