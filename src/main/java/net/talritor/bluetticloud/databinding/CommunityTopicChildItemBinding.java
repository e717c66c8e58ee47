/*
 * Binds R.layout.community_topic_child_item, a RelativeLayout root holding a single text view.
 * inflate loads the layout and bind looks up that one child. bind returns an instance with both
 * fields set, or throws naming tv_topic.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class CommunityTopicChildItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvTopic;

  private CommunityTopicChildItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvTopic) {
    this.rootView = rootView;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityTopicChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is detached and keeps default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityTopicChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below does the attaching, so a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.community_topic_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityTopicChildItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // The only lookup, so a failure message here can name only tv_topic.
      id = R.id.tv_topic;
      AppCompatTextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast throws ClassCastException otherwise.
      return new CommunityTopicChildItemBinding((RelativeLayout) rootView, tvTopic);
    }
    // Reached only when tv_topic was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
