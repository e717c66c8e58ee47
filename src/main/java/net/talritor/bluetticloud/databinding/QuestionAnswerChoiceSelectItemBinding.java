/*
 * Gives typed access to the question_answer_choice_select_item layout: an AppCompatTextView and an
 * ImageView under a ConstraintLayout root. The inflate overloads inflate the layout and delegate
 * to bind. bind checks for check_item first and iv_item_answer second, and constructs the binding
 * only when both exist.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class QuestionAnswerChoiceSelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Never null once a binding exists, since bind refuses to construct one without it.
   */
  @NonNull
  public final AppCompatTextView checkItem;

  @NonNull
  public final ImageView ivItemAnswer;

  private QuestionAnswerChoiceSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView checkItem, @NonNull ImageView ivItemAnswer) {
    this.rootView = rootView;
    this.checkItem = checkItem;
    this.ivItemAnswer = ivItemAnswer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionAnswerChoiceSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionAnswerChoiceSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false regardless of the flag. Attaching is done afterwards with
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.question_answer_choice_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionAnswerChoiceSelectItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // If both views are absent, only check_item is reported, because the block breaks at the first
    // failed lookup before id is reassigned.
    missingId: {
      id = R.id.check_item;
      AppCompatTextView checkItem = ViewBindings.findChildViewById(rootView, id);
      if (checkItem == null) {
        break missingId;
      }

      id = R.id.iv_item_answer;
      ImageView ivItemAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivItemAnswer == null) {
        break missingId;
      }

      return new QuestionAnswerChoiceSelectItemBinding((ConstraintLayout) rootView, checkItem,
          ivItemAnswer);
    }
    // Builds the message from the resource name, for example one ending in id/check_item, before
    // throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
