/*
 * Binds the device_setting_generator_activity layout, a ConstraintLayout root with sixteen typed
 * descendants. These include a DeviceSoCSeekBar, a TextViewSwitch, a RecyclerView, a nested
 * ConstraintLayout, two image views and several text views. Both inflate overloads produce the
 * view tree and pass it to bind. Bind looks up all sixteen ids in a fixed sequence and constructs
 * the binding only if every one is found; the first miss ends the search with an exception naming
 * that id. The instance holds nothing beyond these final view references, fixed at construction.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.connect.view.DeviceSoCSeekBar;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.TextViewSwitch;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class DeviceSettingGeneratorActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the outer ConstraintLayout, distinct from the inner llTimeCtrl
   * container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is assigned exactly once in the private constructor and is non-null for any
   * binding that exists.
   */
  @NonNull
  public final SettingItemView itemAdvMode;

  @NonNull
  public final AppCompatImageView ivSocDesc;

  @NonNull
  public final AppCompatImageView ivTimePeriodDesc;

  /**
   * Typed as ConstraintLayout despite its prefix, so code using it must rely on ConstraintLayout
   * APIs and layout params.
   */
  @NonNull
  public final ConstraintLayout llTimeCtrl;

  /**
   * Bind sets no adapter or layout manager here; the caller attaches both.
   */
  @NonNull
  public final RecyclerView rvTimeCtrl;

  /**
   * Kept as its own DeviceSoCSeekBar type, so that class's methods are callable without a cast.
   */
  @NonNull
  public final DeviceSoCSeekBar seekBarSoc;

  @NonNull
  public final TextViewSwitch switchView;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final AppCompatTextView tvSocDesc;

  @NonNull
  public final TextView tvSocMax;

  @NonNull
  public final TextView tvSocMin;

  @NonNull
  public final AppCompatTextView tvSocTitle;

  @NonNull
  public final AppCompatTextView tvSocValue;

  @NonNull
  public final TextView tvTimePeriod;

  @NonNull
  public final AppCompatTextView tvTimePeriodDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters that share a type, such as the four AppCompatTextView and four TextView ones, can
   * be swapped by mistake without a compile error, so argument order at the call in bind must
   * match this list exactly.
   */
  private DeviceSettingGeneratorActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingItemView itemAdvMode, @NonNull AppCompatImageView ivSocDesc,
      @NonNull AppCompatImageView ivTimePeriodDesc, @NonNull ConstraintLayout llTimeCtrl,
      @NonNull RecyclerView rvTimeCtrl, @NonNull DeviceSoCSeekBar seekBarSoc,
      @NonNull TextViewSwitch switchView, @NonNull HeadTopView titleBar,
      @NonNull AppCompatTextView tvSocDesc, @NonNull TextView tvSocMax, @NonNull TextView tvSocMin,
      @NonNull AppCompatTextView tvSocTitle, @NonNull AppCompatTextView tvSocValue,
      @NonNull TextView tvTimePeriod, @NonNull AppCompatTextView tvTimePeriodDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemAdvMode = itemAdvMode;
    this.ivSocDesc = ivSocDesc;
    this.ivTimePeriodDesc = ivTimePeriodDesc;
    this.llTimeCtrl = llTimeCtrl;
    this.rvTimeCtrl = rvTimeCtrl;
    this.seekBarSoc = seekBarSoc;
    this.switchView = switchView;
    this.titleBar = titleBar;
    this.tvSocDesc = tvSocDesc;
    this.tvSocMax = tvSocMax;
    this.tvSocMin = tvSocMin;
    this.tvSocTitle = tvSocTitle;
    this.tvSocValue = tvSocValue;
    this.tvTimePeriod = tvTimePeriod;
    this.tvTimePeriodDesc = tvTimePeriodDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached by passing a null parent and false, so the root carries no parent layout
   * params.
   */
  @NonNull
  public static DeviceSettingGeneratorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSettingGeneratorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to inflation only; attachment is a separate addView, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.device_setting_generator_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSettingGeneratorActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // With sixteen sequential lookups, a miss late in the list, such as tv_title, discards the
    // fifteen views already found before the exception is thrown.
    missingId: {
      id = R.id.item_adv_mode;
      SettingItemView itemAdvMode = ViewBindings.findChildViewById(rootView, id);
      if (itemAdvMode == null) {
        break missingId;
      }

      id = R.id.iv_soc_desc;
      AppCompatImageView ivSocDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivSocDesc == null) {
        break missingId;
      }

      id = R.id.iv_time_period_desc;
      AppCompatImageView ivTimePeriodDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivTimePeriodDesc == null) {
        break missingId;
      }

      // Read into a ConstraintLayout variable, so a view of another type under this id would fail
      // with a ClassCastException when assigned.
      id = R.id.ll_time_ctrl;
      ConstraintLayout llTimeCtrl = ViewBindings.findChildViewById(rootView, id);
      if (llTimeCtrl == null) {
        break missingId;
      }

      id = R.id.rv_time_ctrl;
      RecyclerView rvTimeCtrl = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeCtrl == null) {
        break missingId;
      }

      id = R.id.seek_bar_soc;
      DeviceSoCSeekBar seekBarSoc = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSoc == null) {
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

      id = R.id.tv_soc_desc;
      AppCompatTextView tvSocDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSocDesc == null) {
        break missingId;
      }

      id = R.id.tv_soc_max;
      TextView tvSocMax = ViewBindings.findChildViewById(rootView, id);
      if (tvSocMax == null) {
        break missingId;
      }

      id = R.id.tv_soc_min;
      TextView tvSocMin = ViewBindings.findChildViewById(rootView, id);
      if (tvSocMin == null) {
        break missingId;
      }

      id = R.id.tv_soc_title;
      AppCompatTextView tvSocTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSocTitle == null) {
        break missingId;
      }

      id = R.id.tv_soc_value;
      AppCompatTextView tvSocValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSocValue == null) {
        break missingId;
      }

      id = R.id.tv_time_period;
      TextView tvTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePeriod == null) {
        break missingId;
      }

      id = R.id.tv_time_period_desc;
      AppCompatTextView tvTimePeriodDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePeriodDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order one for one; several neighbours share a
      // type, so reordering here would silently swap which view a field points to.
      return new DeviceSettingGeneratorActivityBinding((ConstraintLayout) rootView, itemAdvMode,
          ivSocDesc, ivTimePeriodDesc, llTimeCtrl, rvTimeCtrl, seekBarSoc, switchView, titleBar,
          tvSocDesc, tvSocMax, tvSocMin, tvSocTitle, tvSocValue, tvTimePeriod, tvTimePeriodDesc,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
