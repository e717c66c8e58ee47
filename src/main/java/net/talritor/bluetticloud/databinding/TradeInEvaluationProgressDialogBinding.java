/*
 * Binds trade_in_evaluation_progress_dialog: a ConstraintLayout root with ten required children,
 * namely two nested ConstraintLayouts, two image views, a LabelView, a RecyclerView and four
 * TextViews. inflate builds the tree and passes its root to bind. bind looks up the children in
 * declaration order and stops at the first one that is absent, throwing with that ID's resource
 * name, so a binding only exists when all ten are present. The fields are final and never
 * reassigned.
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
import net.talritor.bluetticloud.widget.LabelView;

public final class TradeInEvaluationProgressDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested container found by ID, separate from the private root.
   */
  @NonNull
  public final ConstraintLayout clDevice;

  @NonNull
  public final ConstraintLayout clStatus;

  @NonNull
  public final ShapeableImageView ivDevice;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final LabelView labelStatus;

  /**
   * Shows no rows until a caller sets an adapter on it; the binding only supplies the reference.
   */
  @NonNull
  public final RecyclerView rvProgress;

  @NonNull
  public final TextView tvAcceptStatus;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusDesc;

  /**
   * Private; bind is the only caller and passes only references it has checked are non-null.
   */
  private TradeInEvaluationProgressDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDevice, @NonNull ConstraintLayout clStatus,
      @NonNull ShapeableImageView ivDevice, @NonNull AppCompatImageView ivStatus,
      @NonNull LabelView labelStatus, @NonNull RecyclerView rvProgress,
      @NonNull TextView tvAcceptStatus, @NonNull TextView tvSn, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusDesc) {
    this.rootView = rootView;
    this.clDevice = clDevice;
    this.clStatus = clStatus;
    this.ivDevice = ivDevice;
    this.ivStatus = ivStatus;
    this.labelStatus = labelStatus;
    this.rvProgress = rvProgress;
    this.tvAcceptStatus = tvAcceptStatus;
    this.tvSn = tvSn;
    this.tvStatus = tvStatus;
    this.tvStatusDesc = tvStatusDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeInEvaluationProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), which leaves the root unattached and without
    // container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeInEvaluationProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root LayoutParams suited to it, while attachToRoot false
    // makes the call return the root itself for bind.
    View root = inflater.inflate(R.layout.trade_in_evaluation_progress_dialog, parent, false);
    // Adds the root manually; parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeInEvaluationProgressDialogBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups share one id variable; when several views are absent, only the earliest in this
    // order is reported, so missing tv_sn and tv_status produces an error about tv_sn alone.
    missingId: {
      id = R.id.cl_device;
      ConstraintLayout clDevice = ViewBindings.findChildViewById(rootView, id);
      if (clDevice == null) {
        break missingId;
      }

      id = R.id.cl_status;
      ConstraintLayout clStatus = ViewBindings.findChildViewById(rootView, id);
      if (clStatus == null) {
        break missingId;
      }

      id = R.id.iv_device;
      // The generic result is cast to ShapeableImageView at this assignment, so a different image
      // class under iv_device throws ClassCastException instead of the missing-ID error.
      ShapeableImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.iv_status;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.label_status;
      LabelView labelStatus = ViewBindings.findChildViewById(rootView, id);
      if (labelStatus == null) {
        break missingId;
      }

      id = R.id.rv_progress;
      RecyclerView rvProgress = ViewBindings.findChildViewById(rootView, id);
      if (rvProgress == null) {
        break missingId;
      }

      id = R.id.tv_accept_status;
      TextView tvAcceptStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptStatus == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      TextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_desc;
      TextView tvStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDesc == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast requires the root itself to be a
      // ConstraintLayout.
      return new TradeInEvaluationProgressDialogBinding((ConstraintLayout) rootView, clDevice,
          clStatus, ivDevice, ivStatus, labelStatus, rvProgress, tvAcceptStatus, tvSn, tvStatus,
          tvStatusDesc);
    }
    // getResourceName gives a readable name for the ID that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
