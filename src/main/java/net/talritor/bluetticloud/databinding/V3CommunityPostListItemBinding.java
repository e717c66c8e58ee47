/*
 * Gives typed access to the twelve child views of the v3_community_post_list_item layout and to
 * its ConstraintLayout root. The inflate overloads create the views from that layout and hand the
 * new root to bind, while bind on its own wraps a view that was inflated elsewhere. bind searches
 * for each child in a fixed order, and the first missing id ends the attempt with an exception. A
 * binding therefore exists only when every field holds a view.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;

/**
 * Implements ViewBinding, so generic code can take the root through getRoot without depending on
 * this class.
 */
public final class V3CommunityPostListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final AppCompatImageView imgLike;

  @NonNull
  public final AppCompatImageView imgReply;

  @NonNull
  public final ShapeableImageView imgUser;

  @NonNull
  public final ImageView ivVideoPlayTag;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvLikeNum;

  @NonNull
  public final AppCompatTextView tvReplyNum;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUser;

  /**
   * Private, so bind is the only caller. It passes the twelve views in the same order as the field
   * declarations and the lookups.
   */
  private V3CommunityPostListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView img, @NonNull AppCompatImageView imgLike,
      @NonNull AppCompatImageView imgReply, @NonNull ShapeableImageView imgUser,
      @NonNull ImageView ivVideoPlayTag, @NonNull RelativeLayout rlImg,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvLikeNum,
      @NonNull AppCompatTextView tvReplyNum, @NonNull AppCompatTextView tvTag,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvUser) {
    this.rootView = rootView;
    this.img = img;
    this.imgLike = imgLike;
    this.imgReply = imgReply;
    this.imgUser = imgUser;
    this.ivVideoPlayTag = ivVideoPlayTag;
    this.rlImg = rlImg;
    this.tvDesc = tvDesc;
    this.tvLikeNum = tvLikeNum;
    this.tvReplyNum = tvReplyNum;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.tvUser = tvUser;
  }

  /**
   * Returns the root as a ConstraintLayout, the type bind cast it to, rather than the plain View
   * that ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout root's layout_ attributes have no parent to produce
   * params from. The caller is responsible for attaching the returned root.
   */
  @NonNull
  public static V3CommunityPostListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3CommunityPostListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root, not parent, which is
    // the view bind must receive. parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.v3_community_post_list_item, parent, false);
    // A true flag with a null parent throws a NullPointerException here, because addView is called
    // on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The passed view must be a ConstraintLayout inflated from this layout. A root of another type
   * passes every lookup but throws ClassCastException at the constructor call.
   */
  @NonNull
  public static V3CommunityPostListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.img;
      // Only the children of rootView and their subtrees are searched, not rootView itself. A
      // non-ViewGroup root makes every search return null, so the first id, img, would be
      // reported.
      ShapeableImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_like;
      AppCompatImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.img_reply;
      AppCompatImageView imgReply = ViewBindings.findChildViewById(rootView, id);
      if (imgReply == null) {
        break missingId;
      }

      id = R.id.img_user;
      ShapeableImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.iv_video_play_tag;
      ImageView ivVideoPlayTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlayTag == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RelativeLayout rlImg = ViewBindings.findChildViewById(rootView, id);
      if (rlImg == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      AppCompatTextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_reply_num;
      AppCompatTextView tvReplyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyNum == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user;
      AppCompatTextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded. An earlier failure breaks out of the
      // block with id set to the id that was not found.
      return new V3CommunityPostListItemBinding((ConstraintLayout) rootView, img, imgLike, imgReply,
          imgUser, ivVideoPlayTag, rlImg, tvDesc, tvLikeNum, tvReplyNum, tvTag, tvTitle, tvUser);
    }
    // getResourceName yields the package:id/entry form of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a binding with a null field is never returned. When several views are
    // missing, the message names only the first one in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
