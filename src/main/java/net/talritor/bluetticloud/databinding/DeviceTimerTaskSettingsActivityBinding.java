/*
 * Holds typed references to the views of the timer task settings screen: a title bar, a switch, a
 * week selector, hour and minute wheels, a time container, condition and divider texts, a bottom
 * bar and a confirm button. The layout is inflated from
 * R.layout.device_timer_task_settings_activity. bind resolves ten children by id one after another
 * and builds the binding only when every lookup succeeds. The first absent id ends the search with
 * a NullPointerException carrying that id's resource name, and the views found before it are
 * dropped.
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

public final class DeviceTimerTaskSettingsActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the view it is given, so that view must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final KeyValueVerticalView kvvSelectWeek;

  @NonNull
  public final LinearLayoutCompat llBottomBtn;

  @NonNull
  public final TextViewSwitch switchView;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvDivider;

  /**
   * wvHour and wvMin are independent lookups. The hour wheel is checked first, so a layout missing
   * both reports wv_hour.
   */
  @NonNull
  public final WheelView wvHour;

  @NonNull
  public final WheelView wvMin;

  private DeviceTimerTaskSettingsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull ConstraintLayout clTime,
      @NonNull KeyValueVerticalView kvvSelectWeek, @NonNull LinearLayoutCompat llBottomBtn,
      @NonNull TextViewSwitch switchView, @NonNull HeadTopView titleBar,
      @NonNull TextView tvCondition, @NonNull TextView tvDivider, @NonNull WheelView wvHour,
      @NonNull WheelView wvMin) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clTime = clTime;
    this.kvvSelectWeek = kvvSelectWeek;
    this.llBottomBtn = llBottomBtn;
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
  public static DeviceTimerTaskSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceTimerTaskSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it shape the root's layout params while
    // attachment is left to the explicit addView. That addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.device_timer_task_settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceTimerTaskSettingsActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the ids, from btn_confirm to wv_min. That order
      // decides which id is reported when more than one is missing.
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cl_time;
      ConstraintLayout clTime = ViewBindings.findChildViewById(rootView, id);
      if (clTime == null) {
        break missingId;
      }

      id = R.id.kvv_select_week;
      KeyValueVerticalView kvvSelectWeek = ViewBindings.findChildViewById(rootView, id);
      if (kvvSelectWeek == null) {
        break missingId;
      }

      id = R.id.ll_bottom_btn;
      LinearLayoutCompat llBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtn == null) {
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

      // The cast to ConstraintLayout happens only after all ten views are found, so a wrong root
      // type surfaces as ClassCastException rather than as the missing-id message.
      return new DeviceTimerTaskSettingsActivityBinding((ConstraintLayout) rootView, btnConfirm,
          clTime, kvvSelectWeek, llBottomBtn, switchView, titleBar, tvCondition, tvDivider, wvHour,
          wvMin);
    }
    // getResourceName turns the numeric id into its package:type/entry name. If the id were not a
    // known resource, Resources.NotFoundException would be thrown instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
