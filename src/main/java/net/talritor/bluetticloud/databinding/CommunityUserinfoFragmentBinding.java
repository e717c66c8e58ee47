/*
 * Binds the community_userinfo_fragment layout, whose root is a NestedScrollView, to typed
 * references for a top LinearLayout container, two KeyValueVerticalView items and an avatar image.
 * inflate inflates the layout and hands the root to bind. bind looks up the four children in a
 * fixed order and builds the binding only when all of them are present; otherwise it throws with
 * the resource name of the first missing one.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;

public final class CommunityUserinfoFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout containerInfoTop;

  @NonNull
  public final KeyValueVerticalView itemEmail;

  @NonNull
  public final KeyValueVerticalView itemNickname;

  @NonNull
  public final ShapeableImageView ivAvatar;

  /**
   * Private, and bind is its only caller, so every field it receives has already been checked for
   * null.
   */
  private CommunityUserinfoFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout containerInfoTop, @NonNull KeyValueVerticalView itemEmail,
      @NonNull KeyValueVerticalView itemNickname, @NonNull ShapeableImageView ivAvatar) {
    this.rootView = rootView;
    this.containerInfoTop = containerInfoTop;
    this.itemEmail = itemEmail;
    this.itemNickname = itemNickname;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityUserinfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityUserinfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred: parent only supplies the layout params here. The addView below
    // attaches on request and needs parent to be non-null in that case.
    View root = inflater.inflate(R.layout.community_userinfo_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityUserinfoFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so a break leaves it naming the view that failed.
    // container_info_top is checked first and iv_avatar last.
    missingId: {
      id = R.id.container_info_top;
      LinearLayout containerInfoTop = ViewBindings.findChildViewById(rootView, id);
      if (containerInfoTop == null) {
        break missingId;
      }

      id = R.id.item_email;
      KeyValueVerticalView itemEmail = ViewBindings.findChildViewById(rootView, id);
      if (itemEmail == null) {
        break missingId;
      }

      id = R.id.item_nickname;
      KeyValueVerticalView itemNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemNickname == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView, so binding a view of any other type throws
      // ClassCastException here.
      return new CommunityUserinfoFragmentBinding((NestedScrollView) rootView, containerInfoTop,
          itemEmail, itemNickname, ivAvatar);
    }
    // Reached only through a break. The message carries the resource name, not the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
