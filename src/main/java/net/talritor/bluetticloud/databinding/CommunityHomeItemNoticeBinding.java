/*
 * Inflates the community_home_item_notice layout and holds typed references to its four child
 * views, with the FrameLayout root reached through getRoot. Both inflate overloads end in bind,
 * which looks up each child by ID in a fixed order and either builds the binding or throws, naming
 * the first ID it could not find. Every field is final and set once by the private constructor, so
 * an instance only exists with all views present.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.community_v2.view.MarqueeRecyclerView;

public final class CommunityHomeItemNoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final ConstraintLayout itemContent;

  @NonNull
  public final MarqueeRecyclerView rvMarquee;

  @NonNull
  public final AppCompatTextView title;

  private CommunityHomeItemNoticeBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView img,
      @NonNull ConstraintLayout itemContent, @NonNull MarqueeRecyclerView rvMarquee,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.img = img;
    this.itemContent = itemContent;
    this.rvMarquee = rvMarquee;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityHomeItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityHomeItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the addView below. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.community_home_item_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityHomeItemNoticeBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found. With img and title both absent, the message reports img, because the checks stop at
    // the first miss.
    int id;
    missingId: {
      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.item_content;
      ConstraintLayout itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.rv_marquee;
      MarqueeRecyclerView rvMarquee = ViewBindings.findChildViewById(rootView, id);
      if (rvMarquee == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CommunityHomeItemNoticeBinding((FrameLayout) rootView, img, itemContent, rvMarquee,
          title);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
