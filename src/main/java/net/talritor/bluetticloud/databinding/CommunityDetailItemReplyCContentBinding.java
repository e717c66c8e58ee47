/*
 * Binds the community_detail_item_reply_c_content layout, which holds a reply icon, a text view
 * and a video block made of a container, a header icon and title, an image, a thumbnail with a
 * play overlay, a title and content text. inflate creates the view tree and passes its root to
 * bind. bind resolves all ten children by id in a fixed order and builds the holder only if every
 * one is found. The holder is immutable, and each field points to a view inside the tree returned
 * by getRoot.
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

public final class CommunityDetailItemReplyCContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconReply;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final ConstraintLayout videoContainer;

  @NonNull
  public final AppCompatTextView videoContent;

  @NonNull
  public final ShapeableImageView videoHeaderIcon;

  @NonNull
  public final AppCompatTextView videoHeaderTitle;

  @NonNull
  public final ShapeableImageView videoImg;

  @NonNull
  public final ShapeableImageView videoThumbnail;

  @NonNull
  public final AppCompatImageView videoThumbnailPlay;

  @NonNull
  public final AppCompatTextView videoTitle;

  /**
   * Private, so instances come only from bind, which ensures every argument is a view already
   * found under rootView.
   */
  private CommunityDetailItemReplyCContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconReply, @NonNull AppCompatTextView text,
      @NonNull ConstraintLayout videoContainer, @NonNull AppCompatTextView videoContent,
      @NonNull ShapeableImageView videoHeaderIcon, @NonNull AppCompatTextView videoHeaderTitle,
      @NonNull ShapeableImageView videoImg, @NonNull ShapeableImageView videoThumbnail,
      @NonNull AppCompatImageView videoThumbnailPlay, @NonNull AppCompatTextView videoTitle) {
    this.rootView = rootView;
    this.iconReply = iconReply;
    this.text = text;
    this.videoContainer = videoContainer;
    this.videoContent = videoContent;
    this.videoHeaderIcon = videoHeaderIcon;
    this.videoHeaderTitle = videoHeaderTitle;
    this.videoImg = videoImg;
    this.videoThumbnail = videoThumbnail;
    this.videoThumbnailPlay = videoThumbnailPlay;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityDetailItemReplyCContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityDetailItemReplyCContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent still supplies layout parameters for the root.
    // The addView below is what attaches it, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.community_detail_item_reply_c_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a lookup fails, the exception is thrown with the view
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static CommunityDetailItemReplyCContentBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the lookup that failed.
    int id;
    // Each lookup below breaks out of this block on a null result, which skips the constructor.
    // findChildViewById searches the root's descendants, so the root's own id never satisfies a
    // lookup.
    missingId: {
      // The checks run in a fixed order, so when several views are missing only the first is
      // reported. For example, if both text and video_title are absent, the message names text.
      id = R.id.icon_reply;
      AppCompatImageView iconReply = ViewBindings.findChildViewById(rootView, id);
      if (iconReply == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.video_container;
      ConstraintLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_content;
      AppCompatTextView videoContent = ViewBindings.findChildViewById(rootView, id);
      if (videoContent == null) {
        break missingId;
      }

      id = R.id.video_header_icon;
      ShapeableImageView videoHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoHeaderIcon == null) {
        break missingId;
      }

      id = R.id.video_header_title;
      AppCompatTextView videoHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoHeaderTitle == null) {
        break missingId;
      }

      id = R.id.video_img;
      ShapeableImageView videoImg = ViewBindings.findChildViewById(rootView, id);
      if (videoImg == null) {
        break missingId;
      }

      id = R.id.video_thumbnail;
      ShapeableImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }

      id = R.id.video_thumbnail_play;
      AppCompatImageView videoThumbnailPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnailPlay == null) {
        break missingId;
      }

      id = R.id.video_title;
      AppCompatTextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once every child has been found, so a root of
      // another type fails with ClassCastException instead of the missing-view message.
      return new CommunityDetailItemReplyCContentBinding((ConstraintLayout) rootView, iconReply,
          text, videoContainer, videoContent, videoHeaderIcon, videoHeaderTitle, videoImg,
          videoThumbnail, videoThumbnailPlay, videoTitle);
    }
    // getResourceName gives the full name rather than the number, e.g.
    // "net.talritor.bluetticloud:id/video_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
