/*
 * Inflates the micro_inv_working_mode_activity layout and keeps typed references to its
 * ConstraintLayout root and eleven children. These include a nested ConstraintLayout, two setting
 * rows, a key-value view, a DeviceSoCSeekBar, a title bar and five text views. Both inflate
 * overloads produce the root and pass it to bind, which finds the children one by one and calls
 * the private constructor only when all eleven were found. A missing child stops the search and
 * raises a NullPointerException that names it, so callers can read the public fields without null
 * checks.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.connect.view.DeviceSoCSeekBar;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class MicroInvWorkingModeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSoc;

  @NonNull
  public final SettingItemView itemPowerTimePeriod;

  @NonNull
  public final SettingItemView itemWorkingMode;

  @NonNull
  public final KeyValueVerticalView kvvPrePower;

  @NonNull
  public final DeviceSoCSeekBar seekBarSoc;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvSocMax;

  @NonNull
  public final TextView tvSocMin;

  @NonNull
  public final AppCompatTextView tvSocTitle;

  @NonNull
  public final AppCompatTextView tvSocValue;

  @NonNull
  public final TextView tvTitle;

  private MicroInvWorkingModeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSoc, @NonNull SettingItemView itemPowerTimePeriod,
      @NonNull SettingItemView itemWorkingMode, @NonNull KeyValueVerticalView kvvPrePower,
      @NonNull DeviceSoCSeekBar seekBarSoc, @NonNull HeadTopView titleBar,
      @NonNull TextView tvSocMax, @NonNull TextView tvSocMin, @NonNull AppCompatTextView tvSocTitle,
      @NonNull AppCompatTextView tvSocValue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clSoc = clSoc;
    this.itemPowerTimePeriod = itemPowerTimePeriod;
    this.itemWorkingMode = itemWorkingMode;
    this.kvvPrePower = kvvPrePower;
    this.seekBarSoc = seekBarSoc;
    this.titleBar = titleBar;
    this.tvSocMax = tvSocMax;
    this.tvSocMin = tvSocMin;
    this.tvSocTitle = tvSocTitle;
    this.tvSocValue = tvSocValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MicroInvWorkingModeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MicroInvWorkingModeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses attach false, so the parent only supplies layout params. The root is added
    // afterwards when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.micro_inv_working_mode_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MicroInvWorkingModeActivityBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up and is reported if that view is missing.
    int id;
    // id is updated before every lookup. Whichever lookup fails first breaks out with id still
    // holding that view's id, and the shared code after the block reports it.
    missingId: {
      id = R.id.cl_soc;
      ConstraintLayout clSoc = ViewBindings.findChildViewById(rootView, id);
      if (clSoc == null) {
        break missingId;
      }

      id = R.id.item_power_time_period;
      SettingItemView itemPowerTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (itemPowerTimePeriod == null) {
        break missingId;
      }

      id = R.id.item_working_mode;
      SettingItemView itemWorkingMode = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkingMode == null) {
        break missingId;
      }

      id = R.id.kvv_pre_power;
      KeyValueVerticalView kvvPrePower = ViewBindings.findChildViewById(rootView, id);
      if (kvvPrePower == null) {
        break missingId;
      }

      // For example, if cl_soc, item_power_time_period, item_working_mode and kvv_pre_power are
      // found but seek_bar_soc is not, the fifth lookup breaks out here and the remaining six
      // views are never searched.
      id = R.id.seek_bar_soc;
      DeviceSoCSeekBar seekBarSoc = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSoc == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // tv_soc_max and tv_soc_min are looked up as plain TextView, while tv_soc_title and
      // tv_soc_value use AppCompatTextView; each local's declared type is what its field exposes.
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root. The argument order must match the constructor's
      // parameter order, because several parameters share a type and a swap would still compile.
      return new MicroInvWorkingModeActivityBinding((ConstraintLayout) rootView, clSoc,
          itemPowerTimePeriod, itemWorkingMode, kvvPrePower, seekBarSoc, titleBar, tvSocMax,
          tvSocMin, tvSocTitle, tvSocValue, tvTitle);
    }
    // getResourceName resolves the id to its full resource name for the message. It throws
    // Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
