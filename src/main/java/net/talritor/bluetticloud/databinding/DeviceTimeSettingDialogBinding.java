/*
 * Binds the device_time_setting_dialog layout: two buttons, an edit field, two ConstraintLayout
 * Groups, four wheel pickers for start and end hour and minute, and an included title layout.
 * inflate builds the tree and passes its root to bind. bind checks each required child in turn and
 * either returns one binding holding them all or throws, naming the first missing id. The title
 * child is wrapped in its own DialogTitleLayoutBinding, so binding this dialog also runs that
 * class's bind on the included layout. The root must be a ConstraintLayout, because bind casts it.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zyyoona7.wheel.WheelView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;

public final class DeviceTimeSettingDialogBinding implements ViewBinding {
  /**
   * The view passed to bind, returned unchanged by getRoot and not exposed as a field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final ConstraintLayout clTimeSelect;

  @NonNull
  public final AppCompatEditText edtConsumptionPower;

  /**
   * A ConstraintLayout Group: changing its visibility changes every view it references, so a
   * caller can show or hide several dialog views with one call.
   */
  @NonNull
  public final Group groupConsumptionPower;

  /**
   * A second Group that works the same way for its own set of referenced views.
   */
  @NonNull
  public final Group groupTimeType;

  @NonNull
  public final KeyValueVerticalView kvvCharging;

  @NonNull
  public final KeyValueVerticalView kvvDischarging;

  @NonNull
  public final LinearLayout llEndTime;

  @NonNull
  public final LinearLayout llStartTime;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Not a view but a nested binding for the included title layout; its root is the child found
   * under R.id.title, and its own fields reach the views inside it.
   */
  @NonNull
  public final DialogTitleLayoutBinding title;

  @NonNull
  public final TextView tvConsumptionPowerUnit;

  @NonNull
  public final AppCompatTextView tvDefaultMsg;

  @NonNull
  public final TextView tvDivider;

  @NonNull
  public final AppCompatTextView tvEnd;

  @NonNull
  public final AppCompatTextView tvPowerTitle;

  @NonNull
  public final AppCompatTextView tvStart;

  /**
   * The four WheelView fields come from an external wheel-picker library; bind only checks that
   * they exist and sets no items or ranges on them.
   */
  @NonNull
  public final WheelView wvEndHour;

  @NonNull
  public final WheelView wvEndMin;

  @NonNull
  public final WheelView wvStartHour;

  @NonNull
  public final WheelView wvStartMin;

  /**
   * Private, and bind is its only caller. It takes 23 arguments in the same order as the fields,
   * so adding a view means changing the field list, this signature and the call in bind together.
   */
  private DeviceTimeSettingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull AppCompatButton btnDelete,
      @NonNull ConstraintLayout clTimeSelect, @NonNull AppCompatEditText edtConsumptionPower,
      @NonNull Group groupConsumptionPower, @NonNull Group groupTimeType,
      @NonNull KeyValueVerticalView kvvCharging, @NonNull KeyValueVerticalView kvvDischarging,
      @NonNull LinearLayout llEndTime, @NonNull LinearLayout llStartTime,
      @NonNull NestedScrollView scrollView, @NonNull DialogTitleLayoutBinding title,
      @NonNull TextView tvConsumptionPowerUnit, @NonNull AppCompatTextView tvDefaultMsg,
      @NonNull TextView tvDivider, @NonNull AppCompatTextView tvEnd,
      @NonNull AppCompatTextView tvPowerTitle, @NonNull AppCompatTextView tvStart,
      @NonNull WheelView wvEndHour, @NonNull WheelView wvEndMin, @NonNull WheelView wvStartHour,
      @NonNull WheelView wvStartMin) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnDelete = btnDelete;
    this.clTimeSelect = clTimeSelect;
    this.edtConsumptionPower = edtConsumptionPower;
    this.groupConsumptionPower = groupConsumptionPower;
    this.groupTimeType = groupTimeType;
    this.kvvCharging = kvvCharging;
    this.kvvDischarging = kvvDischarging;
    this.llEndTime = llEndTime;
    this.llStartTime = llStartTime;
    this.scrollView = scrollView;
    this.title = title;
    this.tvConsumptionPowerUnit = tvConsumptionPowerUnit;
    this.tvDefaultMsg = tvDefaultMsg;
    this.tvDivider = tvDivider;
    this.tvEnd = tvEnd;
    this.tvPowerTitle = tvPowerTitle;
    this.tvStart = tvStart;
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

  /**
   * Inflates with no container, so the root gets no layout params from a parent and stays
   * detached.
   */
  @NonNull
  public static DeviceTimeSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceTimeSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; with false the
    // call returns the layout root without adding it.
    View root = inflater.inflate(R.layout.device_time_setting_dialog, parent, false);
    // A true attachToParent needs a non-null parent, since parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceTimeSettingDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block past the return, leaving id set to the view that
    // was missing; lookups follow field order, so only the first gap is reported.
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cl_time_select;
      ConstraintLayout clTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (clTimeSelect == null) {
        break missingId;
      }

      id = R.id.edt_consumption_power;
      AppCompatEditText edtConsumptionPower = ViewBindings.findChildViewById(rootView, id);
      if (edtConsumptionPower == null) {
        break missingId;
      }

      id = R.id.group_consumption_power;
      Group groupConsumptionPower = ViewBindings.findChildViewById(rootView, id);
      if (groupConsumptionPower == null) {
        break missingId;
      }

      id = R.id.group_time_type;
      Group groupTimeType = ViewBindings.findChildViewById(rootView, id);
      if (groupTimeType == null) {
        break missingId;
      }

      id = R.id.kvv_charging;
      KeyValueVerticalView kvvCharging = ViewBindings.findChildViewById(rootView, id);
      if (kvvCharging == null) {
        break missingId;
      }

      id = R.id.kvv_discharging;
      KeyValueVerticalView kvvDischarging = ViewBindings.findChildViewById(rootView, id);
      if (kvvDischarging == null) {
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

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      // Kept as a plain View, because the included layout's root is typed and checked by
      // DialogTitleLayoutBinding.bind rather than here.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // This runs before any of the lookups that follow title, so an exception from the nested
      // bind propagates before those views are checked.
      DialogTitleLayoutBinding binding_title = DialogTitleLayoutBinding.bind(title);

      id = R.id.tv_consumption_power_unit;
      TextView tvConsumptionPowerUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumptionPowerUnit == null) {
        break missingId;
      }

      id = R.id.tv_default_msg;
      AppCompatTextView tvDefaultMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultMsg == null) {
        break missingId;
      }

      id = R.id.tv_divider;
      TextView tvDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider == null) {
        break missingId;
      }

      id = R.id.tv_end;
      AppCompatTextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_power_title;
      AppCompatTextView tvPowerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerTitle == null) {
        break missingId;
      }

      id = R.id.tv_start;
      AppCompatTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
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

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DeviceTimeSettingDialogBinding((ConstraintLayout) rootView, btnConfirm, btnDelete,
          clTimeSelect, edtConsumptionPower, groupConsumptionPower, groupTimeType, kvvCharging,
          kvvDischarging, llEndTime, llStartTime, scrollView, binding_title,
          tvConsumptionPowerUnit, tvDefaultMsg, tvDivider, tvEnd, tvPowerTitle, tvStart, wvEndHour,
          wvEndMin, wvStartHour, wvStartMin);
    }
    // For example, if tv_divider is the first absent view, every earlier lookup, including the
    // title binding, has succeeded; id holds R.id.tv_divider, and the message ends with
    // id/tv_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
