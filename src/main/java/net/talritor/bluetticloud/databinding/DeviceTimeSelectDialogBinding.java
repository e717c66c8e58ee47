/*
 * Binds a time-range dialog layout to typed fields: four WheelView fields for start hour, start
 * minute, end hour and end minute, plus their containers, two colon containers and a divider. Both
 * inflate methods inflate the layout and pass its root to bind. bind looks up nine required
 * children in a fixed order and builds the binding only when all are found. If one is absent, it
 * throws at the first missing id. Callers set up and read the wheels through the final fields.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zyyoona7.wheel.WheelView;

import net.talritor.bluetticloud.R;

public final class DeviceTimeSelectDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The colon containers are kept apart from the wheels, so the start and end rows can be styled
   * or hidden without touching the pickers.
   */
  @NonNull
  public final LinearLayout llColonEnd;

  @NonNull
  public final LinearLayout llColonStart;

  @NonNull
  public final LinearLayout llEndTime;

  @NonNull
  public final LinearLayout llStartTime;

  @NonNull
  public final TextView tvDivider;

  /**
   * The end hour and minute wheels are distinct objects from the start wheels, so configuring one
   * pair leaves the other unchanged.
   */
  @NonNull
  public final WheelView wvEndHour;

  @NonNull
  public final WheelView wvEndMin;

  @NonNull
  public final WheelView wvStartHour;

  @NonNull
  public final WheelView wvStartMin;

  private DeviceTimeSelectDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llColonEnd, @NonNull LinearLayout llColonStart,
      @NonNull LinearLayout llEndTime, @NonNull LinearLayout llStartTime,
      @NonNull TextView tvDivider, @NonNull WheelView wvEndHour, @NonNull WheelView wvEndMin,
      @NonNull WheelView wvStartHour, @NonNull WheelView wvStartMin) {
    this.rootView = rootView;
    this.llColonEnd = llColonEnd;
    this.llColonStart = llColonStart;
    this.llEndTime = llEndTime;
    this.llStartTime = llStartTime;
    this.tvDivider = tvDivider;
    this.wvEndHour = wvEndHour;
    this.wvEndMin = wvEndMin;
    this.wvStartHour = wvStartHour;
    this.wvStartMin = wvStartMin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceTimeSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a parentless root; a dialog typically takes it through getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceTimeSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root by hand when attachToParent is true; the
    // parent may be null only when that flag is false.
    View root = inflater.inflate(R.layout.device_time_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceTimeSelectDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The order is the colon containers, the time containers, the divider, then the wheels
    // end-hour, end-min, start-hour, start-min. With wv_end_min and wv_start_hour both missing, id
    // is left at wv_end_min and the error names it.
    missingId: {
      id = R.id.ll_colon_end;
      LinearLayout llColonEnd = ViewBindings.findChildViewById(rootView, id);
      if (llColonEnd == null) {
        break missingId;
      }

      id = R.id.ll_colon_start;
      LinearLayout llColonStart = ViewBindings.findChildViewById(rootView, id);
      if (llColonStart == null) {
        break missingId;
      }

      id = R.id.ll_end_time;
      LinearLayout llEndTime = ViewBindings.findChildViewById(rootView, id);
      if (llEndTime == null) {
        break missingId;
      }

      id = R.id.ll_start_time;
      LinearLayout llStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.tv_divider;
      TextView tvDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider == null) {
        break missingId;
      }

      id = R.id.wv_end_hour;
      WheelView wvEndHour = ViewBindings.findChildViewById(rootView, id);
      if (wvEndHour == null) {
        break missingId;
      }

      id = R.id.wv_end_min;
      WheelView wvEndMin = ViewBindings.findChildViewById(rootView, id);
      if (wvEndMin == null) {
        break missingId;
      }

      id = R.id.wv_start_hour;
      WheelView wvStartHour = ViewBindings.findChildViewById(rootView, id);
      if (wvStartHour == null) {
        break missingId;
      }

      id = R.id.wv_start_min;
      WheelView wvStartMin = ViewBindings.findChildViewById(rootView, id);
      if (wvStartMin == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all nine
      // children were found.
      return new DeviceTimeSelectDialogBinding((ConstraintLayout) rootView, llColonEnd,
          llColonStart, llEndTime, llStartTime, tvDivider, wvEndHour, wvEndMin, wvStartHour,
          wvStartMin);
    }
    // Turns the integer id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
