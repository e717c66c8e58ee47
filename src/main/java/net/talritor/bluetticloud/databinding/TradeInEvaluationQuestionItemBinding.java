/*
 * Gives typed access to the three views of the trade_in_evaluation_question_item layout: a check
 * image and two text views. inflate builds the tree and passes it to bind, which resolves each id
 * in order, builds the binding through the private constructor, and throws a NullPointerException
 * naming the first absent id.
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

public final class TradeInEvaluationQuestionItemBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final TextView tvOptionsContent;

  @NonNull
  public final TextView tvOptionsLabel;

  private TradeInEvaluationQuestionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCheck, @NonNull TextView tvOptionsContent,
      @NonNull TextView tvOptionsLabel) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvOptionsContent = tvOptionsContent;
    this.tvOptionsLabel = tvOptionsLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeInEvaluationQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeInEvaluationQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; parent only supplies layout params, and the optional
    // attach happens below.
    View root = inflater.inflate(R.layout.trade_in_evaluation_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeInEvaluationQuestionItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // The lookup order sets which id is reported when several are absent. With iv_check present
    // but both text views missing, the message names tv_options_content.
    missingId: {
      // R.id.iv_check is the same constant that TradeInEvaluationSelectDeviceItemBinding uses. The
      // lookup stays unambiguous because it searches only below this root.
      id = R.id.iv_check;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_options_content;
      TextView tvOptionsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionsContent == null) {
        break missingId;
      }

      id = R.id.tv_options_label;
      TextView tvOptionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionsLabel == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here rather than the
      // missing-view error.
      return new TradeInEvaluationQuestionItemBinding((ConstraintLayout) rootView, ivCheck,
          tvOptionsContent, tvOptionsLabel);
    }
    // Reached only through a break, so id always names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
