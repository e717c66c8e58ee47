/*
 * Converts the device_smart_plug_delay_switch_activity layout into an object holding eleven typed
 * child views, including two WheelView pickers, plus its ConstraintLayout root. inflate builds the
 * tree without attaching it, adds it to the parent on request, and passes the root to bind. bind
 * checks every id in field order and only then calls the private constructor; the first missing id
 * is reported in a NullPointerException. The object holds nothing but these view references.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zyyoona7.wheel.WheelView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

/**
 * Each instance corresponds to one tree, since only bind creates them.
 */
public final class DeviceSmartPlugDelaySwitchActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLeft;

  @NonNull
  public final AppCompatButton btnRight;

  @NonNull
  public final LinearLayoutCompat clBtn;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final AppCompatImageView ivPowerStatus;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvDivider;

  @NonNull
  public final AppCompatTextView tvPowerStatus;

  @NonNull
  public final AppCompatTextView tvTips;

  /**
   * WheelView comes from the com.zyyoona7.wheel library, and bind requires its exact type, so this
   * id must resolve to a WheelView.
   */
  @NonNull
  public final WheelView wvHour;

  @NonNull
  public final WheelView wvMin;

  /**
   * Kept private so that every instance has all eleven views present.
   */
  private DeviceSmartPlugDelaySwitchActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLeft, @NonNull AppCompatButton btnRight,
      @NonNull LinearLayoutCompat clBtn, @NonNull ConstraintLayout clTime,
      @NonNull AppCompatImageView ivPowerStatus, @NonNull HeadTopView titleBar,
      @NonNull TextView tvDivider, @NonNull AppCompatTextView tvPowerStatus,
      @NonNull AppCompatTextView tvTips, @NonNull WheelView wvHour, @NonNull WheelView wvMin) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.clBtn = clBtn;
    this.clTime = clTime;
    this.ivPowerStatus = ivPowerStatus;
    this.titleBar = titleBar;
    this.tvDivider = tvDivider;
    this.tvPowerStatus = tvPowerStatus;
    this.tvTips = tvTips;
    this.wvHour = wvHour;
    this.wvMin = wvMin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSmartPlugDelaySwitchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form gives no parent: the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSmartPlugDelaySwitchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root rather than the parent,
    // which bind then receives.
    View root = inflater.inflate(R.layout.device_smart_plug_delay_switch_activity, parent, false);
    // parent must be non-null when this is true, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; the cast in the return fails otherwise, but only after
   * all eleven lookups have succeeded.
   */
  @NonNull
  public static DeviceSmartPlugDelaySwitchActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order matters for error reporting: with both btn_right and wv_min absent, the message
      // names btn_right, since it is checked first.
      id = R.id.btn_left;
      AppCompatButton btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      AppCompatButton btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.cl_btn;
      LinearLayoutCompat clBtn = ViewBindings.findChildViewById(rootView, id);
      if (clBtn == null) {
        break missingId;
      }

      id = R.id.cl_time;
      ConstraintLayout clTime = ViewBindings.findChildViewById(rootView, id);
      if (clTime == null) {
        break missingId;
      }

      id = R.id.iv_power_status;
      AppCompatImageView ivPowerStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerStatus == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_divider;
      TextView tvDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider == null) {
        break missingId;
      }

      id = R.id.tv_power_status;
      AppCompatTextView tvPowerStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerStatus == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.wv_hour;
      WheelView wvHour = ViewBindings.findChildViewById(rootView, id);
      if (wvHour == null) {
        break missingId;
      }

      id = R.id.wv_min;
      WheelView wvMin = ViewBindings.findChildViewById(rootView, id);
      if (wvMin == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new DeviceSmartPlugDelaySwitchActivityBinding((ConstraintLayout) rootView, btnLeft,
          btnRight, clBtn, clTime, ivPowerStatus, titleBar, tvDivider, tvPowerStatus, tvTips,
          wvHour, wvMin);
    }
    // id holds the value from the failed lookup, since each break follows its assignment; for a
    // missing wv_hour, the message ends with that id's package:id/wv_hour name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, ensures callers never get an instance with unset
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
