/*
 * Binds the device_at1_soc_threshold_settings_activity layout to typed fields under a
 * ConstraintLayout root. There are nine child views: a confirm button, a LinearLayoutCompat button
 * row, a SettingItemView, a TextViewSwitch, a HeadTopView, three TextViews and a
 * DeviceSettingRangeValueLayout. inflate builds the view tree and passes it to bind. bind checks
 * the ids one by one and constructs the binding only when all nine are found. A missing id ends
 * the checks at once and raises a NullPointerException carrying its resource name.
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

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.connect.view.DeviceSettingRangeValueLayout;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.TextViewSwitch;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class DeviceAt1SocThresholdSettingsActivityBinding implements ViewBinding {
  /**
   * Layout root. bind casts to ConstraintLayout, and getRoot hands back this same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final SettingItemView itemLoad;

  @NonNull
  public final LinearLayoutCompat llBottomBtn;

  @NonNull
  public final TextViewSwitch switchView;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvLoad;

  @NonNull
  public final TextView tvTitleTop;

  @NonNull
  public final DeviceSettingRangeValueLayout viewRangeSoc;

  /**
   * The constructor is private, so every instance comes from bind with all views already confirmed
   * non-null. The arguments must arrive in the same order that bind passes them.
   */
  private DeviceAt1SocThresholdSettingsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull SettingItemView itemLoad,
      @NonNull LinearLayoutCompat llBottomBtn, @NonNull TextViewSwitch switchView,
      @NonNull HeadTopView titleBar, @NonNull TextView tvCondition, @NonNull TextView tvLoad,
      @NonNull TextView tvTitleTop, @NonNull DeviceSettingRangeValueLayout viewRangeSoc) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.itemLoad = itemLoad;
    this.llBottomBtn = llBottomBtn;
    this.switchView = switchView;
    this.titleBar = titleBar;
    this.tvCondition = tvCondition;
    this.tvLoad = tvLoad;
    this.tvTitleTop = tvTitleTop;
    this.viewRangeSoc = viewRangeSoc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceAt1SocThresholdSettingsActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent, so the inflated root stays detached and
    // gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceAt1SocThresholdSettingsActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the view unattached. The parent, when given, only supplies layout
    // params. The addView below attaches the view when attachToParent is true, and in that case
    // parent must not be null.
    View root = inflater.inflate(R.layout.device_at1_soc_threshold_settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceAt1SocThresholdSettingsActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is assigned before each lookup, so after a break it names the first view not found. For
    // example, with btn_confirm and item_load present but ll_bottom_btn missing, the exception
    // reports ll_bottom_btn, and the six later ids are never searched.
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.item_load;
      SettingItemView itemLoad = ViewBindings.findChildViewById(rootView, id);
      if (itemLoad == null) {
        break missingId;
      }

      // ll_bottom_btn and btn_confirm are both resolved from rootView, so btn_confirm is found
      // whether or not it sits inside this row.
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

      id = R.id.tv_load;
      TextView tvLoad = ViewBindings.findChildViewById(rootView, id);
      if (tvLoad == null) {
        break missingId;
      }

      id = R.id.tv_title_top;
      TextView tvTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTop == null) {
        break missingId;
      }

      id = R.id.view_range_soc;
      DeviceSettingRangeValueLayout viewRangeSoc = ViewBindings.findChildViewById(rootView, id);
      if (viewRangeSoc == null) {
        break missingId;
      }

      // This cast throws a ClassCastException if the root is not a ConstraintLayout, even after
      // all nine children have been found.
      return new DeviceAt1SocThresholdSettingsActivityBinding((ConstraintLayout) rootView,
          btnConfirm, itemLoad, llBottomBtn, switchView, titleBar, tvCondition, tvLoad, tvTitleTop,
          viewRangeSoc);
    }
    // Turns the int id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
