/*
 * Binds the device_dialog_grid_current_set layout, a ConstraintLayout holding a value input, a
 * unit label, a two-option radio group, a SettingItemView, a set button, a close icon, and title
 * and tip texts. inflate creates the views and passes the root to bind, which resolves ten ids in
 * a fixed order and aborts at the first absent one. The two radio buttons and their RadioGroup are
 * bound as separate fields, so callers can read the group's checked id or reach each button
 * directly.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class DeviceDialogGridCurrentSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Custom row view from the shared UI library. The lookup result is cast to this type on
   * assignment, so a view of another type under adv_settings raises ClassCastException in bind.
   */
  @NonNull
  public final SettingItemView advSettings;

  @NonNull
  public final TextView btnSet;

  @NonNull
  public final AppCompatEditText edtValue;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatRadioButton rbParallelOption1;

  @NonNull
  public final AppCompatRadioButton rbParallelOption2;

  /**
   * Group for the two option buttons. The buttons are looked up from the root, not from this
   * group, so bind only needs them to be somewhere under the root.
   */
  @NonNull
  public final RadioGroup rgParallelOptions;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  private DeviceDialogGridCurrentSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingItemView advSettings, @NonNull TextView btnSet,
      @NonNull AppCompatEditText edtValue, @NonNull ImageView ivClose,
      @NonNull AppCompatRadioButton rbParallelOption1,
      @NonNull AppCompatRadioButton rbParallelOption2, @NonNull RadioGroup rgParallelOptions,
      @NonNull TextView tvTips, @NonNull TextView tvTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.advSettings = advSettings;
    this.btnSet = btnSet;
    this.edtValue = edtValue;
    this.ivClose = ivClose;
    this.rbParallelOption1 = rbParallelOption1;
    this.rbParallelOption2 = rbParallelOption2;
    this.rgParallelOptions = rgParallelOptions;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDialogGridCurrentSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDialogGridCurrentSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating so that the binding wraps the inflated root.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.device_dialog_grid_current_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDialogGridCurrentSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in declaration order, and id always holds the id being checked. If
    // rb_parallel_option2 is missing, the message names it even though the five ids before it were
    // found, and the last three are never checked.
    missingId: {
      id = R.id.adv_settings;
      SettingItemView advSettings = ViewBindings.findChildViewById(rootView, id);
      if (advSettings == null) {
        break missingId;
      }

      id = R.id.btn_set;
      TextView btnSet = ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.edt_value;
      AppCompatEditText edtValue = ViewBindings.findChildViewById(rootView, id);
      if (edtValue == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rb_parallel_option1;
      AppCompatRadioButton rbParallelOption1 = ViewBindings.findChildViewById(rootView, id);
      if (rbParallelOption1 == null) {
        break missingId;
      }

      id = R.id.rb_parallel_option2;
      AppCompatRadioButton rbParallelOption2 = ViewBindings.findChildViewById(rootView, id);
      if (rbParallelOption2 == null) {
        break missingId;
      }

      id = R.id.rg_parallel_options;
      RadioGroup rgParallelOptions = ViewBindings.findChildViewById(rootView, id);
      if (rgParallelOptions == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // All ten views exist at this point. The cast requires a ConstraintLayout root.
      return new DeviceDialogGridCurrentSetBinding((ConstraintLayout) rootView, advSettings, btnSet,
          edtValue, ivClose, rbParallelOption1, rbParallelOption2, rgParallelOptions, tvTips,
          tvTitle, tvUnit);
    }
    // getResourceName gives the id's full resource name for the message. A binding is never
    // returned with a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
