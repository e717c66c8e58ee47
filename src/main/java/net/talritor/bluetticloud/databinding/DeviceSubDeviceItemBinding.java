/*
 * Gives typed access to the views of the device_sub_device_item layout: a ConstraintLayout row
 * with device name, serial and status texts, a status label, a tips text, a view named line, a
 * bottom Group and four image views. The inflate overloads build the tree and delegate to bind.
 * bind resolves all eleven children by id in declaration order and throws, naming the first
 * missing id. The resulting instance keeps the references unchanged for its lifetime.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.LabelView;

public final class DeviceSubDeviceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is itself a view with an id, so bind requires it in the layout like
   * any other child. Per the library, changing the Group's visibility applies to the views it
   * references.
   */
  @NonNull
  public final Group groupBottom;

  @NonNull
  public final AppCompatImageView ivAction;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivEditName;

  /**
   * The untyped lookup is cast on assignment in bind. A view of another class under label_status
   * therefore throws ClassCastException there rather than being reported as missing.
   */
  @NonNull
  public final LabelView labelStatus;

  /**
   * Held as a plain View, so any view type with the line id satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView tvDeviceName;

  @NonNull
  public final AppCompatTextView tvDeviceSn;

  @NonNull
  public final AppCompatTextView tvDeviceStatus;

  @NonNull
  public final AppCompatTextView tvTips;

  /**
   * Private; only bind calls it, after every lookup has returned a non-null view.
   */
  private DeviceSubDeviceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupBottom, @NonNull AppCompatImageView ivAction,
      @NonNull AppCompatImageView ivCheck, @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatImageView ivEditName, @NonNull LabelView labelStatus, @NonNull View line,
      @NonNull AppCompatTextView tvDeviceName, @NonNull AppCompatTextView tvDeviceSn,
      @NonNull AppCompatTextView tvDeviceStatus, @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.groupBottom = groupBottom;
    this.ivAction = ivAction;
    this.ivCheck = ivCheck;
    this.ivDelete = ivDelete;
    this.ivEditName = ivEditName;
    this.labelStatus = labelStatus;
    this.line = line;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceSn = tvDeviceSn;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSubDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSubDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies LayoutParams and root stays the inflated
    // row. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.device_sub_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSubDeviceItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order. If both group_bottom and tv_tips are missing, only
      // group_bottom is reported.
      id = R.id.group_bottom;
      Group groupBottom = ViewBindings.findChildViewById(rootView, id);
      if (groupBottom == null) {
        break missingId;
      }

      id = R.id.iv_action;
      AppCompatImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.iv_check;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit_name;
      AppCompatImageView ivEditName = ViewBindings.findChildViewById(rootView, id);
      if (ivEditName == null) {
        break missingId;
      }

      id = R.id.label_status;
      LabelView labelStatus = ViewBindings.findChildViewById(rootView, id);
      if (labelStatus == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      AppCompatTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_sn;
      AppCompatTextView tvDeviceSn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSn == null) {
        break missingId;
      }

      id = R.id.tv_device_status;
      AppCompatTextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a ConstraintLayout,
      // regardless of whether the child checks passed.
      return new DeviceSubDeviceItemBinding((ConstraintLayout) rootView, groupBottom, ivAction,
          ivCheck, ivDelete, ivEditName, labelStatus, line, tvDeviceName, tvDeviceSn,
          tvDeviceStatus, tvTips);
    }
    // Converts the failing id to its full resource name for the exception text. Only the first
    // missing view is ever named, so fixing one can reveal the next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
