/*
 * Gives typed access to the four views of the trade_in_evaluation_select_device_item layout: a
 * check image, a shapeable device image and two text views. inflate builds the tree and delegates
 * to bind, which looks up each id in order and builds the binding through the private constructor.
 * If any id is absent, bind throws a NullPointerException naming the first one.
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

public final class TradeInEvaluationSelectDeviceItemBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCheck;

  /**
   * Declared ShapeableImageView, so bind requires the view under iv_device to be that class.
   * Otherwise the assignment throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ShapeableImageView ivDevice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSn;

  private TradeInEvaluationSelectDeviceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCheck, @NonNull ShapeableImageView ivDevice,
      @NonNull TextView tvName, @NonNull TextView tvSn) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivDevice = ivDevice;
    this.tvName = tvName;
    this.tvSn = tvSn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeInEvaluationSelectDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are ignored until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeInEvaluationSelectDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; parent is used only for layout params, and the attach
    // happens on the next line when asked for.
    View root = inflater.inflate(R.layout.trade_in_evaluation_select_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeInEvaluationSelectDeviceItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // The first null lookup ends the block with id still set to it. With iv_check found and both
    // tv_name and tv_sn missing, tv_name is the id reported.
    missingId: {
      id = R.id.iv_check;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_device;
      ShapeableImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      TextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even after every
      // child has been found.
      return new TradeInEvaluationSelectDeviceItemBinding((ConstraintLayout) rootView, ivCheck,
          ivDevice, tvName, tvSn);
    }
    // Reached only through a break, so id always names the failed lookup, shown in the message by
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
