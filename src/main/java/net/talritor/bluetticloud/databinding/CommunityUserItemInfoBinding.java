/*
 * Holds typed references to the children of the community_user_item_info layout: a
 * ConstraintLayout root with an avatar, an arrow, a background view, a user text and four
 * image-and-count pairs. Both inflate overloads end in bind. bind looks up every child by id and
 * calls the private constructor only once all twelve have been found, so a binding never exists
 * with a missing view. Callers reach the views through the public final fields and the root
 * through getRoot.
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

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;

public final class CommunityUserItemInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind fills it by casting the inflated root to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final ShapeableImageView imgAvatar;

  @NonNull
  public final AppCompatImageView imgPosts;

  @NonNull
  public final AppCompatImageView imgReceive;

  @NonNull
  public final AppCompatImageView imgSent;

  @NonNull
  public final AppCompatImageView imgTopics;

  @NonNull
  public final AppCompatTextView tvPostsNum;

  @NonNull
  public final AppCompatTextView tvReceiveNum;

  @NonNull
  public final AppCompatTextView tvSentNum;

  @NonNull
  public final AppCompatTextView tvTopicsNum;

  @NonNull
  public final AppCompatTextView tvUser;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vBg;

  private CommunityUserItemInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgArrow, @NonNull ShapeableImageView imgAvatar,
      @NonNull AppCompatImageView imgPosts, @NonNull AppCompatImageView imgReceive,
      @NonNull AppCompatImageView imgSent, @NonNull AppCompatImageView imgTopics,
      @NonNull AppCompatTextView tvPostsNum, @NonNull AppCompatTextView tvReceiveNum,
      @NonNull AppCompatTextView tvSentNum, @NonNull AppCompatTextView tvTopicsNum,
      @NonNull AppCompatTextView tvUser, @NonNull View vBg) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgAvatar = imgAvatar;
    this.imgPosts = imgPosts;
    this.imgReceive = imgReceive;
    this.imgSent = imgSent;
    this.imgTopics = imgTopics;
    this.tvPostsNum = tvPostsNum;
    this.tvReceiveNum = tvReceiveNum;
    this.tvSentNum = tvSentNum;
    this.tvTopicsNum = tvTopicsNum;
    this.tvUser = tvUser;
    this.vBg = vBg;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which satisfies the ViewBinding
   * contract.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no parent-derived layout params and stays detached until
   * the caller adds it somewhere.
   */
  @NonNull
  public static CommunityUserItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityUserItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is passed only so the root's layout
    // params are created for that parent's type, and attaching is done separately below.
    View root = inflater.inflate(R.layout.community_user_item_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static CommunityUserItemInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before it searches. When a break leaves this block, id still holds the
    // first view id that was not found, and the lookups after it are skipped.
    missingId: {
      id = R.id.img_arrow;
      AppCompatImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ShapeableImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_posts;
      AppCompatImageView imgPosts = ViewBindings.findChildViewById(rootView, id);
      if (imgPosts == null) {
        break missingId;
      }

      id = R.id.img_receive;
      AppCompatImageView imgReceive = ViewBindings.findChildViewById(rootView, id);
      if (imgReceive == null) {
        break missingId;
      }

      id = R.id.img_sent;
      AppCompatImageView imgSent = ViewBindings.findChildViewById(rootView, id);
      if (imgSent == null) {
        break missingId;
      }

      id = R.id.img_topics;
      AppCompatImageView imgTopics = ViewBindings.findChildViewById(rootView, id);
      if (imgTopics == null) {
        break missingId;
      }

      id = R.id.tv_posts_num;
      AppCompatTextView tvPostsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPostsNum == null) {
        break missingId;
      }

      id = R.id.tv_receive_num;
      AppCompatTextView tvReceiveNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveNum == null) {
        break missingId;
      }

      id = R.id.tv_sent_num;
      AppCompatTextView tvSentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSentNum == null) {
        break missingId;
      }

      id = R.id.tv_topics_num;
      AppCompatTextView tvTopicsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicsNum == null) {
        break missingId;
      }

      id = R.id.tv_user;
      AppCompatTextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new CommunityUserItemInfoBinding((ConstraintLayout) rootView, imgArrow, imgAvatar,
          imgPosts, imgReceive, imgSent, imgTopics, tvPostsNum, tvReceiveNum, tvSentNum,
          tvTopicsNum, tvUser, vBg);
    }
    // Turns the failing numeric id into its resource name. For example, if img_avatar is absent,
    // the message ends with a name of the form package:id/img_avatar rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
