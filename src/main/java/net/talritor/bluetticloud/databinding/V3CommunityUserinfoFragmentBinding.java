/*
 * Gives typed access to the twelve child views of the v3_community_userinfo_fragment layout and to
 * its ConstraintLayout root. The children include an AppBarLayout, a CoordinatorLayout, a
 * TabLayout and a ViewPager2 next to text and image views. inflate creates the views and passes
 * the root to bind, and bind resolves each child in turn, failing on the first id it cannot find.
 * The class only stores references. Nothing here links the TabLayout to the ViewPager2 or
 * configures any view.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

/**
 * Implements ViewBinding, so callers that work with any binding reach the inflated root through
 * getRoot.
 */
public final class V3CommunityUserinfoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivAvatarTag;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final AppCompatTextView tvAttention;

  @NonNull
  public final AppCompatTextView tvChat;

  @NonNull
  public final AppCompatTextView tvFans;

  @NonNull
  public final AppCompatTextView tvFollow;

  @NonNull
  public final AppCompatTextView tvUser;

  @NonNull
  public final ViewPager2 viewPage2;

  /**
   * Private, so bind is the only caller. Arguments follow the field declaration order, and a new
   * view has to be added consistently to the fields, this constructor and bind.
   */
  private V3CommunityUserinfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinator,
      @NonNull ShapeableImageView ivAvatar, @NonNull AppCompatImageView ivAvatarTag,
      @NonNull TabLayout tabLayout, @NonNull HeadTopView titleBar,
      @NonNull AppCompatTextView tvAttention, @NonNull AppCompatTextView tvChat,
      @NonNull AppCompatTextView tvFans, @NonNull AppCompatTextView tvFollow,
      @NonNull AppCompatTextView tvUser, @NonNull ViewPager2 viewPage2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinator = coordinator;
    this.ivAvatar = ivAvatar;
    this.ivAvatarTag = ivAvatarTag;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvAttention = tvAttention;
    this.tvChat = tvChat;
    this.tvFans = tvFans;
    this.tvFollow = tvFollow;
    this.tvUser = tvUser;
    this.viewPage2 = viewPage2;
  }

  /**
   * Returns the ConstraintLayout that bind cast the root to, narrowing the View type that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root's layout_ attributes cannot be turned into layout
   * params. The caller attaches the returned root.
   */
  @NonNull
  public static V3CommunityUserinfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3CommunityUserinfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because true would make the inflater return
    // parent and bind would then receive the parent instead of the layout root.
    View root = inflater.inflate(R.layout.v3_community_userinfo_fragment, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The passed view must come from this layout and be a ConstraintLayout. Otherwise a lookup
   * reports a missing id, or the final cast throws ClassCastException once all lookups pass.
   */
  @NonNull
  public static V3CommunityUserinfoFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // id has to be set before each search so that, after a break out of this labelled block, it
    // names the lookup that failed.
    missingId: {
      id = R.id.appBarLayout;
      // Searches the children of rootView and their subtrees but not rootView itself, and returns
      // null when there is no match. A root that is not a ViewGroup therefore fails on
      // appBarLayout first.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_tag;
      AppCompatImageView ivAvatarTag = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarTag == null) {
        break missingId;
      }

      // Ids here mix camelCase, such as appBarLayout, tabLayout and viewPage2, with snake_case
      // ones like iv_avatar. The code uses each id exactly as it is spelled in the layout
      // resources.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      AppCompatTextView tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      AppCompatTextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      AppCompatTextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      AppCompatTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_user;
      AppCompatTextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.viewPage2;
      ViewPager2 viewPage2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPage2 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view, so every field of the returned binding
      // is non-null.
      return new V3CommunityUserinfoFragmentBinding((ConstraintLayout) rootView, appBarLayout,
          coordinator, ivAvatar, ivAvatarTag, tabLayout, titleBar, tvAttention, tvChat, tvFans,
          tvFollow, tvUser, viewPage2);
    }
    // The resource name has the form package:id/entry, for example
    // "net.talritor.bluetticloud:id/tv_chat". This gives a readable name rather than a raw integer
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported. For example, with both tv_chat and
    // viewPage2 absent, the message names tv_chat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
