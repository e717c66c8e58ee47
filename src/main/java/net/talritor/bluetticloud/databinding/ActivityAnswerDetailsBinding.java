/*
 * Wraps an inflated activity_answer_details layout and hands out its five required child views as
 * typed fields. Both inflate overloads end in bind, which looks up each id under the root and
 * either builds the binding or throws, so a caller never receives a binding with a missing view.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

/**
 * Holds the views of activity_answer_details (a wiki article: question, product link, the web
 * content container and the useful/useless votes).
 */
public final class ActivityAnswerDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to ConstraintLayout, so a root of any
   * other type fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotResolved;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvResolved;

  @NonNull
  public final LinearLayoutCompat webContent;

  private ActivityAnswerDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvNotResolved, @NonNull TextView tvQuestion, @NonNull TextView tvResolved,
      @NonNull LinearLayoutCompat webContent) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvNotResolved = tvNotResolved;
    this.tvQuestion = tvQuestion;
    this.tvResolved = tvResolved;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityAnswerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; attaching
    // is done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_answer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerDetailsBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so a break out of the block leaves id naming the view
    // that was not found.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing only the first, tv_name, is
      // reported.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_not_resolved;
      TextView tvNotResolved = ViewBindings.findChildViewById(rootView, id);
      if (tvNotResolved == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_resolved;
      TextView tvResolved = ViewBindings.findChildViewById(rootView, id);
      if (tvResolved == null) {
        break missingId;
      }

      id = R.id.web_content;
      LinearLayoutCompat webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      return new ActivityAnswerDetailsBinding((ConstraintLayout) rootView, tvName, tvNotResolved,
          tvQuestion, tvResolved, webContent);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
