/*
 * Binds a parallel-device row layout with a status icon and two text views. inflate loads the row
 * layout, and bind looks up the three children in a fixed order. bind then casts the root to
 * ConstraintLayout and passes everything to the private constructor, which stores them in final
 * fields. If any child is missing, bind returns nothing and throws an exception naming the first
 * missing id.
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

import net.talritor.bluetticloud.R;

public final class DeviceRemoteMgtParallelItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivParallelStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  /**
   * Only bind calls this, after all three lookups have succeeded.
   */
  private DeviceRemoteMgtParallelItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivParallelStatus, @NonNull TextView tvName,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivParallelStatus = ivParallelStatus;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceRemoteMgtParallelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceRemoteMgtParallelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the row layout parameters without attaching it.
    // attachToParent true then adds it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.device_remote_mgt_parallel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceRemoteMgtParallelItemBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up so a missing one can be reported.
    int id;
    // The lookups run in the order iv_parallel_status, tv_name, tv_type, and the first null stops
    // the search. For example, if only tv_type is absent, id ends as R.id.tv_type and that name
    // appears in the message.
    missingId: {
      id = R.id.iv_parallel_status;
      AppCompatImageView ivParallelStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivParallelStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a ConstraintLayout.
      return new DeviceRemoteMgtParallelItemBinding((ConstraintLayout) rootView, ivParallelStatus,
          tvName, tvType);
    }
    // Reached only through a break. getResourceName turns the integer id into its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
