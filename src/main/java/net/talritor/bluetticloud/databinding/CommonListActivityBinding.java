/*
 * Wraps the common_list_activity layout: a ConstraintLayout root with a HeadTopView title bar, a
 * SwipeRefreshLayout, a RecyclerView and a PlaceHolderView. Unlike the fragment list layout, the
 * refresh layout here is a child found by id rather than the root. inflate loads the layout and
 * passes the root to bind. bind fetches the four children in order and builds the holder, or
 * throws naming the first missing id.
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
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.PlaceHolderView;

public final class CommonListActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * This field is a separate child view, distinct from the root returned by getRoot.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final PlaceHolderView viewEmpty;

  private CommonListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull HeadTopView titleBar, @NonNull PlaceHolderView viewEmpty) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleBar = titleBar;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. The actual attach, if requested, follows and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.common_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonListActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The order rv_content, swipeRefreshLayout, titleBar, view_empty decides which id is
      // reported. If titleBar and view_empty are both absent, the error names titleBar.
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The ids swipeRefreshLayout and titleBar are written in camelCase, unlike rv_content and
      // view_empty, and must match the layout exactly.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_empty;
      PlaceHolderView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // A holder is built only after all four lookups returned non-null views.
      return new CommonListActivityBinding((ConstraintLayout) rootView, rvContent,
          swipeRefreshLayout, titleBar, viewEmpty);
    }
    // id holds the last value assigned before the break, which is the id of the lookup that came
    // back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
