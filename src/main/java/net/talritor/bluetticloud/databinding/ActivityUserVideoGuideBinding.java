/*
 * Gives typed access to the expand icon, swipe-refresh container, two separate lists, title bar
 * and empty-state placeholder of the activity_user_video_guide layout. Instances come from
 * inflating that layout or from wrapping a view already inflated from it, and both routes pass
 * through ViewDataBinding with DataBindingUtil's default component unless one is supplied.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.PlaceHolderView;
import net.talritor.bluetticloud.widget.superswiperefresh.SuperSwipeRefreshLayout;

public abstract class ActivityUserVideoGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final SuperSwipeRefreshLayout refreshLayout;

  /**
   * rvModels and rvVideos are both RecyclerView, so the field name is the only way to tell the two
   * lists apart.
   */
  @NonNull
  public final RecyclerView rvModels;

  @NonNull
  public final RecyclerView rvVideos;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final PlaceHolderView viewEmptyData;

  /**
   * Only stores the views it receives; _localFieldCount is passed on so the base class knows how
   * many observable fields to watch.
   */
  protected ActivityUserVideoGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivExpand, SuperSwipeRefreshLayout refreshLayout,
      RecyclerView rvModels, RecyclerView rvVideos, HeadTopView titleBar,
      PlaceHolderView viewEmptyData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExpand = ivExpand;
    this.refreshLayout = refreshLayout;
    this.rvModels = rvModels;
    this.rvVideos = rvVideos;
    this.titleBar = titleBar;
    this.viewEmptyData = viewEmptyData;
  }

  /**
   * Delegates to the four-argument overload with the default component, so a globally set
   * DataBindingComponent is used.
   */
  @NonNull
  public static ActivityUserVideoGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserVideoGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ActivityUserVideoGuideBinding>inflateInternal(inflater, R.layout.activity_user_video_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserVideoGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserVideoGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the result is detached and has no
    // parent-derived layout parameters.
    return ViewDataBinding.<ActivityUserVideoGuideBinding>inflateInternal(inflater, R.layout.activity_user_video_guide, null, false, component);
  }

  /**
   * The view must come from activity_user_video_guide, since the lookup is keyed on that layout
   * id.
   */
  public static ActivityUserVideoGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserVideoGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast from the general ViewDataBinding returned by the base bind.
    return (ActivityUserVideoGuideBinding)bind(component, view, R.layout.activity_user_video_guide);
  }
}
