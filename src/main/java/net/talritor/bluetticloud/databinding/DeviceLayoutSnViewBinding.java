/*
 * Binds the device_layout_sn_view layout: a power icon, a top line and a device serial text view
 * under a ConstraintLayout root. The inflate overloads inflate that layout and delegate to bind,
 * which resolves the three children by id. Missing any child makes bind throw a
 * NullPointerException with that id's name instead of returning a partial binding.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class DeviceLayoutSnViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPower;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvDeviceSn;

  private DeviceLayoutSnViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPower, @NonNull View topLine, @NonNull TextView tvDeviceSn) {
    this.rootView = rootView;
    this.ivPower = ivPower;
    this.topLine = topLine;
    this.tvDeviceSn = tvDeviceSn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceLayoutSnViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceLayoutSnViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach so that it returns the layout root; with attach true it
    // would return parent, and the cast in bind would target the wrong view. addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.device_layout_sn_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceLayoutSnViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Children are checked in the order power icon, top line, serial text. The first absent one
    // ends the block with its id still in id.
    missingId: {
      id = R.id.iv_power;
      ImageView ivPower = ViewBindings.findChildViewById(rootView, id);
      if (ivPower == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_device_sn;
      TextView tvDeviceSn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSn == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all three
      // lookups succeeded.
      return new DeviceLayoutSnViewBinding((ConstraintLayout) rootView, ivPower, topLine,
          tvDeviceSn);
    }
    // Maps the numeric id to its resource name for a readable failure message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
