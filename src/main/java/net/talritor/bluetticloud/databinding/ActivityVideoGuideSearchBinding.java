/*
 * Gives typed access to the search field, header, swipe-refresh container, results list, result
 * label and empty-state placeholder of the activity_video_guide_search layout. Instances are made
 * by inflating that layout or by wrapping an existing view from it; each path runs through
 * ViewDataBinding and, unless a component is passed, DataBindingUtil's default component. A
 * concrete subclass locates the six views and hands them to the constructor.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.PlaceHolderView;
import net.talritor.bluetticloud.widget.superswiperefresh.SuperSwipeRefreshLayout;

public abstract class ActivityVideoGuideSearchBinding extends ViewDataBinding {
  /**
   * Declared as AppCompatEditText, so callers get EditText methods without casting.
   */
  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final SuperSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvSearchVideo;

  @NonNull
  public final TextView tvSearchResult;

  @NonNull
  public final PlaceHolderView viewEmpty;

  /**
   * Stores the six views as given; _localFieldCount goes to the base class, which uses it for
   * observable-field tracking.
   */
  protected ActivityVideoGuideSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText etSearch, HeadTopView headTopView,
      SuperSwipeRefreshLayout refreshLayout, RecyclerView rvSearchVideo, TextView tvSearchResult,
      PlaceHolderView viewEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.headTopView = headTopView;
    this.refreshLayout = refreshLayout;
    this.rvSearchVideo = rvSearchVideo;
    this.tvSearchResult = tvSearchResult;
    this.viewEmpty = viewEmpty;
  }

  /**
   * Routes to the four-argument form with the default component, so a globally registered
   * DataBindingComponent takes part.
   */
  @NonNull
  public static ActivityVideoGuideSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoGuideSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false takes only layout parameters from
    // root.
    return ViewDataBinding.<ActivityVideoGuideSearchBinding>inflateInternal(inflater, R.layout.activity_video_guide_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoGuideSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoGuideSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the returned root has no container and no
    // container-derived layout parameters.
    return ViewDataBinding.<ActivityVideoGuideSearchBinding>inflateInternal(inflater, R.layout.activity_video_guide_search, null, false, component);
  }

  /**
   * Valid only for a view inflated from activity_video_guide_search, as the layout id drives the
   * lookup.
   */
  public static ActivityVideoGuideSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoGuideSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Cast needed because the base bind returns ViewDataBinding.
    return (ActivityVideoGuideSearchBinding)bind(component, view, R.layout.activity_video_guide_search);
  }
}
