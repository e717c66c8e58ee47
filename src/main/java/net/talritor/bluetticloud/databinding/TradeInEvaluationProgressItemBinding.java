/*
 * Binds trade_in_evaluation_progress_item: a ConstraintLayout root holding a LabelView, a plain
 * View found under R.id.line, and five AppCompatTextViews. inflate creates the tree and delegates
 * to bind, which finds the seven children by ID in order and builds the binding only when all are
 * present; the first absent one is named in a thrown NullPointerException. Calling
 * inflate(inflater, parent, false) gives the root LayoutParams from parent while leaving its
 * attachment to the caller.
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

public final class TradeInEvaluationProgressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LabelView labelStep;

  /**
   * Declared as a plain View, so any view class under this ID is accepted, and callers get only
   * View methods without casting.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvResult;

  @NonNull
  public final AppCompatTextView tvResultAmount;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Private; only bind constructs it, after every lookup has returned non-null.
   */
  private TradeInEvaluationProgressItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LabelView labelStep, @NonNull View line, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvResult, @NonNull AppCompatTextView tvResultAmount,
      @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.labelStep = labelStep;
    this.line = line;
    this.tvName = tvName;
    this.tvResult = tvResult;
    this.tvResultAmount = tvResultAmount;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeInEvaluationProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container LayoutParams until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeInEvaluationProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned and can be passed to
    // bind.
    View root = inflater.inflate(R.layout.trade_in_evaluation_progress_item, parent, false);
    // parent must be non-null when this is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeInEvaluationProgressItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from label_step to tv_time, and each assigns id before searching, so a break
    // leaves the first failing ID; for example, with tv_result missing, tv_result_amount and later
    // views are never looked up.
    missingId: {
      id = R.id.label_step;
      LabelView labelStep = ViewBindings.findChildViewById(rootView, id);
      if (labelStep == null) {
        break missingId;
      }

      id = R.id.line;
      // Typed as View, so the assignment cast cannot fail for this ID; only its absence stops
      // binding.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // Each AppCompatTextView lookup casts on assignment, so a plain TextView under one of these
      // IDs throws ClassCastException here.
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_result;
      AppCompatTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_result_amount;
      AppCompatTextView tvResultAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvResultAmount == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root must itself be a ConstraintLayout
      // for this cast.
      return new TradeInEvaluationProgressItemBinding((ConstraintLayout) rootView, labelStep, line,
          tvName, tvResult, tvResultAmount, tvStatus, tvTime);
    }
    // Turns the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
