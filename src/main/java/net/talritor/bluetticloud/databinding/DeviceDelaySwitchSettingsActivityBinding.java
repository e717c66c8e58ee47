/*
 * Exposes the ten required views of the device_delay_switch_settings_activity layout as final
 * fields of one object rooted at a ConstraintLayout. These include two WheelView pickers, a
 * TextViewSwitch, a RecyclerView and a confirm button. Either inflate overload ends in bind, which
 * finds each child by id in a fixed order. If a child is absent, bind throws a
 * NullPointerException with the resource name of the first one missing. All fields are set once in
 * the private constructor; callers reach the views through the fields and the root through
 * getRoot.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zyyoona7.wheel.WheelView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.TextViewSwitch;

public final class DeviceDelaySwitchSettingsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final LinearLayoutCompat llBottomBtn;

  @NonNull
  public final RecyclerView rvLoadTarget;

  @NonNull
  public final TextViewSwitch switchView;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvDivider;

  @NonNull
  public final WheelView wvHour;

  @NonNull
  public final WheelView wvMin;

  private DeviceDelaySwitchSettingsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull ConstraintLayout clTime,
      @NonNull LinearLayoutCompat llBottomBtn, @NonNull RecyclerView rvLoadTarget,
      @NonNull TextViewSwitch switchView, @NonNull HeadTopView titleBar,
      @NonNull TextView tvCondition, @NonNull TextView tvDivider, @NonNull WheelView wvHour,
      @NonNull WheelView wvMin) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clTime = clTime;
    this.llBottomBtn = llBottomBtn;
    this.rvLoadTarget = rvLoadTarget;
    this.switchView = switchView;
    this.titleBar = titleBar;
    this.tvCondition = tvCondition;
    this.tvDivider = tvDivider;
    this.wvHour = wvHour;
    this.wvMin = wvMin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDelaySwitchSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout params declared on the root in XML are not applied, because
    // LayoutInflater needs a parent to build them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDelaySwitchSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attaching is done by addView so that the call returns
    // the layout's own root, which bind expects, rather than parent.
    View root = inflater.inflate(R.layout.device_delay_switch_settings_activity, parent, false);
    // parent is dereferenced here, so a true attachToParent with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDelaySwitchSettingsActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id holds the id being looked up at each step, so a break carries it out of the block;
      // across the ten lookups, the first null in order from btn_confirm to wv_min decides the
      // message.
      id = R.id.btn_confirm;
      // findChildViewById yields null for an id not found below the root; a view found with the id
      // but of another type surfaces as ClassCastException at this assignment.
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cl_time;
      ConstraintLayout clTime = ViewBindings.findChildViewById(rootView, id);
      if (clTime == null) {
        break missingId;
      }

      id = R.id.ll_bottom_btn;
      LinearLayoutCompat llBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtn == null) {
        break missingId;
      }

      id = R.id.rv_load_target;
      RecyclerView rvLoadTarget = ViewBindings.findChildViewById(rootView, id);
      if (rvLoadTarget == null) {
        break missingId;
      }

      id = R.id.switch_view;
      TextViewSwitch switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tv_divider;
      TextView tvDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider == null) {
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

      // The cast to ConstraintLayout is the only type check on the root itself, and it happens
      // only after every child was found.
      return new DeviceDelaySwitchSettingsActivityBinding((ConstraintLayout) rootView, btnConfirm,
          clTime, llBottomBtn, rvLoadTarget, switchView, titleBar, tvCondition, tvDivider, wvHour,
          wvMin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException with the resource name appended; for
    // example, when only the minute wheel is absent, the message ends in id/wv_min.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
