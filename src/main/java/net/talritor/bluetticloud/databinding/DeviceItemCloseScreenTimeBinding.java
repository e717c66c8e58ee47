/*
 * Binds the device_item_close_screen_time layout, finding the TextViews tv_selected and tv_value
 * under a ConstraintLayout root and keeping them in final fields. inflate creates the tree and
 * passes it to bind, which is the only caller of the private constructor.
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

import net.talritor.bluetticloud.R;

public final class DeviceItemCloseScreenTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSelected;

  @NonNull
  public final TextView tvValue;

  private DeviceItemCloseScreenTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSelected, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvSelected = tvSelected;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemCloseScreenTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater applies no container layout params and the root is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemCloseScreenTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_item_close_screen_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemCloseScreenTimeBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // tv_selected is checked before tv_value, so if both are absent the exception names
    // tv_selected. The binding is built only when both are found.
    missingId: {
      id = R.id.tv_selected;
      TextView tvSelected = rootView.findViewById(id);
      if (tvSelected == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      return new DeviceItemCloseScreenTimeBinding((ConstraintLayout) rootView, tvSelected, tvValue);
    }
    // The message is the fixed prefix followed by the full resource name of the id that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
