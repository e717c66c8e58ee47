/*
 * Inflates or wraps the topic-storage list layout, holding a header view, an empty-state
 * placeholder, a recycler view and a swipe-refresh container. inflate passes the tree to bind.
 * bind finds each child by ID in order; for the placeholder it wraps the found view in its own
 * LayoutPlaceHolderViewBinding, so that sub-layout's own required views are checked at the same
 * time. Any missing view ends binding with an exception naming it.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class CmActTopicstorageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeadTopView headTopView;

  /**
   * Holds a nested binding rather than a plain view, so callers reach the placeholder's children
   * through this field.
   */
  @NonNull
  public final LayoutPlaceHolderViewBinding layoutEmpty;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLy;

  private CmActTopicstorageBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeadTopView headTopView, @NonNull LayoutPlaceHolderViewBinding layoutEmpty,
      @NonNull RecyclerView rvContent, @NonNull SwipeRefreshLayout swipeRefreshLy) {
    this.rootView = rootView;
    this.headTopView = headTopView;
    this.layoutEmpty = layoutEmpty;
    this.rvContent = rvContent;
    this.swipeRefreshLy = swipeRefreshLy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmActTopicstorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmActTopicstorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cm_act_topicstorage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmActTopicstorageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headTopView;
      HeadTopView headTopView = rootView.findViewById(id);
      if (headTopView == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      // Found as a plain View first; it is only wrapped after the null check, so a missing
      // placeholder is reported with layout_empty's name.
      View layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The nested bind runs its own lookups and may throw for views missing inside the
      // placeholder before the remaining lookups here run.
      LayoutPlaceHolderViewBinding binding_layoutEmpty = LayoutPlaceHolderViewBinding.bind(layoutEmpty);

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLy;
      SwipeRefreshLayout swipeRefreshLy = rootView.findViewById(id);
      if (swipeRefreshLy == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw placeholder view; the root cast requires a
      // ConstraintLayout at the top of the layout.
      return new CmActTopicstorageBinding((ConstraintLayout) rootView, headTopView,
          binding_layoutEmpty, rvContent, swipeRefreshLy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
