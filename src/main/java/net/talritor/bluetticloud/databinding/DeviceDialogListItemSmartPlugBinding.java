/*
 * Binds the device_dialog_list_item_smart_plug layout, a ConstraintLayout holding a
 * ShapeableImageView (iv_device), an AppCompatImageView (iv_status) and an AppCompatTextView
 * (tv_device_name). inflate builds the views and always ends in bind. bind looks up the three ids
 * in a fixed order and returns a binding only when all three are present. Otherwise it throws
 * NullPointerException with the resource name of the first id it missed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;

public final class DeviceDialogListItemSmartPlugBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivDevice;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final AppCompatTextView tvDeviceName;

  private DeviceDialogListItemSmartPlugBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivDevice, @NonNull AppCompatImageView ivStatus,
      @NonNull AppCompatTextView tvDeviceName) {
    this.rootView = rootView;
    this.ivDevice = ivDevice;
    this.ivStatus = ivStatus;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDialogListItemSmartPlugBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to be resolved against,
    // and the view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDialogListItemSmartPlugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, because inflating with attach would return
    // the parent instead of the layout root. addView below performs the attach instead.
    View root = inflater.inflate(R.layout.device_dialog_list_item_smart_plug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDialogListItemSmartPlugBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run iv_device, iv_status, tv_device_name. If both iv_status and tv_device_name
      // are absent, the exception names iv_status, because the block is left at the first failure.
      id = R.id.iv_device;
      ShapeableImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.iv_status;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      AppCompatTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DeviceDialogListItemSmartPlugBinding((ConstraintLayout) rootView, ivDevice,
          ivStatus, tvDeviceName);
    }
    // getResourceName turns the numeric id into its full package:type/entry form, so the message
    // shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
