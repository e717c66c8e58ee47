/*
 * Binds the service_device_selected_item layout: a row with a check icon and two text views for a
 * device name and serial number. Both inflate forms end in bind. bind looks up iv_check,
 * tv_device_name and tv_device_sn in that order and throws, naming the first one missing. When a
 * parent is passed with attachToParent false, the row gets the parent's layout params without
 * being added to it, leaving attachment to the caller.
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

import net.talritor.bluetticloud.R;

public final class ServiceDeviceSelectedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatTextView tvDeviceName;

  @NonNull
  public final AppCompatTextView tvDeviceSn;

  /**
   * Private; instances exist only after bind has found all three children.
   */
  private ServiceDeviceSelectedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCheck, @NonNull AppCompatTextView tvDeviceName,
      @NonNull AppCompatTextView tvDeviceSn) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceSn = tvDeviceSn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceDeviceSelectedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceDeviceSelectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view manually below keeps inflation identical whether or
    // not the row is attached.
    View root = inflater.inflate(R.layout.service_device_selected_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceDeviceSelectedItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: if iv_check is present but tv_device_name is absent, the break leaves id equal to
    // R.id.tv_device_name, and tv_device_sn is never searched.
    missingId: {
      id = R.id.iv_check;
      // The assignment casts the found view to AppCompatImageView; a view of an unrelated class
      // with this id throws ClassCastException instead of reaching the null check.
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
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

      // Reached only when all three lookups succeed; the root must be a ConstraintLayout for the
      // cast to pass.
      return new ServiceDeviceSelectedItemBinding((ConstraintLayout) rootView, ivCheck,
          tvDeviceName, tvDeviceSn);
    }
    // The numeric id is turned into its full resource name so the exception message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
