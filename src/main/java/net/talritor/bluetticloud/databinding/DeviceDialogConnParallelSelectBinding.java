/*
 * Gives typed access to the seven required views of the device_dialog_conn_parallel_select layout.
 * inflate produces the tree and passes its root to bind, which looks up the views in order and
 * fails on the first one absent. The views include a ConstraintLayout, a RecyclerView and several
 * image views, so besides the root these references also cover containers and lists inside the
 * tree, all held as final public fields.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;

public final class DeviceDialogConnParallelSelectBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the incoming view to LinearLayoutCompat, so the layout's top
   * element has to be of that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A nested container found by id like any other view; it is a descendant of the root, not the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout clVirtualHost;

  /**
   * ivArrowFold, ivArrowRight and ivParallelStatus are all AppCompatImageView, so only their ids
   * tell them apart.
   */
  @NonNull
  public final AppCompatImageView ivArrowFold;

  @NonNull
  public final AppCompatImageView ivArrowRight;

  @NonNull
  public final ShapeableImageView ivDevice;

  @NonNull
  public final AppCompatImageView ivParallelStatus;

  /**
   * Only the view is bound here; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final TextView tvName;

  /**
   * Private; only bind calls it, after every lookup has returned a non-null view.
   */
  private DeviceDialogConnParallelSelectBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clVirtualHost, @NonNull AppCompatImageView ivArrowFold,
      @NonNull AppCompatImageView ivArrowRight, @NonNull ShapeableImageView ivDevice,
      @NonNull AppCompatImageView ivParallelStatus, @NonNull RecyclerView rvDevices,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clVirtualHost = clVirtualHost;
    this.ivArrowFold = ivArrowFold;
    this.ivArrowRight = ivArrowRight;
    this.ivDevice = ivDevice;
    this.ivParallelStatus = ivParallelStatus;
    this.rvDevices = rvDevices;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDialogConnParallelSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDialogConnParallelSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself; passing parent only lets the root get layout params
    // for it, and attaching is handled below.
    View root = inflater.inflate(R.layout.device_dialog_conn_parallel_select, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException before any
      // lookup happens.
      parent.addView(root);
    }
    // Binding follows attaching, so a missing view throws while root is already in parent.
    return bind(root);
  }

  @NonNull
  public static DeviceDialogConnParallelSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // A failing lookup breaks out with id left on that view's id; when all seven are found the
    // method returns from inside the block.
    missingId: {
      id = R.id.cl_virtual_host;
      ConstraintLayout clVirtualHost = ViewBindings.findChildViewById(rootView, id);
      if (clVirtualHost == null) {
        break missingId;
      }

      id = R.id.iv_arrow_fold;
      AppCompatImageView ivArrowFold = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowFold == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      AppCompatImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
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

      // Throws ClassCastException if the root is not a LinearLayoutCompat, even though all
      // children were found.
      return new DeviceDialogConnParallelSelectBinding((LinearLayoutCompat) rootView, clVirtualHost,
          ivArrowFold, ivArrowRight, ivDevice, ivParallelStatus, rvDevices, tvName);
    }
    // Example: if iv_device is missing, the three lookups before it succeed, id is R.id.iv_device,
    // and iv_parallel_status, rv_devices and tv_name are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
