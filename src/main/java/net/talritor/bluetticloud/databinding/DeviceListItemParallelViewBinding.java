/*
 * Binds the device_list_item_parallel_view layout: a ConstraintLayout root with four image views,
 * a RecyclerView and a text view. The inflate methods create the tree and pass its root to bind.
 * bind looks up the six children by ID in a fixed order and constructs the binding only when all
 * are present. If one is missing, bind stops at it and throws a NullPointerException with its
 * resource name, so callers can rely on every field being non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;

public final class DeviceListItemParallelViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final ShapeableImageView ivDevice;

  @NonNull
  public final AppCompatImageView ivParallelStatus;

  @NonNull
  public final AppCompatImageView ivSelect;

  /**
   * Only the RecyclerView itself is bound; this binding sets up no adapter or layout manager for
   * it.
   */
  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final TextView tvName;

  private DeviceListItemParallelViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull ShapeableImageView ivDevice,
      @NonNull AppCompatImageView ivParallelStatus, @NonNull AppCompatImageView ivSelect,
      @NonNull RecyclerView rvDevices, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivDevice = ivDevice;
    this.ivParallelStatus = ivParallelStatus;
    this.ivSelect = ivSelect;
    this.rvDevices = rvDevices;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListItemParallelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListItemParallelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned root as this layout's root, which bind
    // needs. The optional addView then requires a non-null parent.
    View root = inflater.inflate(R.layout.device_list_item_parallel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListItemParallelViewBinding bind(@NonNull View rootView) {
    // The ID of the view being looked up is kept so a missing view can be reported by name.
    int id;
    // Lookup order is iv_arrow, iv_device, iv_parallel_status, iv_select, rv_devices, tv_name. If
    // iv_select and tv_name are both absent, id is left at iv_select and the message names it.
    missingId: {
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_device;
      ShapeableImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.iv_parallel_status;
      AppCompatImageView ivParallelStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivParallelStatus == null) {
        break missingId;
      }

      id = R.id.iv_select;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.rv_devices;
      RecyclerView rvDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvDevices == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout.
      return new DeviceListItemParallelViewBinding((ConstraintLayout) rootView, ivArrow, ivDevice,
          ivParallelStatus, ivSelect, rvDevices, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
