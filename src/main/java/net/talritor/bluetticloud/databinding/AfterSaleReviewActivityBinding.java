/*
 * Inflates the after_sale_review_activity layout and resolves eight child views, among them an
 * edit field, a rating bar and a submit text, into public final fields under a ConstraintLayout
 * root. The inflate overloads end in bind. bind finds each child in alphabetical order of field
 * name and builds the binding through the private constructor only when none is missing. Otherwise
 * it throws a NullPointerException naming the first missing ID.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class AfterSaleReviewActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatEditText, so the view under edt_review_content must be that class or a
   * subclass, or the typed lookup in bind throws a ClassCastException.
   */
  @NonNull
  public final AppCompatEditText edtReviewContent;

  @NonNull
  public final ConstraintLayout lyContent;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  /**
   * Declared as plain View, so the lookup accepts any view class placed under review_line.
   */
  @NonNull
  public final View reviewLine;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView submit;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView titleReview;

  private AfterSaleReviewActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edtReviewContent, @NonNull ConstraintLayout lyContent,
      @NonNull AppCompatRatingBar ratingBar, @NonNull View reviewLine, @NonNull TextView score,
      @NonNull TextView submit, @NonNull HeadTopView titleBar, @NonNull TextView titleReview) {
    this.rootView = rootView;
    this.edtReviewContent = edtReviewContent;
    this.lyContent = lyContent;
    this.ratingBar = ratingBar;
    this.reviewLine = reviewLine;
    this.score = score;
    this.submit = submit;
    this.titleBar = titleBar;
    this.titleReview = titleReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AfterSaleReviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfterSaleReviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only shapes LayoutParams, and addView below attaches
    // only on request. A true flag with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.after_sale_review_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfterSaleReviewActivityBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.edt_review_content;
      AppCompatEditText edtReviewContent = ViewBindings.findChildViewById(rootView, id);
      if (edtReviewContent == null) {
        break missingId;
      }

      id = R.id.ly_content;
      ConstraintLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      // This layout uses the snake-case ID rating_bar, while the order detail binding looks up
      // R.id.ratingBar. The two are separate IDs, and each binding searches only within its own
      // root.
      id = R.id.rating_bar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.review_line;
      View reviewLine = ViewBindings.findChildViewById(rootView, id);
      if (reviewLine == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      // The submit control is a TextView, not a Button, so any click handling attached to it works
      // through the TextView type.
      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_review;
      TextView titleReview = ViewBindings.findChildViewById(rootView, id);
      if (titleReview == null) {
        break missingId;
      }

      // Only after all eight children are found is the root cast to ConstraintLayout and the
      // constructor called, with arguments in the order of its parameter list.
      return new AfterSaleReviewActivityBinding((ConstraintLayout) rootView, edtReviewContent,
          lyContent, ratingBar, reviewLine, score, submit, titleBar, titleReview);
    }
    // The ID that failed is turned into its full resource name to build the message of the
    // NullPointerException thrown below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
