/*
 * Binds the user_feedback_item_type_checkbox layout: a ConstraintLayout root with a RecyclerView
 * and an AppCompatTextView description title. Callers get an instance from inflate, which creates
 * the view tree, or from bind on a tree that already exists. Both routes end in bind, which
 * resolves rv_checkbox and then tv_desc_title before building the holder.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class UserFeedbackItemTypeCheckboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This view is resolved first in bind, so if both children are missing the error names
   * rv_checkbox.
   */
  @NonNull
  public final RecyclerView rvCheckbox;

  @NonNull
  public final AppCompatTextView tvDescTitle;

  private UserFeedbackItemTypeCheckboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCheckbox, @NonNull AppCompatTextView tvDescTitle) {
    this.rootView = rootView;
    this.rvCheckbox = rvCheckbox;
    this.tvDescTitle = tvDescTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFeedbackItemTypeCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because addView is called on it
   * directly. When it is false, the returned root stays detached for the caller to place.
   */
  @NonNull
  public static UserFeedbackItemTypeCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_feedback_item_type_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFeedbackItemTypeCheckboxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_checkbox;
      RecyclerView rvCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckbox == null) {
        break missingId;
      }

      // id is reassigned before each lookup so that the shared throw below names whichever view
      // was absent.
      id = R.id.tv_desc_title;
      AppCompatTextView tvDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTitle == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException.
      return new UserFeedbackItemTypeCheckboxBinding((ConstraintLayout) rootView, rvCheckbox,
          tvDescTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
