/*
 * Binds the v3_community_lifestyle_grid_item layout, holding ten child views plus the root
 * ConstraintLayout. The children are two ShapeableImageViews, two AppCompatImageViews, an
 * ImageView, a RelativeLayout and four AppCompatTextViews. Every inflation path goes through bind,
 * which resolves the children in a fixed order and gives up at the first one the layout lacks. All
 * ten references are captured once, so callers reach each view through a field instead of repeated
 * lookups.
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
 * Each public field is set once in the private constructor and never reassigned, so a held
 * instance keeps pointing at the same views for the life of the inflated layout.
 */
public final class V3CommunityLifestyleGridItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final ShapeableImageView imgUser;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final AppCompatImageView ivReplies;

  /**
   * Declared as a plain ImageView, unlike the AppCompat image views beside it, so only ImageView
   * methods are available without a cast.
   */
  @NonNull
  public final ImageView ivVideoPlayTag;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final AppCompatTextView tvLike;

  @NonNull
  public final AppCompatTextView tvReplies;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUser;

  private V3CommunityLifestyleGridItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView img, @NonNull ShapeableImageView imgUser,
      @NonNull AppCompatImageView ivLike, @NonNull AppCompatImageView ivReplies,
      @NonNull ImageView ivVideoPlayTag, @NonNull RelativeLayout rlImg,
      @NonNull AppCompatTextView tvLike, @NonNull AppCompatTextView tvReplies,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvUser) {
    this.rootView = rootView;
    this.img = img;
    this.imgUser = imgUser;
    this.ivLike = ivLike;
    this.ivReplies = ivReplies;
    this.ivVideoPlayTag = ivVideoPlayTag;
    this.rlImg = rlImg;
    this.tvLike = tvLike;
    this.tvReplies = tvReplies;
    this.tvTitle = tvTitle;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3CommunityLifestyleGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated standalone, and its layout_ attributes get no
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3CommunityLifestyleGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToParent false gives the root LayoutParams suited
    // to that parent, while the actual add is left to the step below.
    View root = inflater.inflate(R.layout.v3_community_lifestyle_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3CommunityLifestyleGridItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The lookups run in declaration order from img to tv_user; if several views are absent, only
    // the earliest in this order is reported.
    missingId: {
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
      ImageView ivVideoPlayTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlayTag == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RelativeLayout rlImg = ViewBindings.findChildViewById(rootView, id);
      if (rlImg == null) {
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

      // The ConstraintLayout cast and the constructor call are reached only after all ten lookups
      // returned non-null.
      return new V3CommunityLifestyleGridItemBinding((ConstraintLayout) rootView, img, imgUser,
          ivLike, ivReplies, ivVideoPlayTag, rlImg, tvLike, tvReplies, tvTitle, tvUser);
    }
    // Example: if the first nine lookups succeed and tv_user fails, id still equals R.id.tv_user,
    // and the exception message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
