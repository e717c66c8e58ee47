/*
 * Binds R.layout.device_energy_line_view, whose ConstraintLayout root holds a nested layout bound
 * through DeviceFourViewBinding and four ImageView fields. Both inflate overloads end in bind,
 * which checks each ID in order and throws on the first missing one. Otherwise bind builds the
 * instance, passing the same root object into two constructor slots.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class DeviceEnergyLineViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final DeviceFourViewBinding fourView;

  @NonNull
  public final ImageView pointLeftBottom;

  @NonNull
  public final ImageView pointLeftTop;

  @NonNull
  public final ImageView pointRightBottom;

  @NonNull
  public final ImageView pointRightTop;

  /**
   * Same ConstraintLayout as rootView_, exposed as a public field; both constructor slots receive
   * the one cast rootView from bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private DeviceEnergyLineViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull DeviceFourViewBinding fourView, @NonNull ImageView pointLeftBottom,
      @NonNull ImageView pointLeftTop, @NonNull ImageView pointRightBottom,
      @NonNull ImageView pointRightTop, @NonNull ConstraintLayout rootView1) {
    this.rootView_ = rootView;
    this.fourView = fourView;
    this.pointLeftBottom = pointLeftBottom;
    this.pointLeftTop = pointLeftTop;
    this.pointRightBottom = pointRightBottom;
    this.pointRightTop = pointRightTop;
    this.rootView = rootView1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DeviceEnergyLineViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceEnergyLineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, reaches bind. attachToParent
    // true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.device_energy_line_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceEnergyLineViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      id = R.id.four_view;
      View fourView = ViewBindings.findChildViewById(rootView, id);
      if (fourView == null) {
        break missingId;
      }
      // The found view becomes the root of its own binding, so its inner views are resolved before
      // the point images below are searched.
      DeviceFourViewBinding binding_fourView = DeviceFourViewBinding.bind(fourView);

      id = R.id.point_left_bottom;
      ImageView pointLeftBottom = ViewBindings.findChildViewById(rootView, id);
      if (pointLeftBottom == null) {
        break missingId;
      }

      id = R.id.point_left_top;
      ImageView pointLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (pointLeftTop == null) {
        break missingId;
      }

      id = R.id.point_right_bottom;
      ImageView pointRightBottom = ViewBindings.findChildViewById(rootView, id);
      if (pointRightBottom == null) {
        break missingId;
      }

      id = R.id.point_right_top;
      ImageView pointRightTop = ViewBindings.findChildViewById(rootView, id);
      if (pointRightTop == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for both casts to succeed; otherwise
      // ClassCastException is thrown here after all lookups passed.
      return new DeviceEnergyLineViewBinding((ConstraintLayout) rootView, binding_fourView,
          pointLeftBottom, pointLeftTop, pointRightBottom, pointRightTop,
          (ConstraintLayout) rootView);
    }
    // Only reached by a break, with id still holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
