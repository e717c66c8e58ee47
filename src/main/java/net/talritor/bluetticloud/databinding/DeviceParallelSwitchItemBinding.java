/*
 * Binds a switch list item made of two image views, a ProgressBar and two text views. inflate
 * creates the item from R.layout.device_parallel_switch_item and ends in bind. bind looks up all
 * five children in a fixed order and either builds the binding or throws naming the first absent
 * id. The fields are final and set once, so a binding stays tied to one item view.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class DeviceParallelSwitchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAlarm;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final ProgressBar pbSoc;

  @NonNull
  public final AppCompatTextView tvDeviceName;

  @NonNull
  public final AppCompatTextView tvSoc;

  /**
   * Reached only from bind, after all five lookups have succeeded.
   */
  private DeviceParallelSwitchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAlarm, @NonNull AppCompatImageView ivSelect,
      @NonNull ProgressBar pbSoc, @NonNull AppCompatTextView tvDeviceName,
      @NonNull AppCompatTextView tvSoc) {
    this.rootView = rootView;
    this.ivAlarm = ivAlarm;
    this.ivSelect = ivSelect;
    this.pbSoc = pbSoc;
    this.tvDeviceName = tvDeviceName;
    this.tvSoc = tvSoc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceParallelSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item's root layout attributes are ignored and it stays detached, so this
    // form suits roots that are set up later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceParallelSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent size the root without adding it; the flag below decides
    // whether to attach.
    View root = inflater.inflate(R.layout.device_parallel_switch_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceParallelSwitchItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_alarm;
      AppCompatImageView ivAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarm == null) {
        break missingId;
      }

      id = R.id.iv_select;
      // ivAlarm and ivSelect share a type but each needs its own id. If both are absent, only
      // iv_alarm is reported, because it is checked first.
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.pb_soc;
      // ProgressBar is the framework widget, not an AppCompat one. The assignment still requires
      // the view found under pb_soc to be a ProgressBar.
      ProgressBar pbSoc = ViewBindings.findChildViewById(rootView, id);
      if (pbSoc == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      AppCompatTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_soc;
      AppCompatTextView tvSoc = ViewBindings.findChildViewById(rootView, id);
      if (tvSoc == null) {
        break missingId;
      }

      // The cast requires the item's root element to be a ConstraintLayout.
      return new DeviceParallelSwitchItemBinding((ConstraintLayout) rootView, ivAlarm, ivSelect,
          pbSoc, tvDeviceName, tvSoc);
    }
    // id holds the first failed lookup, so for example a layout missing both tv_device_name and
    // tv_soc reports only tv_device_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
