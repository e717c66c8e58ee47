/*
 * Binds the v3_community_home_fragment layout, rooted in a ConstraintLayout, to final typed fields
 * for 35 child views, including a Banner, two RecyclerView lists, a SwipeRefreshLayout and a
 * NestedScrollView. inflate creates the view tree without attaching it through the inflater and
 * passes the root to bind. bind resolves every id in field order and builds the binding only once
 * all 35 are found. The first id that cannot be resolved ends the lookups and is reported by
 * resource name in a NullPointerException, so a binding object always has every field set.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.youth.banner.Banner;

import net.talritor.bluetticloud.R;

/**
 * Each public field is assigned once by the private constructor, and only bind calls that
 * constructor, so holders of this object can read any field without null checks.
 */
public final class V3CommunityHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivAvatarTag;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCategoryMore;

  @NonNull
  public final AppCompatImageView ivEvent;

  /**
   * The Dot fields are ShapeableImageView, while their paired icons such as ivEvent are
   * AppCompatImageView. Each declared type must be a supertype of the class the layout uses for
   * that id, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivEventDot;

  @NonNull
  public final AppCompatImageView ivIdea;

  @NonNull
  public final ShapeableImageView ivIdeaDot;

  @NonNull
  public final AppCompatImageView ivLifestyle;

  @NonNull
  public final ShapeableImageView ivLifestyleDot;

  @NonNull
  public final AppCompatImageView ivMsg;

  @NonNull
  public final ShapeableImageView ivMsgDot;

  @NonNull
  public final AppCompatImageView ivNews;

  @NonNull
  public final ShapeableImageView ivNewsDot;

  @NonNull
  public final ShapeableImageView ivPost;

  @NonNull
  public final ShapeableImageView ivSwitch;

  @NonNull
  public final LinearLayout llCommunityTag;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout rlEvent;

  @NonNull
  public final RelativeLayout rlEventImg;

  @NonNull
  public final RelativeLayout rlIdeaImg;

  @NonNull
  public final RelativeLayout rlLife;

  @NonNull
  public final RelativeLayout rlLifeImg;

  @NonNull
  public final RelativeLayout rlNews;

  @NonNull
  public final RelativeLayout rlNewsImg;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvEvent;

  @NonNull
  public final AppCompatTextView tvIdea;

  @NonNull
  public final AppCompatTextView tvLifestyle;

  @NonNull
  public final AppCompatTextView tvNews;

  @NonNull
  public final AppCompatTextView tvSearch;

  /**
   * The 36 parameters are matched purely by position, and long runs share a type: eight
   * AppCompatImageView, eight ShapeableImageView, seven RelativeLayout and five AppCompatTextView.
   * Moving a parameter, or an argument in the call at the end of bind, can still compile while
   * pointing a field at the wrong view, so the two lists must line up one for one.
   */
  private V3CommunityHomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner, @NonNull ShapeableImageView ivAvatar,
      @NonNull AppCompatImageView ivAvatarTag, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivCategoryMore, @NonNull AppCompatImageView ivEvent,
      @NonNull ShapeableImageView ivEventDot, @NonNull AppCompatImageView ivIdea,
      @NonNull ShapeableImageView ivIdeaDot, @NonNull AppCompatImageView ivLifestyle,
      @NonNull ShapeableImageView ivLifestyleDot, @NonNull AppCompatImageView ivMsg,
      @NonNull ShapeableImageView ivMsgDot, @NonNull AppCompatImageView ivNews,
      @NonNull ShapeableImageView ivNewsDot, @NonNull ShapeableImageView ivPost,
      @NonNull ShapeableImageView ivSwitch, @NonNull LinearLayout llCommunityTag,
      @NonNull LinearLayout llTop, @NonNull NestedScrollView nestedScrollView,
      @NonNull RelativeLayout rlEvent, @NonNull RelativeLayout rlEventImg,
      @NonNull RelativeLayout rlIdeaImg, @NonNull RelativeLayout rlLife,
      @NonNull RelativeLayout rlLifeImg, @NonNull RelativeLayout rlNews,
      @NonNull RelativeLayout rlNewsImg, @NonNull RecyclerView rvCategory,
      @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView tvEvent, @NonNull AppCompatTextView tvIdea,
      @NonNull AppCompatTextView tvLifestyle, @NonNull AppCompatTextView tvNews,
      @NonNull AppCompatTextView tvSearch) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivAvatar = ivAvatar;
    this.ivAvatarTag = ivAvatarTag;
    this.ivBack = ivBack;
    this.ivCategoryMore = ivCategoryMore;
    this.ivEvent = ivEvent;
    this.ivEventDot = ivEventDot;
    this.ivIdea = ivIdea;
    this.ivIdeaDot = ivIdeaDot;
    this.ivLifestyle = ivLifestyle;
    this.ivLifestyleDot = ivLifestyleDot;
    this.ivMsg = ivMsg;
    this.ivMsgDot = ivMsgDot;
    this.ivNews = ivNews;
    this.ivNewsDot = ivNewsDot;
    this.ivPost = ivPost;
    this.ivSwitch = ivSwitch;
    this.llCommunityTag = llCommunityTag;
    this.llTop = llTop;
    this.nestedScrollView = nestedScrollView;
    this.rlEvent = rlEvent;
    this.rlEventImg = rlEventImg;
    this.rlIdeaImg = rlIdeaImg;
    this.rlLife = rlLife;
    this.rlLifeImg = rlLifeImg;
    this.rlNews = rlNews;
    this.rlNewsImg = rlNewsImg;
    this.rvCategory = rvCategory;
    this.rvList = rvList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvEvent = tvEvent;
    this.tvIdea = tvIdea;
    this.tvLifestyle = tvLifestyle;
    this.tvNews = tvNews;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3CommunityHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params and the
    // caller must place getRoot() in the view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3CommunityHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachToRoot to false makes the inflater return the layout's own root instead of the
    // parent, so bind receives the ConstraintLayout it casts to. The parent still lets the
    // inflater build layout params for that root.
    View root = inflater.inflate(R.layout.v3_community_home_fragment, parent, false);
    // Throws NullPointerException if attachToParent is true but parent is null, since addView is
    // called on the parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root. Another ViewGroup containing all the ids
   * passes every lookup but fails at the cast. A non-ViewGroup view makes the first lookup return
   * null, so the error names banner.
   */
  @NonNull
  public static V3CommunityHomeFragmentBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id still in "id" for the error below.
    int id;
    missingId: {
      // Lookups search all descendants of rootView, excluding rootView itself, and run in this
      // fixed order. If several ids are absent, only the earliest, starting with banner, is
      // reported.
      id = R.id.banner;
      // Banner comes from an external library. The generic lookup casts the found view to Banner
      // on assignment, so the layout's element for this id must be that class or a subclass.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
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

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_category_more;
      AppCompatImageView ivCategoryMore = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryMore == null) {
        break missingId;
      }

      id = R.id.iv_event;
      AppCompatImageView ivEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivEvent == null) {
        break missingId;
      }

      id = R.id.iv_event_dot;
      ShapeableImageView ivEventDot = ViewBindings.findChildViewById(rootView, id);
      if (ivEventDot == null) {
        break missingId;
      }

      id = R.id.iv_idea;
      AppCompatImageView ivIdea = ViewBindings.findChildViewById(rootView, id);
      if (ivIdea == null) {
        break missingId;
      }

      id = R.id.iv_idea_dot;
      ShapeableImageView ivIdeaDot = ViewBindings.findChildViewById(rootView, id);
      if (ivIdeaDot == null) {
        break missingId;
      }

      id = R.id.iv_lifestyle;
      AppCompatImageView ivLifestyle = ViewBindings.findChildViewById(rootView, id);
      if (ivLifestyle == null) {
        break missingId;
      }

      id = R.id.iv_lifestyle_dot;
      ShapeableImageView ivLifestyleDot = ViewBindings.findChildViewById(rootView, id);
      if (ivLifestyleDot == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      AppCompatImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_msg_dot;
      ShapeableImageView ivMsgDot = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgDot == null) {
        break missingId;
      }

      id = R.id.iv_news;
      AppCompatImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.iv_news_dot;
      ShapeableImageView ivNewsDot = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsDot == null) {
        break missingId;
      }

      id = R.id.iv_post;
      ShapeableImageView ivPost = ViewBindings.findChildViewById(rootView, id);
      if (ivPost == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ShapeableImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.ll_community_tag;
      LinearLayout llCommunityTag = ViewBindings.findChildViewById(rootView, id);
      if (llCommunityTag == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // Unlike most ids here, this one and swipeRefreshLayout are camel case and match their field
      // names exactly. The R.id constant must be spelled as the id is in the layout resource.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rl_event;
      RelativeLayout rlEvent = ViewBindings.findChildViewById(rootView, id);
      if (rlEvent == null) {
        break missingId;
      }

      id = R.id.rl_event_img;
      RelativeLayout rlEventImg = ViewBindings.findChildViewById(rootView, id);
      if (rlEventImg == null) {
        break missingId;
      }

      id = R.id.rl_idea_img;
      RelativeLayout rlIdeaImg = ViewBindings.findChildViewById(rootView, id);
      if (rlIdeaImg == null) {
        break missingId;
      }

      id = R.id.rl_life;
      RelativeLayout rlLife = ViewBindings.findChildViewById(rootView, id);
      if (rlLife == null) {
        break missingId;
      }

      id = R.id.rl_life_img;
      RelativeLayout rlLifeImg = ViewBindings.findChildViewById(rootView, id);
      if (rlLifeImg == null) {
        break missingId;
      }

      id = R.id.rl_news;
      RelativeLayout rlNews = ViewBindings.findChildViewById(rootView, id);
      if (rlNews == null) {
        break missingId;
      }

      id = R.id.rl_news_img;
      RelativeLayout rlNewsImg = ViewBindings.findChildViewById(rootView, id);
      if (rlNewsImg == null) {
        break missingId;
      }

      // rvCategory and rvList are both RecyclerView, so swapping these two lookups or their ids
      // would compile and bind each field to the other list.
      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_event;
      AppCompatTextView tvEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }

      id = R.id.tv_idea;
      AppCompatTextView tvIdea = ViewBindings.findChildViewById(rootView, id);
      if (tvIdea == null) {
        break missingId;
      }

      id = R.id.tv_lifestyle;
      AppCompatTextView tvLifestyle = ViewBindings.findChildViewById(rootView, id);
      if (tvLifestyle == null) {
        break missingId;
      }

      id = R.id.tv_news;
      AppCompatTextView tvNews = ViewBindings.findChildViewById(rootView, id);
      if (tvNews == null) {
        break missingId;
      }

      id = R.id.tv_search;
      AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reaching here means all 35 lookups returned non-null views. The cast is the last check and
      // throws ClassCastException, not the NullPointerException below, if the root is not a
      // ConstraintLayout.
      return new V3CommunityHomeFragmentBinding((ConstraintLayout) rootView, banner, ivAvatar,
          ivAvatarTag, ivBack, ivCategoryMore, ivEvent, ivEventDot, ivIdea, ivIdeaDot, ivLifestyle,
          ivLifestyleDot, ivMsg, ivMsgDot, ivNews, ivNewsDot, ivPost, ivSwitch, llCommunityTag,
          llTop, nestedScrollView, rlEvent, rlEventImg, rlIdeaImg, rlLife, rlLifeImg, rlNews,
          rlNewsImg, rvCategory, rvList, swipeRefreshLayout, tvEvent, tvIdea, tvLifestyle, tvNews,
          tvSearch);
    }
    // For example, with iv_post absent and every earlier id present, id still holds R.id.iv_post
    // and the message ends with its full name in package:id/iv_post form. Later ids such as
    // tv_search are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
