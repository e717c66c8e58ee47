/*
 * Binds the rv_item_all_category layout, whose ConstraintLayout root contains an ImageView, a
 * nested ConstraintLayout, a RecyclerView and a TextView. inflate produces the root and passes it
 * to bind. bind looks up each child by ID in order, then either returns a binding whose four
 * public fields are all non-null or throws, naming the first ID it could not find.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class RvItemAllCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFold;

  /**
   * Typed as ConstraintLayout, and bind assigns the looked-up view to that type. If the view found
   * under ll_category is of another class, that assignment throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llCategory;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TextView tvCategory;

  private RvItemAllCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFold,
      @NonNull ConstraintLayout llCategory, @NonNull RecyclerView rvType,
      @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.ivFold = ivFold;
    this.llCategory = llCategory;
    this.rvType = rvType;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemAllCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemAllCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView only when asked, which keeps the root as the
    // view handed to bind. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.rv_item_all_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemAllCategoryBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Lookups run in the order iv_fold, ll_category, rv_type, tv_category. A miss at rv_type, for
    // instance, leaves id as R.id.rv_type, and tv_category is never searched.
    missingId: {
      id = R.id.iv_fold;
      ImageView ivFold = ViewBindings.findChildViewById(rootView, id);
      if (ivFold == null) {
        break missingId;
      }

      id = R.id.ll_category;
      ConstraintLayout llCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      return new RvItemAllCategoryBinding((ConstraintLayout) rootView, ivFold, llCategory, rvType,
          tvCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
