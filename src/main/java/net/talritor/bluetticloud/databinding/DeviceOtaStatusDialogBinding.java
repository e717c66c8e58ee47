/*
 * Binds the device_ota_status_dialog layout, whose only required child is the rv_ota_status
 * RecyclerView under a ConstraintLayout root. Both inflate overloads end in bind, which either
 * returns a binding holding a non-null list view or throws, naming the missing id.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class DeviceOtaStatusDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvOtaStatus;

  private DeviceOtaStatusDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvOtaStatus) {
    this.rootView = rootView;
    this.rvOtaStatus = rvOtaStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceOtaStatusDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceOtaStatusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; a non-null parent only supplies layout params, and the addView
    // below does the attaching, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.device_ota_status_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceOtaStatusDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one leaves its id in "id".
    int id;
    missingId: {
      id = R.id.rv_ota_status;
      RecyclerView rvOtaStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvOtaStatus == null) {
        break missingId;
      }

      // With a single lookup, the only id the error path can report is rv_ota_status; a root that
      // is not a ConstraintLayout fails the cast instead.
      return new DeviceOtaStatusDialogBinding((ConstraintLayout) rootView, rvOtaStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
