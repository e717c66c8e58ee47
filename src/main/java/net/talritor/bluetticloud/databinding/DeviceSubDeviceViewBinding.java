/*
 * Binds the device_sub_device_view layout, which has a ConstraintLayout root. Its children are two
 * image views, three LabelViews with matching count TextViews for normal, error and offline, a
 * quantity text, a sub-device text and a Group named groupStatusCount. inflate delegates to bind,
 * which looks up all eleven children in declaration order and throws, naming the first absent id.
 * The text fields are plain TextView, so any TextView subclass in the layout satisfies bind.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.LabelView;

public final class DeviceSubDeviceViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupStatusCount;

  @NonNull
  public final AppCompatImageView ivRightSubDevice;

  @NonNull
  public final AppCompatImageView ivSubDevice;

  /**
   * The three labels and three counts form parallel sets for normal, error and offline. bind
   * requires all six, so dropping one state from the layout breaks binding for the whole view.
   */
  @NonNull
  public final LabelView labelError;

  @NonNull
  public final LabelView labelNormal;

  @NonNull
  public final LabelView labelOffline;

  /**
   * Declared as TextView rather than AppCompatTextView, so the layout may use either class under
   * these ids.
   */
  @NonNull
  public final TextView tvCountError;

  @NonNull
  public final TextView tvCountNormal;

  @NonNull
  public final TextView tvCountOffline;

  @NonNull
  public final TextView tvDeviceQuantity;

  @NonNull
  public final TextView tvSubDevice;

  /**
   * Private; the arguments arrive from bind already checked to be non-null, in the same order as
   * the fields.
   */
  private DeviceSubDeviceViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupStatusCount, @NonNull AppCompatImageView ivRightSubDevice,
      @NonNull AppCompatImageView ivSubDevice, @NonNull LabelView labelError,
      @NonNull LabelView labelNormal, @NonNull LabelView labelOffline,
      @NonNull TextView tvCountError, @NonNull TextView tvCountNormal,
      @NonNull TextView tvCountOffline, @NonNull TextView tvDeviceQuantity,
      @NonNull TextView tvSubDevice) {
    this.rootView = rootView;
    this.groupStatusCount = groupStatusCount;
    this.ivRightSubDevice = ivRightSubDevice;
    this.ivSubDevice = ivSubDevice;
    this.labelError = labelError;
    this.labelNormal = labelNormal;
    this.labelOffline = labelOffline;
    this.tvCountError = tvCountError;
    this.tvCountNormal = tvCountNormal;
    this.tvCountOffline = tvCountOffline;
    this.tvDeviceQuantity = tvDeviceQuantity;
    this.tvSubDevice = tvSubDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSubDeviceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSubDeviceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the inflated ConstraintLayout, not parent.
    // Attaching, if requested, is done with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.device_sub_device_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSubDeviceViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The group is looked up first. If it and any other id are both missing, group_status_count
      // is the one reported.
      id = R.id.group_status_count;
      Group groupStatusCount = ViewBindings.findChildViewById(rootView, id);
      if (groupStatusCount == null) {
        break missingId;
      }

      id = R.id.iv_right_sub_device;
      AppCompatImageView ivRightSubDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivRightSubDevice == null) {
        break missingId;
      }

      id = R.id.iv_sub_device;
      AppCompatImageView ivSubDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivSubDevice == null) {
        break missingId;
      }

      id = R.id.label_error;
      // If the label_error id exists but names a view of another class, this assignment throws
      // ClassCastException instead of reaching the missing-id path.
      LabelView labelError = ViewBindings.findChildViewById(rootView, id);
      if (labelError == null) {
        break missingId;
      }

      id = R.id.label_normal;
      LabelView labelNormal = ViewBindings.findChildViewById(rootView, id);
      if (labelNormal == null) {
        break missingId;
      }

      id = R.id.label_offline;
      LabelView labelOffline = ViewBindings.findChildViewById(rootView, id);
      if (labelOffline == null) {
        break missingId;
      }

      id = R.id.tv_count_error;
      TextView tvCountError = ViewBindings.findChildViewById(rootView, id);
      if (tvCountError == null) {
        break missingId;
      }

      id = R.id.tv_count_normal;
      TextView tvCountNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvCountNormal == null) {
        break missingId;
      }

      id = R.id.tv_count_offline;
      TextView tvCountOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvCountOffline == null) {
        break missingId;
      }

      id = R.id.tv_device_quantity;
      TextView tvDeviceQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceQuantity == null) {
        break missingId;
      }

      id = R.id.tv_sub_device;
      TextView tvSubDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDevice == null) {
        break missingId;
      }

      // Runs only when all eleven lookups succeed. The root cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new DeviceSubDeviceViewBinding((ConstraintLayout) rootView, groupStatusCount,
          ivRightSubDevice, ivSubDevice, labelError, labelNormal, labelOffline, tvCountError,
          tvCountNormal, tvCountOffline, tvDeviceQuantity, tvSubDevice);
    }
    // Maps the id to its package:type/entry name, so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
