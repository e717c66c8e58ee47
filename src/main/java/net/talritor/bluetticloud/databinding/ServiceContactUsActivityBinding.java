/*
 * Holds typed references to the views of the service_contact_us_activity layout: a title bar, a
 * content frame, a list of function items and a live-chat block with an icon, a tag image and two
 * text lines. Both inflate forms build the view tree and hand it to bind. bind looks up each
 * required child by id and returns a binding holding all of them, or throws with the name of the
 * first id it could not find. Callers keep the returned instance, reach the views through its
 * public final fields, and get the top ConstraintLayout from getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class ServiceContactUsActivityBinding implements ViewBinding {
  /**
   * The top view passed to bind, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLiveChat;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final AppCompatImageView ivChat;

  @NonNull
  public final AppCompatImageView ivLiveChatTag;

  @NonNull
  public final RecyclerView rvFuncItems;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final AppCompatTextView tvLiveChat;

  @NonNull
  public final AppCompatTextView tvLiveChatSub;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null; each
   * field is assigned once here and never reassigned.
   */
  private ServiceContactUsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLiveChat, @NonNull FrameLayout flContent,
      @NonNull AppCompatImageView ivChat, @NonNull AppCompatImageView ivLiveChatTag,
      @NonNull RecyclerView rvFuncItems, @NonNull HeadTopView titleBar,
      @NonNull AppCompatTextView tvLiveChat, @NonNull AppCompatTextView tvLiveChatSub) {
    this.rootView = rootView;
    this.clLiveChat = clLiveChat;
    this.flContent = flContent;
    this.ivChat = ivChat;
    this.ivLiveChatTag = ivLiveChatTag;
    this.rvFuncItems = rvFuncItems;
    this.titleBar = titleBar;
    this.tvLiveChat = tvLiveChat;
    this.tvLiveChatSub = tvLiveChatSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceContactUsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceContactUsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false in every case. The parent, when given, only supplies layout
    // params, and attaching is done by hand below, so bind receives the layout's own root view
    // either way.
    View root = inflater.inflate(R.layout.service_contact_us_activity, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceContactUsActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: any lookup that returns null breaks out to the error path below, leaving id
    // set to that lookup's id. Lookups run in the order written, so if both fl_content and
    // title_bar are absent, only fl_content is reported.
    missingId: {
      id = R.id.cl_live_chat;
      // findChildViewById searches the views beneath rootView, not rootView itself. The assignment
      // casts the result to the declared type, so a view of another class with this id fails with
      // ClassCastException.
      ConstraintLayout clLiveChat = ViewBindings.findChildViewById(rootView, id);
      if (clLiveChat == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      AppCompatImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_live_chat_tag;
      AppCompatImageView ivLiveChatTag = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveChatTag == null) {
        break missingId;
      }

      id = R.id.rv_func_items;
      RecyclerView rvFuncItems = ViewBindings.findChildViewById(rootView, id);
      if (rvFuncItems == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_live_chat;
      AppCompatTextView tvLiveChat = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveChat == null) {
        break missingId;
      }

      id = R.id.tv_live_chat_sub;
      AppCompatTextView tvLiveChatSub = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveChatSub == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new ServiceContactUsActivityBinding((ConstraintLayout) rootView, clLiveChat,
          flContent, ivChat, ivLiveChatTag, rvFuncItems, titleBar, tvLiveChat, tvLiveChatSub);
    }
    // getResourceName turns the numeric id into its full package:type/entry form, so the message
    // names the layout id, for example one ending in id/tv_live_chat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
