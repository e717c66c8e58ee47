/*
 * Wraps the common_refresh_list_layout layout, whose root is a SwipeRefreshLayout holding a
 * RecyclerView and an included placeholder layout under page_status_view. inflate loads the layout
 * and passes the root to bind. bind finds the included view and wraps it in a
 * LayoutPlaceHolderViewBinding, reuses the root as the refresh layout, then finds the list. The
 * first missing id produces a NullPointerException naming it.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class CommonRefreshListLayoutBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * This is the holder of the included layout, so its inner views are reached through this field
   * rather than through this class.
   */
  @NonNull
  public final LayoutPlaceHolderViewBinding pageStatusView;

  /**
   * This is the same object as the root returned by getRoot.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvContent;

  private CommonRefreshListLayoutBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LayoutPlaceHolderViewBinding pageStatusView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.pageStatusView = pageStatusView;
    this.refreshLayout = refreshLayout;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRefreshListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRefreshListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_refresh_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRefreshListLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.page_status_view;
      View pageStatusView = ViewBindings.findChildViewById(rootView, id);
      if (pageStatusView == null) {
        break missingId;
      }
      // The included view is the root of its own layout, and LayoutPlaceHolderViewBinding binds
      // its children. That happens before rv_content is looked up.
      LayoutPlaceHolderViewBinding binding_pageStatusView = LayoutPlaceHolderViewBinding.bind(pageStatusView);

      // The refresh layout needs no lookup because the root is that view. The cast throws
      // ClassCastException if the root is another type.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      return new CommonRefreshListLayoutBinding((SwipeRefreshLayout) rootView,
          binding_pageStatusView, refreshLayout, rvContent);
    }
    // If page_status_view is absent, id still holds its value, so the message names it even when
    // rv_content is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
