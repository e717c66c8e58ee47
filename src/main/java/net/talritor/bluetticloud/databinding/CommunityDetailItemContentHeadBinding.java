/*
 * Binds the community_detail_item_content_head layout: a ConstraintLayout with an avatar, a
 * time-span icon and text views for time, time span, title and two topics. inflate builds the tree
 * and passes its root to bind, which finds all seven children by id and constructs the binding
 * only when each one is present. A failed lookup stops the search and throws with that id's name,
 * so no partly filled binding is ever created.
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

public final class CommunityDetailItemContentHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A material ShapeableImageView, not an AppCompatImageView, so the view at iv_avatar must be of
   * that type.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivTimeSpan;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTimeSpan;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTopic;

  @NonNull
  public final AppCompatTextView tvTopicSecond;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private CommunityDetailItemContentHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull AppCompatImageView ivTimeSpan,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTimeSpan,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTopic,
      @NonNull AppCompatTextView tvTopicSecond) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivTimeSpan = ivTimeSpan;
    this.tvTime = tvTime;
    this.tvTimeSpan = tvTimeSpan;
    this.tvTitle = tvTitle;
    this.tvTopic = tvTopic;
    this.tvTopicSecond = tvTopicSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityDetailItemContentHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityDetailItemContentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the result as this layout's root. addView then
    // attaches it if asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.community_detail_item_content_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityDetailItemContentHeadBinding bind(@NonNull View rootView) {
    int id;
    // id is set again before each lookup, so a break carries the failed id out. The order
    // iv_avatar, iv_time_span, tv_time, tv_time_span, tv_title, tv_topic, tv_topic_second decides
    // which one is named when several are missing.
    missingId: {
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_time_span;
      AppCompatImageView ivTimeSpan = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeSpan == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_span;
      AppCompatTextView tvTimeSpan = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSpan == null) {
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

      id = R.id.tv_topic_second;
      AppCompatTextView tvTopicSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicSecond == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root must be a ConstraintLayout for this cast to work.
      return new CommunityDetailItemContentHeadBinding((ConstraintLayout) rootView, ivAvatar,
          ivTimeSpan, tvTime, tvTimeSpan, tvTitle, tvTopic, tvTopicSecond);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
