/*
 * Binds the service_progress_activity layout: a background view, a RecyclerView for the content
 * and a HeadTopView header, all under a ConstraintLayout root. inflate builds the tree and passes
 * it to bind. bind checks bgView, content and headTopView in that order and returns a binding only
 * when all three exist. The first missing one is reported by resource name in a
 * NullPointerException.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class ServiceProgressActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class carrying the bgView id satisfies the lookup.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final HeadTopView headTopView;

  /**
   * Private; only bind constructs instances, after every argument has been found.
   */
  private ServiceProgressActivityBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull RecyclerView content, @NonNull HeadTopView headTopView) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.content = content;
    this.headTopView = headTopView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceProgressActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceProgressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation itself; a given parent only supplies layout
    // params unless attachToParent adds the root below.
    View root = inflater.inflate(R.layout.service_progress_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceProgressActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Ids here are camelCase (bgView, content, headTopView) and are searched in that order. If
    // bgView is found but content is not, id stays R.id.content, headTopView is never searched,
    // and the message names content.
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.content;
      // Assignment to RecyclerView casts the found view, so an id match of another class throws
      // ClassCastException rather than reaching the null check.
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.headTopView;
      HeadTopView headTopView = ViewBindings.findChildViewById(rootView, id);
      if (headTopView == null) {
        break missingId;
      }

      // All three children are non-null here; the root must be a ConstraintLayout.
      return new ServiceProgressActivityBinding((ConstraintLayout) rootView, bgView, content,
          headTopView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
