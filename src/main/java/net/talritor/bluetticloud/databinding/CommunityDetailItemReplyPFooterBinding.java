/*
 * Binds the community_detail_item_reply_p_footer layout, which pairs three icons with three text
 * views for the like count, the reply action and the reply count. inflate produces the tree and
 * passes its root to bind. bind resolves the six children by id, images first and then texts, and
 * builds the holder only when all are present. bind also accepts a view inflated elsewhere, as
 * long as it is a ConstraintLayout containing those ids.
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

public final class CommunityDetailItemReplyPFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgLikedCount;

  @NonNull
  public final AppCompatImageView imgReply;

  @NonNull
  public final AppCompatImageView imgReplyCount;

  @NonNull
  public final AppCompatTextView tvLikedCount;

  @NonNull
  public final AppCompatTextView tvReply;

  @NonNull
  public final AppCompatTextView tvReplyCount;

  /**
   * bind passes arguments in the same order as these parameters. Several parameters share a type,
   * so swapping two of them would still compile but would bind the wrong views.
   */
  private CommunityDetailItemReplyPFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgLikedCount, @NonNull AppCompatImageView imgReply,
      @NonNull AppCompatImageView imgReplyCount, @NonNull AppCompatTextView tvLikedCount,
      @NonNull AppCompatTextView tvReply, @NonNull AppCompatTextView tvReplyCount) {
    this.rootView = rootView;
    this.imgLikedCount = imgLikedCount;
    this.imgReply = imgReply;
    this.imgReplyCount = imgReplyCount;
    this.tvLikedCount = tvLikedCount;
    this.tvReply = tvReply;
    this.tvReplyCount = tvReplyCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityDetailItemReplyPFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityDetailItemReplyPFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached. The addView below is how attachToParent takes effect, so a
    // true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.community_detail_item_reply_p_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityDetailItemReplyPFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first null. If tv_liked_count and tv_reply are both missing, id is
      // left at tv_liked_count and only that name reaches the message.
      id = R.id.img_liked_count;
      AppCompatImageView imgLikedCount = ViewBindings.findChildViewById(rootView, id);
      if (imgLikedCount == null) {
        break missingId;
      }

      id = R.id.img_reply;
      AppCompatImageView imgReply = ViewBindings.findChildViewById(rootView, id);
      if (imgReply == null) {
        break missingId;
      }

      id = R.id.img_reply_count;
      AppCompatImageView imgReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (imgReplyCount == null) {
        break missingId;
      }

      id = R.id.tv_liked_count;
      AppCompatTextView tvLikedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikedCount == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      AppCompatTextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_reply_count;
      AppCompatTextView tvReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCount == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails here with ClassCastException, after
      // all six lookups have already passed.
      return new CommunityDetailItemReplyPFooterBinding((ConstraintLayout) rootView, imgLikedCount,
          imgReply, imgReplyCount, tvLikedCount, tvReply, tvReplyCount);
    }
    // The message carries the resource name, not the numeric id, e.g.
    // "net.talritor.bluetticloud:id/tv_reply".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
