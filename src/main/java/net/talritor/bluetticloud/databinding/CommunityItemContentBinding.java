/*
 * Binds the community_item_content layout, a ConstraintLayout holding an image, read and reply
 * icons, and texts for title, topic, description, date and counts, and exposes each as a public
 * final field. The inflate overloads build the view tree and hand it to bind, which checks ten
 * child IDs in order and throws on the first that is absent. clContent is not looked up: it is the
 * root itself, so clContent and getRoot() return the same object. CommunityLatestItemBinding
 * reuses bind on an included view of this layout.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;

public final class CommunityItemContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a constraint helper that draws nothing, but it is still required: a layout
   * without the barrier ID fails bind just as a missing text view would.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final AppCompatImageView imgRead;

  @NonNull
  public final AppCompatImageView imgReply;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvReadNum;

  @NonNull
  public final AppCompatTextView tvReplyNum;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTopic;

  private CommunityItemContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ConstraintLayout clContent,
      @NonNull ShapeableImageView img, @NonNull AppCompatImageView imgRead,
      @NonNull AppCompatImageView imgReply, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvReadNum,
      @NonNull AppCompatTextView tvReplyNum, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTopic) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clContent = clContent;
    this.img = img;
    this.imgRead = imgRead;
    this.imgReply = imgReply;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvReadNum = tvReadNum;
    this.tvReplyNum = tvReplyNum;
    this.tvTitle = tvTitle;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, so the parent supplies only layout params. A
    // true attachToParent needs a non-null parent, since the root is then added to it with
    // addView.
    View root = inflater.inflate(R.layout.community_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemContentBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress; a break leaves it on the missing view's ID, which the code
    // after the block turns into the exception message.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The root is used as clContent directly, because findChildViewById searches only below the
      // root and would not match the root's own ID. The cast runs after the barrier check, so a
      // root that is not a ConstraintLayout fails here with ClassCastException, and only once
      // barrier has been found.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.img;
      ShapeableImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_read;
      AppCompatImageView imgRead = ViewBindings.findChildViewById(rootView, id);
      if (imgRead == null) {
        break missingId;
      }

      id = R.id.img_reply;
      AppCompatImageView imgReply = ViewBindings.findChildViewById(rootView, id);
      if (imgReply == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_read_num;
      AppCompatTextView tvReadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReadNum == null) {
        break missingId;
      }

      id = R.id.tv_reply_num;
      AppCompatTextView tvReplyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      AppCompatTextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      return new CommunityItemContentBinding((ConstraintLayout) rootView, barrier, clContent, img,
          imgRead, imgReply, tvDate, tvDesc, tvReadNum, tvReplyNum, tvTitle, tvTopic);
    }
    // Reached only after a break. For example, if tv_desc is absent, the checks for barrier
    // through tv_date pass and the message names tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
