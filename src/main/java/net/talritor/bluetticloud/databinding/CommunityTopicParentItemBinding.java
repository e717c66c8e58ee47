/*
 * Inflates or wraps the community_topic_parent_item layout and keeps typed references to its root
 * and three required descendants. Both inflate overloads end in bind, which resolves each view by
 * id in a fixed order and throws a NullPointerException naming the first id it cannot find. All
 * fields are final and set once by the private constructor, so a binding always holds a complete
 * set. clContent and the root field are the same ConstraintLayout object.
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

public final class CommunityTopicParentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnMore;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final AppCompatTextView tvTopic;

  private CommunityTopicParentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnMore, @NonNull ConstraintLayout clContent,
      @NonNull AppCompatTextView tvNum, @NonNull AppCompatTextView tvTopic) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.clContent = clContent;
    this.tvNum = tvNum;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityTopicParentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityTopicParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while attachToRoot false makes
    // inflate return the layout's own root, which bind needs. Attaching is then done by hand, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.community_topic_parent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityTopicParentItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_more;
      AppCompatImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      // findChildViewById searches below the root, not the root itself, so the field for the
      // root's id reuses rootView. A root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.tv_num;
      AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      AppCompatTextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      return new CommunityTopicParentItemBinding((ConstraintLayout) rootView, btnMore, clContent,
          tvNum, tvTopic);
    }
    // id still holds the last id tried, so if btn_more was found but tv_num was not, the message
    // names tv_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
