/*
 * Binds the views of the trade_in_evaluation_step_item layout, a ConstraintLayout holding a
 * LabelView and a text view, to typed public fields. Either inflate overload inflates the layout
 * and hands the root to bind. bind looks up each required child by id and calls the private
 * constructor only when every child is found; otherwise it throws, so an instance never holds a
 * null view.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.LabelView;

public final class TradeInEvaluationStepItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LabelView labelStep;

  @NonNull
  public final AppCompatTextView tvName;

  private TradeInEvaluationStepItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LabelView labelStep, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.labelStep = labelStep;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeInEvaluationStepItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeInEvaluationStepItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets that parent's layout params; attaching is done
    // separately below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.trade_in_evaluation_step_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeInEvaluationStepItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.label_step;
      LabelView labelStep = ViewBindings.findChildViewById(rootView, id);
      if (labelStep == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new TradeInEvaluationStepItemBinding((ConstraintLayout) rootView, labelStep, tvName);
    }
    // If label_step is found but tv_name is not, id still holds R.id.tv_name here, so the message
    // names tv_name in the package:id/tv_name form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
