/*
 * Binds the device_micro_inv_sn_item layout, a ConstraintLayout root with a ShapeableImageView, an
 * AppCompatImageView and two TextViews. inflate builds the tree and passes it to bind. bind checks
 * all four children in order and builds the instance only when each one is present. Otherwise it
 * throws a NullPointerException naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;

public final class DeviceMicroInvSnItemBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the view given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivDevice;

  @NonNull
  public final AppCompatImageView ivIsBond;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceSn;

  /**
   * Private, so the only path to an instance is bind, after its null checks.
   */
  private DeviceMicroInvSnItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivDevice, @NonNull AppCompatImageView ivIsBond,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceSn) {
    this.rootView = rootView;
    this.ivDevice = ivDevice;
    this.ivIsBond = ivIsBond;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceSn = tvDeviceSn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceMicroInvSnItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceMicroInvSnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.device_micro_inv_sn_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceMicroInvSnItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves the failing ID in id for the message
    // below.
    missingId: {
      id = R.id.iv_device;
      ShapeableImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.iv_is_bond;
      AppCompatImageView ivIsBond = ViewBindings.findChildViewById(rootView, id);
      if (ivIsBond == null) {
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

      // The root cast happens only after all four lookups pass, so missing children are reported
      // before a wrong root type.
      return new DeviceMicroInvSnItemBinding((ConstraintLayout) rootView, ivDevice, ivIsBond,
          tvDeviceName, tvDeviceSn);
    }
    // For example, if only iv_is_bond is absent, id still holds R.id.iv_is_bond here, and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
