/*
 * Binds one item of the community_category_dialog_item layout: a ConstraintLayout root with a
 * check view and three text views for category name, subject name and number. inflate builds the
 * tree and passes the root to bind, which looks up the four children by id and builds the binding
 * only if all of them exist. The root also serves as bgCategory, so getRoot() and bgCategory are
 * the same view.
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

public final class CommunityCategoryDialogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgCategory;

  /**
   * Typed as a plain View, so any view type at check_category satisfies bind.
   */
  @NonNull
  public final View checkCategory;

  @NonNull
  public final AppCompatTextView tvCategoryName;

  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final AppCompatTextView tvSubjectName;

  private CommunityCategoryDialogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgCategory, @NonNull View checkCategory,
      @NonNull AppCompatTextView tvCategoryName, @NonNull AppCompatTextView tvNum,
      @NonNull AppCompatTextView tvSubjectName) {
    this.rootView = rootView;
    this.bgCategory = bgCategory;
    this.checkCategory = checkCategory;
    this.tvCategoryName = tvCategoryName;
    this.tvNum = tvNum;
    this.tvSubjectName = tvSubjectName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityCategoryDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached root with no parent, so the root does not take layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityCategoryDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that bind receives this layout's root. If attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.community_category_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityCategoryDialogItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This happens before any id is set. It is a cast of the root, not a lookup, so it cannot
      // trigger the missing-view path, but a root of another type throws ClassCastException here.
      ConstraintLayout bgCategory = (ConstraintLayout) rootView;

      id = R.id.check_category;
      View checkCategory = ViewBindings.findChildViewById(rootView, id);
      if (checkCategory == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      AppCompatTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_subject_name;
      AppCompatTextView tvSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectName == null) {
        break missingId;
      }

      return new CommunityCategoryDialogItemBinding((ConstraintLayout) rootView, bgCategory,
          checkCategory, tvCategoryName, tvNum, tvSubjectName);
    }
    // id holds whichever of check_category, tv_category_name, tv_num or tv_subject_name failed
    // first, in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
