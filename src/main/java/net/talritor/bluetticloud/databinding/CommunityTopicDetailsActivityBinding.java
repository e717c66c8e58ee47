/*
 * Binds R.layout.community_topic_details_activity: a ConstraintLayout root holding a text view, a
 * RecyclerView, a SwipeRefreshLayout and a HeadTopView. inflate loads the layout and passes it to
 * bind. bind finds each child by id and builds the instance only when all four exist. Unlike
 * CommunityTopicFragmentBinding, the SwipeRefreshLayout here is a child found by lookup, not the
 * root, so rootView and swipeRefreshLy are separate views.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class CommunityTopicDetailsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addPost;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLy;

  @NonNull
  public final HeadTopView toolBar;

  private CommunityTopicDetailsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addPost, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLy, @NonNull HeadTopView toolBar) {
    this.rootView = rootView;
    this.addPost = addPost;
    this.recyclerView = recyclerView;
    this.swipeRefreshLy = swipeRefreshLy;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityTopicDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityTopicDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.community_topic_details_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityTopicDetailsActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // Ids mix camelCase (addPost, recyclerView, swipeRefreshLy) and underscores (tool_bar), so
      // field names do not always match the id spelling when looking in the layout.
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

      id = R.id.swipeRefreshLy;
      SwipeRefreshLayout swipeRefreshLy = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLy == null) {
        break missingId;
      }

      // The toolBar field comes from the tool_bar id. If this is the only missing view, the
      // message ends in id/tool_bar.
      id = R.id.tool_bar;
      HeadTopView toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast throws for any other root type.
      return new CommunityTopicDetailsActivityBinding((ConstraintLayout) rootView, addPost,
          recyclerView, swipeRefreshLy, toolBar);
    }
    // id is the lookup that returned null, turned into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
