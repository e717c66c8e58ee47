/*
 * Binds R.layout.community_topic_fragment, whose root is itself a SwipeRefreshLayout holding a
 * text view and a RecyclerView. inflate loads the layout and calls bind. bind looks up only the
 * two children. It then reuses the root as the swipeRefreshLy field, so rootView and
 * swipeRefreshLy refer to the same object. A missing child makes bind throw, naming its id.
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

public final class CommunityTopicFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatTextView addPost;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as rootView, exposed publicly because rootView is private.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLy;

  private CommunityTopicFragmentBinding(@NonNull SwipeRefreshLayout rootView,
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
  public static CommunityTopicFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityTopicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below attaches the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.community_topic_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityTopicFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // Only two lookups can fail in this method, so the error message can name only addPost or
      // recyclerView.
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

      // This view is not looked up, because findChildViewById searches the views below the root
      // and the refresh layout is the root itself. The cast throws ClassCastException if the
      // layout's root is not a SwipeRefreshLayout.
      SwipeRefreshLayout swipeRefreshLy = (SwipeRefreshLayout) rootView;

      // The same root object is passed twice, once as rootView and once as swipeRefreshLy.
      return new CommunityTopicFragmentBinding((SwipeRefreshLayout) rootView, addPost, recyclerView,
          swipeRefreshLy);
    }
    // id here is one of the two child lookups, never the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
