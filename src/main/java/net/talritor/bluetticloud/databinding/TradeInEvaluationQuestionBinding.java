/*
 * Gives typed access to the views of the trade_in_evaluation_question layout, so callers use
 * fields instead of repeated id lookups. An instance comes either from inflate, which builds the
 * view tree and then hands it to bind, or from bind on a root that is already inflated. bind looks
 * up seven child ids in a fixed order and passes them to the private constructor. If any id is
 * absent, bind throws a NullPointerException naming the first one it missed. Every field is final
 * and set once, so an instance always reflects the tree it was bound from.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class TradeInEvaluationQuestionBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot, which returns it
   * already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatButton btnPrevious;

  @NonNull
  public final ConstraintLayout clBtn;

  @NonNull
  public final RecyclerView rvQuestionOptions;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final TextView tvQuestionType;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private TradeInEvaluationQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatButton btnPrevious,
      @NonNull ConstraintLayout clBtn, @NonNull RecyclerView rvQuestionOptions,
      @NonNull TextView tvProgress, @NonNull TextView tvQuestionTitle,
      @NonNull TextView tvQuestionType) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.clBtn = clBtn;
    this.rvQuestionOptions = rvQuestionOptions;
    this.tvProgress = tvProgress;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvQuestionType = tvQuestionType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeInEvaluationQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params, so the
    // root's own layout_* attributes are ignored until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeInEvaluationQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater never attaches the view itself. Passing parent still
    // lets it build layout params from the layout's attributes, and the requested attach happens
    // just below.
    View root = inflater.inflate(R.layout.trade_in_evaluation_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new tree whether or not it was attached, so a layout lacking a required id
    // fails here.
    return bind(root);
  }

  @NonNull
  public static TradeInEvaluationQuestionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // The first failed lookup breaks out of this block with id still holding that id; reaching the
    // return means all seven were found. For example, if both btn_previous and tv_progress are
    // absent, the block stops at btn_previous, and that is the id reported.
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      AppCompatButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.cl_btn;
      ConstraintLayout clBtn = ViewBindings.findChildViewById(rootView, id);
      if (clBtn == null) {
        break missingId;
      }

      id = R.id.rv_question_options;
      RecyclerView rvQuestionOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestionOptions == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tv_question_type;
      TextView tvQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionType == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even when every child was found.
      return new TradeInEvaluationQuestionBinding((ConstraintLayout) rootView, btnNext,
          btnPrevious, clBtn, rvQuestionOptions, tvProgress, tvQuestionTitle, tvQuestionType);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows
    // which entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
