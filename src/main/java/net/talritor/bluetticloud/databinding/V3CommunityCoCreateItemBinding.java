/*
 * Wraps the inflated v3_community_co_create_item layout, whose root is a LinearLayout, and holds
 * one typed reference to each of its 15 child views. Both inflate overloads end in bind. bind
 * looks up every required child by id in a fixed order, then either builds the object through the
 * private constructor or throws on the first id it cannot find. Every instance therefore has all
 * fields filled, and because the fields are final a binding never changes which views it points
 * at.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;

public final class V3CommunityCoCreateItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. getRoot returns the view that bind was handed,
   * whether or not that view has been attached to a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final ShapeableImageView imgUser;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final AppCompatImageView ivReplies;

  @NonNull
  public final ImageView ivVideoPlayTag;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final RelativeLayout rlVoteInfo;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvLike;

  @NonNull
  public final AppCompatTextView tvReplies;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUser;

  @NonNull
  public final TextView tvVoteTitle;

  /**
   * Arguments are matched by position, and several share a type: two ShapeableImageView, two
   * AppCompatImageView and six AppCompatTextView. Reordering them here or in the call at the end
   * of bind still compiles but points fields at the wrong views.
   */
  private V3CommunityCoCreateItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView img, @NonNull ShapeableImageView imgUser,
      @NonNull AppCompatImageView ivLike, @NonNull AppCompatImageView ivReplies,
      @NonNull ImageView ivVideoPlayTag, @NonNull LinearLayout llTag, @NonNull RelativeLayout rlImg,
      @NonNull RelativeLayout rlVoteInfo, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvLike, @NonNull AppCompatTextView tvReplies,
      @NonNull AppCompatTextView tvTag, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvUser, @NonNull TextView tvVoteTitle) {
    this.rootView = rootView;
    this.img = img;
    this.imgUser = imgUser;
    this.ivLike = ivLike;
    this.ivReplies = ivReplies;
    this.ivVideoPlayTag = ivVideoPlayTag;
    this.llTag = llTag;
    this.rlImg = rlImg;
    this.rlVoteInfo = rlVoteInfo;
    this.tvDesc = tvDesc;
    this.tvLike = tvLike;
    this.tvReplies = tvReplies;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.tvUser = tvUser;
    this.tvVoteTitle = tvVoteTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3CommunityCoCreateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and the caller must
    // place getRoot() in a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3CommunityCoCreateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the inflater returns the layout's own root rather than
    // the parent, which is what bind expects. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.v3_community_co_create_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root. A different root class fails at the cast
   * once all lookups pass. A view that is not a ViewGroup has no children to search, so the first
   * lookup returns null and the error names img.
   */
  @NonNull
  public static V3CommunityCoCreateItemBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id still in "id" for the error below.
    int id;
    missingId: {
      // Views are found at any depth below rootView, never rootView itself. Checks run in this
      // fixed order, so only the first missing id is reported even if several are absent.
      id = R.id.img;
      ShapeableImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_user;
      ShapeableImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.iv_like;
      AppCompatImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_replies;
      AppCompatImageView ivReplies = ViewBindings.findChildViewById(rootView, id);
      if (ivReplies == null) {
        break missingId;
      }

      id = R.id.iv_video_play_tag;
      // ivVideoPlayTag is a plain ImageView, unlike the AppCompatImageView fields. The class the
      // layout uses for each id must be assignable to the declared type, because the generic
      // lookup casts on assignment.
      ImageView ivVideoPlayTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlayTag == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RelativeLayout rlImg = ViewBindings.findChildViewById(rootView, id);
      if (rlImg == null) {
        break missingId;
      }

      id = R.id.rl_vote_info;
      RelativeLayout rlVoteInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlVoteInfo == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_like;
      AppCompatTextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_replies;
      AppCompatTextView tvReplies = ViewBindings.findChildViewById(rootView, id);
      if (tvReplies == null) {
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

      id = R.id.tv_vote_title;
      TextView tvVoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteTitle == null) {
        break missingId;
      }

      return new V3CommunityCoCreateItemBinding((LinearLayout) rootView, img, imgUser, ivLike,
          ivReplies, ivVideoPlayTag, llTag, rlImg, rlVoteInfo, tvDesc, tvLike, tvReplies, tvTag,
          tvTitle, tvUser, tvVoteTitle);
    }
    // For example, if every view up to tv_desc is found but tv_like is absent, id still holds
    // R.id.tv_like and the message ends with its full resource name in package:id/tv_like form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
