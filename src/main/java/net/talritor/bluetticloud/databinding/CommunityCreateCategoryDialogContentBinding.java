/*
 * Binds the community_create_category_dialog_content layout: a ConstraintLayout with a category
 * icon, a RecyclerView and text views for category and subject names. inflate builds the tree and
 * gives its root to bind, which resolves the four children by id and only then constructs the
 * binding. If any child is absent, bind throws and names the first one missing. The fields are
 * final and fixed once bind succeeds.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class CommunityCreateCategoryDialogContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCategory;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvCategoryName;

  @NonNull
  public final AppCompatTextView tvSubjectName;

  private CommunityCreateCategoryDialogContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCategory, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvCategoryName, @NonNull AppCompatTextView tvSubjectName) {
    this.rootView = rootView;
    this.ivCategory = ivCategory;
    this.recyclerView = recyclerView;
    this.tvCategoryName = tvCategoryName;
    this.tvSubjectName = tvSubjectName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityCreateCategoryDialogContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A shortcut for a detached root, the same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityCreateCategoryDialogContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from returning the parent. The root is added by hand afterward, so
    // bind always gets this layout's own root.
    View root = inflater.inflate(R.layout.community_create_category_dialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityCreateCategoryDialogContentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the view that failed. For
    // example, if iv_category is found but recyclerView is missing, the message names recyclerView
    // and tv_category_name and tv_subject_name are never checked.
    missingId: {
      id = R.id.iv_category;
      AppCompatImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      AppCompatTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_subject_name;
      AppCompatTextView tvSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectName == null) {
        break missingId;
      }

      // All four children are non-null here. A root that is not a ConstraintLayout throws
      // ClassCastException at the cast.
      return new CommunityCreateCategoryDialogContentBinding((ConstraintLayout) rootView, ivCategory,
          recyclerView, tvCategoryName, tvSubjectName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
