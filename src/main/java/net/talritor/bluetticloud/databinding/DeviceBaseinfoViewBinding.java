/*
 * Binds the device_baseinfo_view layout, whose root is a ConstraintLayout, to typed fields for its
 * image view, divider view and three text views. Both inflate overloads end in bind, which can
 * also be handed an already inflated root. bind resolves every child by id and throws instead of
 * returning, so each field of a built binding is non-null.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;

public final class DeviceBaseinfoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivDevice;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceSn;

  @NonNull
  public final TextView tvProduceManual;

  private DeviceBaseinfoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivDevice, @NonNull View line, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceSn, @NonNull TextView tvProduceManual) {
    this.rootView = rootView;
    this.ivDevice = ivDevice;
    this.line = line;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceSn = tvDeviceSn;
    this.tvProduceManual = tvProduceManual;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceBaseinfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root carries no parent layout params, and
    // the caller places it, for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceBaseinfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent build layout params but still returns the
    // layout's own root, not the parent. When attachToParent is true, parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.device_baseinfo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceBaseinfoViewBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_device;
      ShapeableImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_sn;
      TextView tvDeviceSn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSn == null) {
        break missingId;
      }

      id = R.id.tv_produce_manual;
      TextView tvProduceManual = ViewBindings.findChildViewById(rootView, id);
      if (tvProduceManual == null) {
        break missingId;
      }

      return new DeviceBaseinfoViewBinding((ConstraintLayout) rootView, ivDevice, line,
          tvDeviceName, tvDeviceSn, tvProduceManual);
    }
    // This is reached only by a break, with id left at the failed lookup: if tv_device_sn is
    // absent, three lookups succeed and the message names tv_device_sn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
