/*
 * Binds the community_v3_comment_more layout, a LinearLayout root holding three TextViews (copy,
 * delete, report). inflate hands the inflated root to bind. bind checks the three text views in
 * order and builds the binding only when all exist, otherwise throwing with the resource name of
 * the first missing one.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class CommunityV3CommentMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView; bind fills both from a single cast of the root.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvCommentCopy;

  @NonNull
  public final TextView tvCommentDelete;

  @NonNull
  public final TextView tvCommentReport;

  private CommunityV3CommentMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llParent, @NonNull TextView tvCommentCopy,
      @NonNull TextView tvCommentDelete, @NonNull TextView tvCommentReport) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.tvCommentCopy = tvCommentCopy;
    this.tvCommentDelete = tvCommentDelete;
    this.tvCommentReport = tvCommentReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityV3CommentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityV3CommentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; parent only shapes the layout params. If attachToParent is
    // true while parent is null, the addView call below fails.
    View root = inflater.inflate(R.layout.community_v3_comment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityV3CommentMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // llParent is the root itself, so it comes from a cast rather than a child lookup and can
      // never take the missing-id path. A root that is not a LinearLayout fails here with
      // ClassCastException before any lookup runs.
      LinearLayout llParent = (LinearLayout) rootView;

      // From here on, each failed lookup breaks out with id set to the view that was not found.
      id = R.id.tv_comment_copy;
      TextView tvCommentCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCopy == null) {
        break missingId;
      }

      id = R.id.tv_comment_delete;
      TextView tvCommentDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDelete == null) {
        break missingId;
      }

      id = R.id.tv_comment_report;
      TextView tvCommentReport = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentReport == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llParent.
      return new CommunityV3CommentMoreBinding((LinearLayout) rootView, llParent, tvCommentCopy,
          tvCommentDelete, tvCommentReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
