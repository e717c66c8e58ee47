/*
 * Holds typed references to the views of the community_v3_post_life_detail_activity layout so
 * callers can reach each child without repeated lookups. Callers get an instance from one of the
 * two inflate overloads, which inflate the layout and pass its root to bind, or from bind directly
 * when the view tree already exists. bind looks up each of the 58 required child ids under the
 * root in a fixed order. It then either builds the object from all of them or throws, so a
 * finished instance never holds a null view. The root is cast to CustomConstraintLayout and
 * returned by getRoot, for use as the activity's content view.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.community_v3.view.CustomConstraintLayout;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.RoundCornerConstraintLayout;
import net.talritor.bluetticloud.widget.mention.edit.MentionEditText;
import net.talritor.bluetticloud.widget.shapeImageView.ShapeImageView;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Implements ViewBinding, whose getRoot returns the top view of the inflated tree; every other
 * field points into that same tree, so a field is only meaningful while that tree is in use.
 */
public final class CommunityV3PostLifeDetailActivityBinding implements ViewBinding {
  /**
   * Private and typed as CustomConstraintLayout; bind casts the supplied root to this type, so a
   * layout whose top element is another class fails with ClassCastException rather than with the
   * missing-view exception.
   */
  @NonNull
  private final CustomConstraintLayout rootView;

  /**
   * The first id bind checks; if several views are absent, the exception names R.id.arrow before
   * any other.
   */
  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final AppCompatButton btnVote;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clCommentArea;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clEmpty;

  /**
   * clRoot is a child found by R.id.cl_root and is a different object from the private rootView
   * returned by getRoot, because the lookups search beneath the root and never match the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clViewAll;

  @NonNull
  public final TextView commentsSection;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View dividerContent;

  /**
   * Typed as MentionEditText from the app's widget.mention.edit package, not as a plain EditText,
   * so the view under R.id.edt_content must be that class.
   */
  @NonNull
  public final MentionEditText edtContent;

  @NonNull
  public final AppCompatImageView empty;

  @NonNull
  public final TextView emptyComment;

  @NonNull
  public final ImageView ivCheckStatus;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivEmptyComments;

  @NonNull
  public final ImageView ivLink;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivReason;

  /**
   * ShapeImageView comes from the app's own widget package, unlike ivUser below, which is
   * Material's ShapeableImageView; the two are different classes despite similar names.
   */
  @NonNull
  public final ShapeImageView ivSelectedImg;

  @NonNull
  public final ShapeableImageView ivUser;

  @NonNull
  public final ImageView ivVoteTag;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout llVoteInfo;

  @NonNull
  public final TextView moreExcitement;

  /**
   * Typed as the VideoView from the xyz.doikki.videoplayer package, not android.widget.VideoView,
   * so its methods are that library's.
   */
  @NonNull
  public final VideoView player;

  @NonNull
  public final RoundCornerConstraintLayout rclVideo;

  @NonNull
  public final RelativeLayout rlAddPic;

  /**
   * One of three RecyclerView fields; this class sets no adapter or layout manager on any of them,
   * so the caller must do so.
   */
  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final RecyclerView rvPost;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Bound through R.id.swipeRefreshLayout, a camel-case id unlike the snake_case ids of most other
   * fields, so the layout's id must keep exactly that spelling.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * tips1 and tips2 keep their digit suffixes because their ids are R.id.tips1 and R.id.tips2.
   */
  @NonNull
  public final TextView tips1;

  @NonNull
  public final TextView tips2;

  /**
   * HeadTopView from the app's widget package, bound from R.id.tool_bar.
   */
  @NonNull
  public final HeadTopView toolBar;

  @NonNull
  public final TextView tvCheckResult;

  @NonNull
  public final TextView tvCheckResultDesc;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvImgCount;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTags;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvVoteEndTime;

  @NonNull
  public final TextView tvVoteTimeText;

  @NonNull
  public final TextView tvVoteTitle;

  @NonNull
  public final TextView tvVoteType;

  @NonNull
  public final View viewEnd;

  @NonNull
  public final View viewStart;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Last in bind's lookup order, so its id is reported only when every earlier view is present.
   */
  @NonNull
  public final WebView webview;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Many parameters share a type such as TextView or ConstraintLayout, so swapping two of them in
   * bind's argument list would still compile but bind the wrong views.
   */
  private CommunityV3PostLifeDetailActivityBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull AppCompatImageView arrow, @NonNull AppCompatButton btnVote,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clCommentArea,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clEmpty,
      @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clTop,
      @NonNull ConstraintLayout clViewAll, @NonNull TextView commentsSection,
      @NonNull View dividerContent, @NonNull MentionEditText edtContent,
      @NonNull AppCompatImageView empty, @NonNull TextView emptyComment,
      @NonNull ImageView ivCheckStatus, @NonNull ImageView ivClose,
      @NonNull AppCompatImageView ivEmptyComments, @NonNull ImageView ivLink, @NonNull ImageView ivPic,
      @NonNull ImageView ivReason, @NonNull ShapeImageView ivSelectedImg,
      @NonNull ShapeableImageView ivUser, @NonNull ImageView ivVoteTag, @NonNull LinearLayout llCheck,
      @NonNull LinearLayout llVoteInfo, @NonNull TextView moreExcitement, @NonNull VideoView player,
      @NonNull RoundCornerConstraintLayout rclVideo, @NonNull RelativeLayout rlAddPic,
      @NonNull RecyclerView rvComment, @NonNull RecyclerView rvOptions, @NonNull RecyclerView rvPost,
      @NonNull NestedScrollView scrollView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tips1, @NonNull TextView tips2, @NonNull HeadTopView toolBar,
      @NonNull TextView tvCheckResult, @NonNull TextView tvCheckResultDesc,
      @NonNull TextView tvComment, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvFollow, @NonNull TextView tvImgCount, @NonNull TextView tvLike,
      @NonNull TextView tvReason, @NonNull TextView tvSend, @NonNull TextView tvTags,
      @NonNull TextView tvTitle, @NonNull TextView tvUser, @NonNull TextView tvVoteEndTime,
      @NonNull TextView tvVoteTimeText, @NonNull TextView tvVoteTitle, @NonNull TextView tvVoteType,
      @NonNull View viewEnd, @NonNull View viewStart, @NonNull ViewPager2 viewpager,
      @NonNull WebView webview) {
    // Plain assignments with no further checks; the constructor relies on bind's null tests and
    // never calls findChildViewById itself.
    this.rootView = rootView;
    this.arrow = arrow;
    this.btnVote = btnVote;
    this.clBottom = clBottom;
    this.clCommentArea = clCommentArea;
    this.clContent = clContent;
    this.clEmpty = clEmpty;
    this.clRoot = clRoot;
    this.clTop = clTop;
    this.clViewAll = clViewAll;
    this.commentsSection = commentsSection;
    this.dividerContent = dividerContent;
    this.edtContent = edtContent;
    this.empty = empty;
    this.emptyComment = emptyComment;
    this.ivCheckStatus = ivCheckStatus;
    this.ivClose = ivClose;
    this.ivEmptyComments = ivEmptyComments;
    this.ivLink = ivLink;
    this.ivPic = ivPic;
    this.ivReason = ivReason;
    this.ivSelectedImg = ivSelectedImg;
    this.ivUser = ivUser;
    this.ivVoteTag = ivVoteTag;
    this.llCheck = llCheck;
    this.llVoteInfo = llVoteInfo;
    this.moreExcitement = moreExcitement;
    this.player = player;
    this.rclVideo = rclVideo;
    this.rlAddPic = rlAddPic;
    this.rvComment = rvComment;
    this.rvOptions = rvOptions;
    this.rvPost = rvPost;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tips1 = tips1;
    this.tips2 = tips2;
    this.toolBar = toolBar;
    this.tvCheckResult = tvCheckResult;
    this.tvCheckResultDesc = tvCheckResultDesc;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvFollow = tvFollow;
    this.tvImgCount = tvImgCount;
    this.tvLike = tvLike;
    this.tvReason = tvReason;
    this.tvSend = tvSend;
    this.tvTags = tvTags;
    this.tvTitle = tvTitle;
    this.tvUser = tvUser;
    this.tvVoteEndTime = tvVoteEndTime;
    this.tvVoteTimeText = tvVoteTimeText;
    this.tvVoteTitle = tvVoteTitle;
    this.tvVoteType = tvVoteType;
    this.viewEnd = viewEnd;
    this.viewStart = viewStart;
    this.viewpager = viewpager;
    this.webview = webview;
  }

  /**
   * Narrows ViewBinding's View return type to CustomConstraintLayout as a covariant override, so
   * callers get the subclass without a cast.
   */
  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root is created without
   * parent-generated layout params and is not attached; the caller must place getRoot itself, for
   * example with setContentView.
   */
  @NonNull
  public static CommunityV3PostLifeDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and, when attachToParent is true, adds the root itself
   * afterwards; the parent is still passed to inflate so it can generate the root's layout params.
   */
  @NonNull
  public static CommunityV3PostLifeDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout's own root rather than the
    // parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.community_v3_post_life_detail_activity, parent, false);
    // parent is used here without a null check, so a call with attachToParent true needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown while the root is
    // already attached to parent.
    return bind(root);
  }

  /**
   * Each ViewBindings.findChildViewById call returns null when no view carries the id. The search
   * walks rootView's children and their descendants, not rootView itself, and does nothing when
   * rootView is not a ViewGroup, since every lookup then yields null.
   */
  @NonNull
  public static CommunityV3PostLifeDetailActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    // The label marks a block, not a loop: break missingId skips the remaining lookups and the
    // return and lands on the exception code after the block. Example: if R.id.cl_top is absent
    // but the seven ids before it are found, id holds R.id.cl_top when the break runs, and the
    // message names that resource.
    missingId: {
      // id is reassigned just before each lookup, so at any break it holds the id that just
      // failed.
      id = R.id.arrow;
      // The generic result is cast to the declared variable type on assignment, so a view that has
      // the right id but the wrong class throws ClassCastException here rather than being reported
      // as missing.
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.btn_vote;
      AppCompatButton btnVote = ViewBindings.findChildViewById(rootView, id);
      if (btnVote == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_comment_area;
      ConstraintLayout clCommentArea = ViewBindings.findChildViewById(rootView, id);
      if (clCommentArea == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_empty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.cl_view_all;
      ConstraintLayout clViewAll = ViewBindings.findChildViewById(rootView, id);
      if (clViewAll == null) {
        break missingId;
      }

      id = R.id.comments_section;
      TextView commentsSection = ViewBindings.findChildViewById(rootView, id);
      if (commentsSection == null) {
        break missingId;
      }

      id = R.id.divider_content;
      View dividerContent = ViewBindings.findChildViewById(rootView, id);
      if (dividerContent == null) {
        break missingId;
      }

      id = R.id.edt_content;
      MentionEditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      // R.id.empty is matched by integer id anywhere under the root's children, so if another view
      // deeper in the tree shares this id, the first match found is bound.
      id = R.id.empty;
      AppCompatImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.empty_comment;
      TextView emptyComment = ViewBindings.findChildViewById(rootView, id);
      if (emptyComment == null) {
        break missingId;
      }

      id = R.id.iv_check_status;
      ImageView ivCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckStatus == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_empty_comments;
      AppCompatImageView ivEmptyComments = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyComments == null) {
        break missingId;
      }

      id = R.id.iv_link;
      ImageView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_reason;
      ImageView ivReason = ViewBindings.findChildViewById(rootView, id);
      if (ivReason == null) {
        break missingId;
      }

      id = R.id.iv_selected_img;
      ShapeImageView ivSelectedImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedImg == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ShapeableImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.iv_vote_tag;
      ImageView ivVoteTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVoteTag == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.ll_vote_info;
      LinearLayout llVoteInfo = ViewBindings.findChildViewById(rootView, id);
      if (llVoteInfo == null) {
        break missingId;
      }

      id = R.id.more_excitement;
      TextView moreExcitement = ViewBindings.findChildViewById(rootView, id);
      if (moreExcitement == null) {
        break missingId;
      }

      // A framework android.widget.VideoView under R.id.player would fail the cast to the imported
      // library type here.
      id = R.id.player;
      VideoView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.rcl_video;
      RoundCornerConstraintLayout rclVideo = ViewBindings.findChildViewById(rootView, id);
      if (rclVideo == null) {
        break missingId;
      }

      id = R.id.rl_add_pic;
      RelativeLayout rlAddPic = ViewBindings.findChildViewById(rootView, id);
      if (rlAddPic == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.rv_options;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.rv_post;
      RecyclerView rvPost = ViewBindings.findChildViewById(rootView, id);
      if (rvPost == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The id must match the layout's camel-case spelling exactly; a snake_case rename in the
      // layout would make this lookup return null and end bind with this id in the message.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tips1;
      TextView tips1 = ViewBindings.findChildViewById(rootView, id);
      if (tips1 == null) {
        break missingId;
      }

      id = R.id.tips2;
      TextView tips2 = ViewBindings.findChildViewById(rootView, id);
      if (tips2 == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      HeadTopView toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_check_result;
      TextView tvCheckResult = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckResult == null) {
        break missingId;
      }

      id = R.id.tv_check_result_desc;
      TextView tvCheckResultDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckResultDesc == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_img_count;
      TextView tvImgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImgCount == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_tags;
      TextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tv_vote_end_time;
      TextView tvVoteEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteEndTime == null) {
        break missingId;
      }

      id = R.id.tv_vote_time_text;
      TextView tvVoteTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteTimeText == null) {
        break missingId;
      }

      id = R.id.tv_vote_title;
      TextView tvVoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteTitle == null) {
        break missingId;
      }

      id = R.id.tv_vote_type;
      TextView tvVoteType = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteType == null) {
        break missingId;
      }

      id = R.id.view_end;
      View viewEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewEnd == null) {
        break missingId;
      }

      id = R.id.view_start;
      View viewStart = ViewBindings.findChildViewById(rootView, id);
      if (viewStart == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The last of the 58 lookups; getting past this check means every required view was found
      // and the constructor can be called.
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast of rootView is not covered by the lookups, so a root of another class still
      // throws ClassCastException here after all 58 lookups succeed.
      return new CommunityV3PostLifeDetailActivityBinding((CustomConstraintLayout) rootView, arrow,
          btnVote, clBottom, clCommentArea, clContent, clEmpty, clRoot, clTop, clViewAll,
          commentsSection, dividerContent, edtContent, empty, emptyComment, ivCheckStatus, ivClose,
          ivEmptyComments, ivLink, ivPic, ivReason, ivSelectedImg, ivUser, ivVoteTag, llCheck,
          llVoteInfo, moreExcitement, player, rclVideo, rlAddPic, rvComment, rvOptions, rvPost,
          scrollView, swipeRefreshLayout, tips1, tips2, toolBar, tvCheckResult, tvCheckResultDesc,
          tvComment, tvContent, tvDate, tvFollow, tvImgCount, tvLike, tvReason, tvSend, tvTags,
          tvTitle, tvUser, tvVoteEndTime, tvVoteTimeText, tvVoteTitle, tvVoteType, viewEnd,
          viewStart, viewpager, webview);
    }
    // getResourceName turns the integer id into its package:id/entry form, so the message shows a
    // readable name such as one ending in id/cl_top instead of a bare number; it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, and only for the first missing id, even when several views
    // are absent; adding the first one to the layout may reveal the next on a later run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
