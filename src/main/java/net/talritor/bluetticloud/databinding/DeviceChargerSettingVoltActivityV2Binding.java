/*
 * Binds device_charger_setting_volt_activity_v2, a ConstraintLayout screen with three button
 * fields, a nested layout, two ConstraintLayout Group helpers, an image, a bottom button row, a
 * step indicator, a header bar and several text views. Each inflate overload ends in bind, which
 * resolves fifteen ids in field order and throws a NullPointerException naming the first one
 * missing, so a returned binding has every field set. The root is never looked up; it is cast once
 * all children are found.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.device.view.StepView;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class DeviceChargerSettingVoltActivityV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  /**
   * Typed as TextView, so the view with id btn_custom must be a TextView or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final TextView btnCustom;

  @NonNull
  public final AppCompatButton btnModelSelect;

  @NonNull
  public final ConstraintLayout clSetting;

  /**
   * Group is a ConstraintLayout helper that applies visibility and elevation to the views it
   * references, so setting it on groupStep1 or groupStep2 changes a whole set of views at once.
   */
  @NonNull
  public final Group groupStep1;

  @NonNull
  public final Group groupStep2;

  @NonNull
  public final AppCompatImageView ivDisconnectSketch;

  @NonNull
  public final LinearLayoutCompat llBottomBtn;

  @NonNull
  public final StepView stepView;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvModelSelected;

  @NonNull
  public final AppCompatTextView tvNotes;

  @NonNull
  public final AppCompatTextView tvOperationConfirm;

  @NonNull
  public final TextView tvSetTitle;

  @NonNull
  public final TextView tvValueSet;

  /**
   * Takes fifteen children plus the root. Several parameters share a type, such as btnConfirm and
   * btnModelSelect, so a swapped argument in bind's return statement would still compile while
   * wiring the wrong view.
   */
  private DeviceChargerSettingVoltActivityV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull TextView btnCustom,
      @NonNull AppCompatButton btnModelSelect, @NonNull ConstraintLayout clSetting,
      @NonNull Group groupStep1, @NonNull Group groupStep2,
      @NonNull AppCompatImageView ivDisconnectSketch, @NonNull LinearLayoutCompat llBottomBtn,
      @NonNull StepView stepView, @NonNull HeadTopView titleBar, @NonNull TextView tvModelSelected,
      @NonNull AppCompatTextView tvNotes, @NonNull AppCompatTextView tvOperationConfirm,
      @NonNull TextView tvSetTitle, @NonNull TextView tvValueSet) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnCustom = btnCustom;
    this.btnModelSelect = btnModelSelect;
    this.clSetting = clSetting;
    this.groupStep1 = groupStep1;
    this.groupStep2 = groupStep2;
    this.ivDisconnectSketch = ivDisconnectSketch;
    this.llBottomBtn = llBottomBtn;
    this.stepView = stepView;
    this.titleBar = titleBar;
    this.tvModelSelected = tvModelSelected;
    this.tvNotes = tvNotes;
    this.tvOperationConfirm = tvOperationConfirm;
    this.tvSetTitle = tvSetTitle;
    this.tvValueSet = tvValueSet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceChargerSettingVoltActivityV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching; the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceChargerSettingVoltActivityV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attaching is asked for, addView does it
    // afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.device_charger_setting_volt_activity_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceChargerSettingVoltActivityV2Binding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id kept in id.
    int id;
    missingId: {
      // First of fifteen lookups; each one sets id before searching, so the code after the block
      // can report which one failed.
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_custom;
      TextView btnCustom = ViewBindings.findChildViewById(rootView, id);
      if (btnCustom == null) {
        break missingId;
      }

      id = R.id.btn_model_select;
      AppCompatButton btnModelSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnModelSelect == null) {
        break missingId;
      }

      id = R.id.cl_setting;
      ConstraintLayout clSetting = ViewBindings.findChildViewById(rootView, id);
      if (clSetting == null) {
        break missingId;
      }

      // A Group is a child of the ConstraintLayout like any widget, so it is found by id the same
      // way, and a missing group stops binding just as a missing view does.
      id = R.id.group_step_1;
      Group groupStep1 = ViewBindings.findChildViewById(rootView, id);
      if (groupStep1 == null) {
        break missingId;
      }

      id = R.id.group_step_2;
      Group groupStep2 = ViewBindings.findChildViewById(rootView, id);
      if (groupStep2 == null) {
        break missingId;
      }

      id = R.id.iv_disconnect_sketch;
      AppCompatImageView ivDisconnectSketch = ViewBindings.findChildViewById(rootView, id);
      if (ivDisconnectSketch == null) {
        break missingId;
      }

      id = R.id.ll_bottom_btn;
      LinearLayoutCompat llBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtn == null) {
        break missingId;
      }

      id = R.id.step_view;
      StepView stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_model_selected;
      TextView tvModelSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvModelSelected == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      // Typed AppCompatTextView, unlike the plain TextView fields, so the view with id tv_notes
      // must be that class or a subclass.
      AppCompatTextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_operation_confirm;
      AppCompatTextView tvOperationConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationConfirm == null) {
        break missingId;
      }

      id = R.id.tv_set_title;
      TextView tvSetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTitle == null) {
        break missingId;
      }

      id = R.id.tv_value_set;
      TextView tvValueSet = ViewBindings.findChildViewById(rootView, id);
      if (tvValueSet == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the root is cast here, so a root
      // that is not a ConstraintLayout surfaces as ClassCastException.
      return new DeviceChargerSettingVoltActivityV2Binding((ConstraintLayout) rootView, btnConfirm,
          btnCustom, btnModelSelect, clSetting, groupStep1, groupStep2, ivDisconnectSketch,
          llBottomBtn, stepView, titleBar, tvModelSelected, tvNotes, tvOperationConfirm, tvSetTitle,
          tvValueSet);
    }
    // For example, if tv_operation_confirm is absent, the twelve earlier lookups succeeded and id
    // holds R.id.tv_operation_confirm. The message then ends with its package:type/entry name from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
