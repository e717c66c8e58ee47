/*
 * Declares the data-binding type for fragment_community_search_post, with final fields for the
 * swipe-refresh container, the rvPost list, the tvPostsNum text and the empty-data placeholder.
 * The inflate and bind methods delegate to ViewDataBinding and DataBindingUtil with this layout's
 * id and cast the result. The overloads without a component use DataBindingUtil's default
 * component and call the deprecated overloads that accept one.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.PlaceHolderView;
import net.talritor.bluetticloud.widget.superswiperefresh.SuperSwipeRefreshLayout;

public abstract class FragmentCommunitySearchPostBinding extends ViewDataBinding {
  @NonNull
  public final SuperSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvPost;

  @NonNull
  public final TextView tvPostsNum;

  @NonNull
  public final PlaceHolderView viewEmptyData;

  protected FragmentCommunitySearchPostBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SuperSwipeRefreshLayout refreshLayout, RecyclerView rvPost,
      TextView tvPostsNum, PlaceHolderView viewEmptyData) {
    // The local field count goes to ViewDataBinding for observable-field tracking; the subclass
    // shown here passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvPost = rvPost;
    this.tvPostsNum = tvPostsNum;
    this.viewEmptyData = viewEmptyData;
  }

  @NonNull
  public static FragmentCommunitySearchPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to a non-null root; otherwise the view comes back
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunitySearchPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes what is inflated; the cast inside assumes it belongs to this binding
    // type.
    return ViewDataBinding.<FragmentCommunitySearchPostBinding>inflateInternal(inflater, R.layout.fragment_community_search_post, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommunitySearchPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunitySearchPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, leaving placement of getRoot() to the caller.
    return ViewDataBinding.<FragmentCommunitySearchPostBinding>inflateInternal(inflater, R.layout.fragment_community_search_post, null, false, component);
  }

  public static FragmentCommunitySearchPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommunitySearchPostBinding bind(@NonNull View view, @Nullable Object component) {
    // DataBindingUtil uses the layout id to choose the binding for this layout before the cast.
    return (FragmentCommunitySearchPostBinding)bind(component, view, R.layout.fragment_community_search_post);
  }
}
