/*
 * Wraps the device_phase_info_item layout under a LinearLayout root, exposing two ConstraintLayout
 * Group helpers and nine TextViews as typed final fields. inflate builds the view tree and may
 * attach it to a parent, then bind looks up all eleven children by id. The binding is created only
 * when every lookup succeeds; otherwise bind throws with the name of the first missing id.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class DevicePhaseInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Group applies its visibility to the views it lists in the layout, so one change to
   * groupCurrent or groupFreq shows or hides that whole set together.
   */
  @NonNull
  public final Group groupCurrent;

  @NonNull
  public final Group groupFreq;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvFreq;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleCurrent;

  @NonNull
  public final TextView tvTitleFreq;

  @NonNull
  public final TextView tvTitlePower;

  @NonNull
  public final TextView tvTitleVoltage;

  @NonNull
  public final TextView tvVoltage;

  /**
   * Private so instances come only from bind, after all eleven children have been found non-null.
   */
  private DevicePhaseInfoItemBinding(@NonNull LinearLayout rootView, @NonNull Group groupCurrent,
      @NonNull Group groupFreq, @NonNull TextView tvCurrent, @NonNull TextView tvFreq,
      @NonNull TextView tvPower, @NonNull TextView tvTitle, @NonNull TextView tvTitleCurrent,
      @NonNull TextView tvTitleFreq, @NonNull TextView tvTitlePower,
      @NonNull TextView tvTitleVoltage, @NonNull TextView tvVoltage) {
    this.rootView = rootView;
    this.groupCurrent = groupCurrent;
    this.groupFreq = groupFreq;
    this.tvCurrent = tvCurrent;
    this.tvFreq = tvFreq;
    this.tvPower = tvPower;
    this.tvTitle = tvTitle;
    this.tvTitleCurrent = tvTitleCurrent;
    this.tvTitleFreq = tvTitleFreq;
    this.tvTitlePower = tvTitlePower;
    this.tvTitleVoltage = tvTitleVoltage;
    this.tvVoltage = tvVoltage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicePhaseInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicePhaseInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, using parent only for layout parameters. The addView below is
    // the actual attach and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.device_phase_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks eleven ids in a fixed order: the two groups first, then the TextViews. The first miss
   * leaves the block, so if tv_power and tv_voltage are both absent, only tv_power appears in the
   * message.
   */
  @NonNull
  public static DevicePhaseInfoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Group helpers are found by id like ordinary views, so a layout without group_current fails
      // at this first check before any TextView is examined.
      id = R.id.group_current;
      Group groupCurrent = ViewBindings.findChildViewById(rootView, id);
      if (groupCurrent == null) {
        break missingId;
      }

      id = R.id.group_freq;
      Group groupFreq = ViewBindings.findChildViewById(rootView, id);
      if (groupFreq == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_freq;
      TextView tvFreq = ViewBindings.findChildViewById(rootView, id);
      if (tvFreq == null) {
        break missingId;
      }

      id = R.id.tv_power;
      TextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_current;
      TextView tvTitleCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCurrent == null) {
        break missingId;
      }

      id = R.id.tv_title_freq;
      TextView tvTitleFreq = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFreq == null) {
        break missingId;
      }

      id = R.id.tv_title_power;
      TextView tvTitlePower = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePower == null) {
        break missingId;
      }

      id = R.id.tv_title_voltage;
      TextView tvTitleVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVoltage == null) {
        break missingId;
      }

      id = R.id.tv_voltage;
      TextView tvVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltage == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout whose top view is of another type throws
      // ClassCastException instead of the missing-view error.
      return new DevicePhaseInfoItemBinding((LinearLayout) rootView, groupCurrent, groupFreq,
          tvCurrent, tvFreq, tvPower, tvTitle, tvTitleCurrent, tvTitleFreq, tvTitlePower,
          tvTitleVoltage, tvVoltage);
    }
    // id is the id that failed. Its full resource name makes the NullPointerException point at the
    // exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
