/*
 * Binds R.layout.community_topic_details_head: a LinearLayout root with three text views,
 * tvPostNum, tvTopic and tvTopicSecond. inflate loads the layout and calls bind. bind checks the
 * three ids in that order and returns a complete instance, or throws naming the first one missing.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class CommunityTopicDetailsHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvPostNum;

  @NonNull
  public final AppCompatTextView tvTopic;

  @NonNull
  public final AppCompatTextView tvTopicSecond;

  private CommunityTopicDetailsHeadBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvPostNum, @NonNull AppCompatTextView tvTopic,
      @NonNull AppCompatTextView tvTopicSecond) {
    this.rootView = rootView;
    this.tvPostNum = tvPostNum;
    this.tvTopic = tvTopic;
    this.tvTopicSecond = tvTopicSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityTopicDetailsHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and no parent-derived layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityTopicDetailsHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below performs the attach and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.community_topic_details_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityTopicDetailsHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // The post-count view is checked first, so it is reported first when several views are
      // absent.
      id = R.id.tv_post_num;
      AppCompatTextView tvPostNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPostNum == null) {
        break missingId;
      }

      // The tv_topic id is also used by CommunityTopicChildItemBinding; each bind searches only
      // the tree it is given, so the two layouts do not interfere.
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

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException.
      return new CommunityTopicDetailsHeadBinding((LinearLayout) rootView, tvPostNum, tvTopic,
          tvTopicSecond);
    }
    // The message names the single id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
