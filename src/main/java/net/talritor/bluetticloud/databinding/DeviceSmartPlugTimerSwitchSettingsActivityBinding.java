/*
 * Inflates the device_smart_plug_timer_switch_settings_activity layout and holds typed references
 * to ten of its child views plus its ConstraintLayout root. Both inflate overloads end in bind,
 * which looks up each child by id in a fixed order and builds the object only when every lookup
 * succeeds. The first missing id stops the search and is reported by its resource name in a
 * NullPointerException. All fields are final and set once in the private constructor, so callers
 * get either a fully filled binding or an exception, never a partly filled one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zyyoona7.wheel.WheelView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;
import net.talritor.bluetticloud.widget.TextViewSwitch;
import net.talritor.bluetticloud.widget.edittext.EditTextWithTitle;

public final class DeviceSmartPlugTimerSwitchSettingsActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot and held privately, so callers reach the root only through the ViewBinding
   * interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final LinearLayoutCompat clBtn;

  @NonNull
  public final EditTextWithTitle edtRemark;

  @NonNull
  public final KeyValueVerticalView kvvSelectWeek;

  @NonNull
  public final ConstraintLayout llTime;

  @NonNull
  public final TextViewSwitch switchView;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvDivider;

  @NonNull
  public final WheelView wvHour;

  @NonNull
  public final WheelView wvMin;

  /**
   * Private so that bind is the only way in, and bind calls it only after every view below has
   * been found, which is what allows each field to be marked non-null.
   */
  private DeviceSmartPlugTimerSwitchSettingsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull LinearLayoutCompat clBtn,
      @NonNull EditTextWithTitle edtRemark, @NonNull KeyValueVerticalView kvvSelectWeek,
      @NonNull ConstraintLayout llTime, @NonNull TextViewSwitch switchView,
      @NonNull HeadTopView titleBar, @NonNull TextView tvDivider, @NonNull WheelView wvHour,
      @NonNull WheelView wvMin) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clBtn = clBtn;
    this.edtRemark = edtRemark;
    this.kvvSelectWeek = kvvSelectWeek;
    this.llTime = llTime;
    this.switchView = switchView;
    this.titleBar = titleBar;
    this.tvDivider = tvDivider;
    this.wvHour = wvHour;
    this.wvMin = wvMin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the tree is attached nowhere and the root's layout
   * parameters are not resolved against any parent.
   */
  @NonNull
  public static DeviceSmartPlugTimerSwitchSettingsActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSmartPlugTimerSwitchSettingsActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. Attaching is
    // always left to the addView call below, so the view handed to bind is always the inflated
    // root and never the parent.
    View root = inflater.inflate(R.layout.device_smart_plug_timer_switch_settings_activity, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSmartPlugTimerSwitchSettingsActivityBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the view that could not be found.
    int id;
    // Each lookup sets id first, so a break leaves the failing id in place. For example, if
    // btn_confirm is found but cl_btn is not, the block exits at the second check with id equal to
    // R.id.cl_btn, and none of the later views is searched.
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cl_btn;
      LinearLayoutCompat clBtn = ViewBindings.findChildViewById(rootView, id);
      if (clBtn == null) {
        break missingId;
      }

      id = R.id.edt_remark;
      EditTextWithTitle edtRemark = ViewBindings.findChildViewById(rootView, id);
      if (edtRemark == null) {
        break missingId;
      }

      id = R.id.kvv_select_week;
      KeyValueVerticalView kvvSelectWeek = ViewBindings.findChildViewById(rootView, id);
      if (kvvSelectWeek == null) {
        break missingId;
      }

      id = R.id.ll_time;
      ConstraintLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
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

      // The cast to ConstraintLayout happens only after all ten lookups pass, so a root of another
      // type throws ClassCastException here rather than the missing-view error.
      return new DeviceSmartPlugTimerSwitchSettingsActivityBinding((ConstraintLayout) rootView,
          btnConfirm, clBtn, edtRemark, kvvSelectWeek, llTime, switchView, titleBar, tvDivider,
          wvHour, wvMin);
    }
    // getResourceName turns the numeric id back into its "package:id/name" form, so the cl_btn
    // case above produces a message ending in ":id/cl_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
