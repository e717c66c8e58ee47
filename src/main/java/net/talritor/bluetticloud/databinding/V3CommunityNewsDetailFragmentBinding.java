/*
 * Binds the v3_community_news_detail_fragment layout, all under a root ConstraintLayout. Its six
 * children are a VideoView, a RoundCornerConstraintLayout, a HeadTopView, two AppCompatTextViews
 * and a WebView. bind resolves them in order and either returns an instance holding all of them or
 * throws naming the first missing ID. The inflate overloads inflate the layout and hand the root
 * to bind.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.RoundCornerConstraintLayout;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * This class holds view references only; it neither loads content into webContent nor starts
 * player.
 */
public final class V3CommunityNewsDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VideoView player;

  @NonNull
  public final RoundCornerConstraintLayout rclVideo;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final WebView webContent;

  private V3CommunityNewsDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoView player, @NonNull RoundCornerConstraintLayout rclVideo,
      @NonNull HeadTopView titleBar, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTitle, @NonNull WebView webContent) {
    this.rootView = rootView;
    this.player = player;
    this.rclVideo = rclVideo;
    this.titleBar = titleBar;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3CommunityNewsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and its layout_ attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3CommunityNewsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for LayoutParams; the add happens below, so attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.v3_community_news_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3CommunityNewsDetailFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // player is checked first, so a layout lacking several of these views reports player before
    // rcl_video, title_bar and the rest.
    missingId: {
      id = R.id.player;
      VideoView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      // rcl_video and player are each looked up from rootView, so the binding does not rely on
      // either one containing the other.
      id = R.id.rcl_video;
      RoundCornerConstraintLayout rclVideo = ViewBindings.findChildViewById(rootView, id);
      if (rclVideo == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_content;
      WebView webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast then requires the layout
      // root to be a ConstraintLayout.
      return new V3CommunityNewsDetailFragmentBinding((ConstraintLayout) rootView, player, rclVideo,
          titleBar, tvTime, tvTitle, webContent);
    }
    // id still holds the failed lookup, e.g. R.id.web_content when only the WebView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
