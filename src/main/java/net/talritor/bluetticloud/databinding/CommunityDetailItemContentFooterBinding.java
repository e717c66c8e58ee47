/*
 * Binds the community_detail_item_content_footer layout, a ConstraintLayout row with a likes icon
 * and text views for likes, reply, reply text and views. inflate builds the tree and passes its
 * root to bind, which fetches the five children by id in that order. bind constructs the binding
 * only after every lookup succeeds; the first failure ends the search and is reported by resource
 * name.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class CommunityDetailItemContentFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only image view here; bind requires the view at iv_likes to be an AppCompatImageView.
   */
  @NonNull
  public final AppCompatImageView ivLikes;

  @NonNull
  public final AppCompatTextView tvLikes;

  @NonNull
  public final AppCompatTextView tvReply;

  @NonNull
  public final AppCompatTextView tvReplyTxt;

  @NonNull
  public final AppCompatTextView tvViews;

  private CommunityDetailItemContentFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLikes, @NonNull AppCompatTextView tvLikes,
      @NonNull AppCompatTextView tvReply, @NonNull AppCompatTextView tvReplyTxt,
      @NonNull AppCompatTextView tvViews) {
    this.rootView = rootView;
    this.ivLikes = ivLikes;
    this.tvLikes = tvLikes;
    this.tvReply = tvReply;
    this.tvReplyTxt = tvReplyTxt;
    this.tvViews = tvViews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityDetailItemContentFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must place getRoot() in a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityDetailItemContentFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The root is attached separately below when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.community_detail_item_content_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityDetailItemContentFooterBinding bind(@NonNull View rootView) {
    int id;
    // Checks stop at the first null. If tv_reply is missing, tv_reply_txt and tv_views are never
    // looked up, and id stays at tv_reply for the message.
    missingId: {
      id = R.id.iv_likes;
      AppCompatImageView ivLikes = ViewBindings.findChildViewById(rootView, id);
      if (ivLikes == null) {
        break missingId;
      }

      id = R.id.tv_likes;
      AppCompatTextView tvLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvLikes == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      AppCompatTextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_reply_txt;
      AppCompatTextView tvReplyTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTxt == null) {
        break missingId;
      }

      id = R.id.tv_views;
      AppCompatTextView tvViews = ViewBindings.findChildViewById(rootView, id);
      if (tvViews == null) {
        break missingId;
      }

      return new CommunityDetailItemContentFooterBinding((ConstraintLayout) rootView, ivLikes,
          tvLikes, tvReply, tvReplyTxt, tvViews);
    }
    // Resolves the int id to its resource name so the exception text identifies the view instead
    // of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
