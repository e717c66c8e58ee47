/*
 * Gives typed access to the service_device_info_view layout: a device card with a cover image, a
 * name container and three text fields for model, name and serial. Callers either inflate the
 * layout, optionally placing it in a parent, or bind a tree they already have; both paths end in
 * bind. bind resolves the five children in a fixed order and builds the instance only when all of
 * them exist. A missing child aborts with a NullPointerException carrying that child's resource
 * name.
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

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;

public final class ServiceDeviceInfoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDeviceName;

  /**
   * Declared as ShapeableImageView, so the view with id iv_device_cover must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivDeviceCover;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceSn;

  /**
   * Private; bind is the only caller, and it passes views already checked non-null.
   */
  private ServiceDeviceInfoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDeviceName, @NonNull ShapeableImageView ivDeviceCover,
      @NonNull TextView tvDeviceModel, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceSn) {
    this.rootView = rootView;
    this.clDeviceName = clDeviceName;
    this.ivDeviceCover = ivDeviceCover;
    this.tvDeviceModel = tvDeviceModel;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceSn = tvDeviceSn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceDeviceInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceDeviceInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; when attachToParent is true, the root is
    // added to parent afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.service_device_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceDeviceInfoViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null result jumps past the return to the throw below, with id still holding the failed
    // lookup. Example: if cl_device_name and iv_device_cover are found but tv_device_model is not,
    // the message names tv_device_model and the last two ids are never searched.
    missingId: {
      id = R.id.cl_device_name;
      ConstraintLayout clDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (clDeviceName == null) {
        break missingId;
      }

      id = R.id.iv_device_cover;
      ShapeableImageView ivDeviceCover = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceCover == null) {
        break missingId;
      }

      id = R.id.tv_device_model;
      TextView tvDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModel == null) {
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

      // Every field is non-null at this point; the root cast assumes the layout's top view is a
      // ConstraintLayout.
      return new ServiceDeviceInfoViewBinding((ConstraintLayout) rootView, clDeviceName,
          ivDeviceCover, tvDeviceModel, tvDeviceName, tvDeviceSn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
