/*
 * Binds the community_moments_fragment layout, a ConstraintLayout root with a RecyclerView, a
 * SwipeRefreshLayout and an included placeholder layout. bind, reached directly or through either
 * inflate overload, resolves the children in order. The included view is wrapped in its own
 * LayoutPlaceHolderViewBinding, so its inner views are reached through that nested binding rather
 * than looked up again.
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

public final class CommunityMomentsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the view with id layout_empty, rather than that view
   * itself.
   */
  @NonNull
  public final LayoutPlaceHolderViewBinding layoutEmpty;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLy;

  private CommunityMomentsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutPlaceHolderViewBinding layoutEmpty, @NonNull RecyclerView rvContent,
      @NonNull SwipeRefreshLayout swipeRefreshLy) {
    this.rootView = rootView;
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
  public static CommunityMomentsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityMomentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.community_moments_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityMomentsFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Only the include's root is checked by id here; checking its contents is left to
      // LayoutPlaceHolderViewBinding.bind. That call runs before rv_content is looked up, so
      // anything it throws comes before the checks below.
      id = R.id.layout_empty;
      View layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }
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

      return new CommunityMomentsFragmentBinding((ConstraintLayout) rootView, binding_layoutEmpty,
          rvContent, swipeRefreshLy);
    }
    // Reached only by break; id then names the first of layout_empty, rv_content or swipeRefreshLy
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
