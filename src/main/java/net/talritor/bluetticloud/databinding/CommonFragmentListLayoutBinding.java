/*
 * Wraps the common_fragment_list_layout layout, whose root is a SwipeRefreshLayout holding a
 * RecyclerView and an included placeholder layout. inflate loads the layout and hands the root to
 * bind. bind looks up the children in a fixed order and wraps the included view in its own
 * LayoutPlaceHolderViewBinding. It throws a NullPointerException naming the first id it cannot
 * find.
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

public final class CommonFragmentListLayoutBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * This is the holder of the included placeholder layout, not a plain view, so its children are
   * reached through it.
   */
  @NonNull
  public final LayoutPlaceHolderViewBinding empty;

  /**
   * This is the same object as the root, since bind fills both from one cast.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvContent;

  private CommonFragmentListLayoutBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LayoutPlaceHolderViewBinding empty, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.empty = empty;
    this.refreshLayout = refreshLayout;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFragmentListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFragmentListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_fragment_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFragmentListLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // The found view is the root of the included layout, so its children are bound by
      // LayoutPlaceHolderViewBinding rather than here.
      LayoutPlaceHolderViewBinding binding_empty = LayoutPlaceHolderViewBinding.bind(empty);

      // The refresh layout needs no lookup because it is the root itself. The cast throws
      // ClassCastException if the root has another type.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      return new CommonFragmentListLayoutBinding((SwipeRefreshLayout) rootView, binding_empty,
          refreshLayout, rvContent);
    }
    // id still holds the lookup that failed. So if empty is absent, the message names empty even
    // when rv_content is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
