/*
 * Binds community_latest_fragment, whose root is a SwipeRefreshLayout holding a RecyclerView and
 * an add-post text view. bind finds the two children by ID and throws, naming the first one
 * missing. The root is exposed twice, as getRoot() and as swipeRefreshLy.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class CommunityLatestFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatTextView addPost;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLy;

  private CommunityLatestFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatTextView addPost, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLy) {
    this.rootView = rootView;
    this.addPost = addPost;
    this.recyclerView = recyclerView;
    this.swipeRefreshLy = swipeRefreshLy;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityLatestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityLatestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true it must be non-null, since
    // the root is added to it directly.
    View root = inflater.inflate(R.layout.community_latest_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityLatestFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addPost;
      AppCompatTextView addPost = ViewBindings.findChildViewById(rootView, id);
      if (addPost == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The refresh layout is the root itself, not a child, so it is cast rather than looked up,
      // and swipeRefreshLy and rootView are the same object. A root of another type fails here
      // with ClassCastException, after both children have been found.
      SwipeRefreshLayout swipeRefreshLy = (SwipeRefreshLayout) rootView;

      return new CommunityLatestFragmentBinding((SwipeRefreshLayout) rootView, addPost, recyclerView,
          swipeRefreshLy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
