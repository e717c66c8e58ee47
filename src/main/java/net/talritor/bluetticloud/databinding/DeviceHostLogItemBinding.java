/*
 * Wraps the device_host_log_item layout and exposes its two text views, tvLogName and tvLogValue,
 * while the ConstraintLayout root stays behind getRoot. inflate creates the layout and passes its
 * root to bind. bind resolves both text views by ID and throws if either is absent, so a returned
 * binding always holds non-null views.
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

import net.talritor.bluetticloud.R;

public final class DeviceHostLogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLogName;

  @NonNull
  public final TextView tvLogValue;

  private DeviceHostLogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLogName, @NonNull TextView tvLogValue) {
    this.rootView = rootView;
    this.tvLogName = tvLogName;
    this.tvLogValue = tvLogValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceHostLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater with attach set to false, so the root gets layout params
   * derived from the parent; it is added by hand only when attachToParent is true, which needs a
   * non-null parent.
   */
  @NonNull
  public static DeviceHostLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_host_log_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceHostLogItemBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its ID for the error below.
    int id;
    // If tv_log_name is found but tv_log_value is not, id still holds R.id.tv_log_value when the
    // block is left, and the error message names that view.
    missingId: {
      id = R.id.tv_log_name;
      TextView tvLogName = ViewBindings.findChildViewById(rootView, id);
      if (tvLogName == null) {
        break missingId;
      }

      id = R.id.tv_log_value;
      TextView tvLogValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLogValue == null) {
        break missingId;
      }

      return new DeviceHostLogItemBinding((ConstraintLayout) rootView, tvLogName, tvLogValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
