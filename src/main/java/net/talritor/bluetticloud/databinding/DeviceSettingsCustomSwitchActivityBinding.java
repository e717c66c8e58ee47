/*
 * Holds typed references to the views of the custom-switch settings layout, so callers reach them
 * without repeated id lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind resolves each required child by id, wraps the included title layout in its own
 * binding, and calls the private constructor only once all are found. A missing view stops binding
 * with an exception naming its id, so an instance never holds a null field. Every field is final
 * and set once.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class DeviceSettingsCustomSwitchActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the passed view to
   * ConstraintLayout, so the layout's top-level element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final ConstraintLayout clSelectFunc;

  @NonNull
  public final ImageView ivFuncNext;

  @NonNull
  public final ImageView ivFuncPrevious;

  @NonNull
  public final ImageView ivFuncSelect;

  @NonNull
  public final ImageView ivNextBtn;

  @NonNull
  public final ImageView ivPreviousBtn;

  @NonNull
  public final ImageView ivSwitchBg;

  /**
   * A nested binding for the included title layout rather than a plain view, so that layout's own
   * children are reached through this field.
   */
  @NonNull
  public final DeviceSettingTopLayoutBinding layoutTitle;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameOff;

  @NonNull
  public final TextView tvNameOn;

  @NonNull
  public final TextView tvOff;

  @NonNull
  public final TextView tvOn;

  @NonNull
  public final TextView tvToSet;

  /**
   * Private so instances come only from bind, which has checked every argument for null before
   * calling it.
   */
  private DeviceSettingsCustomSwitchActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull ConstraintLayout clSelectFunc,
      @NonNull ImageView ivFuncNext, @NonNull ImageView ivFuncPrevious,
      @NonNull ImageView ivFuncSelect, @NonNull ImageView ivNextBtn,
      @NonNull ImageView ivPreviousBtn, @NonNull ImageView ivSwitchBg,
      @NonNull DeviceSettingTopLayoutBinding layoutTitle, @NonNull HeadTopView titleBar,
      @NonNull TextView tvDesc, @NonNull TextView tvName, @NonNull TextView tvNameOff,
      @NonNull TextView tvNameOn, @NonNull TextView tvOff, @NonNull TextView tvOn,
      @NonNull TextView tvToSet) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clSelectFunc = clSelectFunc;
    this.ivFuncNext = ivFuncNext;
    this.ivFuncPrevious = ivFuncPrevious;
    this.ivFuncSelect = ivFuncSelect;
    this.ivNextBtn = ivNextBtn;
    this.ivPreviousBtn = ivPreviousBtn;
    this.ivSwitchBg = ivSwitchBg;
    this.layoutTitle = layoutTitle;
    this.titleBar = titleBar;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvNameOff = tvNameOff;
    this.tvNameOn = tvNameOn;
    this.tvOff = tvOff;
    this.tvOn = tvOn;
    this.tvToSet = tvToSet;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSettingsCustomSwitchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSettingsCustomSwitchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater returns the parent instead of the
    // layout root when it attaches. The parent is still passed so the root's layout params are
    // built from it. Callers passing true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.device_settings_custom_switch_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root in both cases, so a layout lacking a required id fails here rather
    // than on first use of a field.
    return bind(root);
  }

  @NonNull
  public static DeviceSettingsCustomSwitchActivityBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still set to that lookup's id.
    // Lookups run in this fixed order, so only the first missing id is reported even when several
    // are absent, and a full pass returns before reaching the throw.
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cl_select_func;
      ConstraintLayout clSelectFunc = ViewBindings.findChildViewById(rootView, id);
      if (clSelectFunc == null) {
        break missingId;
      }

      id = R.id.iv_func_next;
      ImageView ivFuncNext = ViewBindings.findChildViewById(rootView, id);
      if (ivFuncNext == null) {
        break missingId;
      }

      id = R.id.iv_func_previous;
      ImageView ivFuncPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivFuncPrevious == null) {
        break missingId;
      }

      id = R.id.iv_func_select;
      ImageView ivFuncSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivFuncSelect == null) {
        break missingId;
      }

      id = R.id.iv_next_btn;
      ImageView ivNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivNextBtn == null) {
        break missingId;
      }

      id = R.id.iv_previous_btn;
      ImageView ivPreviousBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviousBtn == null) {
        break missingId;
      }

      id = R.id.iv_switch_bg;
      ImageView ivSwitchBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchBg == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The included layout's root is found first, then its own bind resolves the views inside it
      // before the remaining lookups here run.
      DeviceSettingTopLayoutBinding binding_layoutTitle = DeviceSettingTopLayoutBinding.bind(layoutTitle);

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_off;
      TextView tvNameOff = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOff == null) {
        break missingId;
      }

      id = R.id.tv_name_on;
      TextView tvNameOn = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOn == null) {
        break missingId;
      }

      id = R.id.tv_off;
      TextView tvOff = ViewBindings.findChildViewById(rootView, id);
      if (tvOff == null) {
        break missingId;
      }

      id = R.id.tv_on;
      TextView tvOn = ViewBindings.findChildViewById(rootView, id);
      if (tvOn == null) {
        break missingId;
      }

      id = R.id.tv_to_set;
      TextView tvToSet = ViewBindings.findChildViewById(rootView, id);
      if (tvToSet == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout; any other type throws
      // ClassCastException even when every child was found.
      return new DeviceSettingsCustomSwitchActivityBinding((ConstraintLayout) rootView, btnConfirm,
          clSelectFunc, ivFuncNext, ivFuncPrevious, ivFuncSelect, ivNextBtn, ivPreviousBtn,
          ivSwitchBg, binding_layoutTitle, titleBar, tvDesc, tvName, tvNameOff, tvNameOn, tvOff,
          tvOn, tvToSet);
    }
    // getResourceName turns the numeric id into package:type/entry form, so if only tv_to_set were
    // absent the message would end with id/tv_to_set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
