/*
 * Binds one row of the trade_in_my_recycle_item layout, a ConstraintLayout holding a divider, copy
 * and device images, a status label and four text views, to public final fields. The inflate
 * overloads inflate the row, optionally add it to a parent and delegate to bind. bind checks all
 * eight ids in field order and builds the binding only when each one is present. A missing view
 * ends binding with a NullPointerException naming its id.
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
import net.talritor.bluetticloud.widget.LabelView;

public final class TradeInMyRecycleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final ShapeableImageView ivDevice;

  @NonNull
  public final LabelView labelStatus;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Four parameters in a row are TextView, so bind must pass them in exactly this order; a swap
   * still compiles and puts the wrong text view in the field.
   */
  private TradeInMyRecycleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerLine, @NonNull AppCompatImageView ivCopy,
      @NonNull ShapeableImageView ivDevice, @NonNull LabelView labelStatus,
      @NonNull TextView tvDeviceModel, @NonNull TextView tvOrderId, @NonNull TextView tvStatus,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.ivCopy = ivCopy;
    this.ivDevice = ivDevice;
    this.labelStatus = labelStatus;
    this.tvDeviceModel = tvDeviceModel;
    this.tvOrderId = tvOrderId;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeInMyRecycleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeInMyRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the row the parent's layout params without attaching it;
    // with attachToParent true, a non-null parent is needed for addView.
    View root = inflater.inflate(R.layout.trade_in_my_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeInMyRecycleItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.divider_line;
      // Declared as a plain View, so a view of any class under divider_line is accepted. The typed
      // lookups below throw ClassCastException when the view under their id has another class.
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_device;
      ShapeableImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.label_status;
      LabelView labelStatus = ViewBindings.findChildViewById(rootView, id);
      if (labelStatus == null) {
        break missingId;
      }

      id = R.id.tv_device_model;
      TextView tvDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModel == null) {
        break missingId;
      }

      // If tv_device_model is found but tv_order_id is missing, the block exits here with id equal
      // to R.id.tv_order_id, and tv_status and tv_time are never looked up.
      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new TradeInMyRecycleItemBinding((ConstraintLayout) rootView, dividerLine, ivCopy,
          ivDevice, labelStatus, tvDeviceModel, tvOrderId, tvStatus, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
