/*
 * Declares the data-binding type for fragment_community_search_life, exposing four views as final
 * fields: the swipe-refresh container, the rvLife list, the tvLifeNum text and the empty-data
 * placeholder. The static inflate and bind methods hand this layout's id to ViewDataBinding or
 * DataBindingUtil and cast the result. The overloads without a component supply DataBindingUtil's
 * default component and forward to the deprecated overloads that take one explicitly.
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

public abstract class FragmentCommunitySearchLifeBinding extends ViewDataBinding {
  @NonNull
  public final SuperSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvLife;

  @NonNull
  public final TextView tvLifeNum;

  @NonNull
  public final PlaceHolderView viewEmptyData;

  protected FragmentCommunitySearchLifeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SuperSwipeRefreshLayout refreshLayout, RecyclerView rvLife,
      TextView tvLifeNum, PlaceHolderView viewEmptyData) {
    // _localFieldCount sets how many observable fields ViewDataBinding tracks; the subclass shown
    // for this layout passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvLife = rvLife;
    this.tvLifeNum = tvLifeNum;
    this.viewEmptyData = viewEmptyData;
  }

  @NonNull
  public static FragmentCommunitySearchLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With root non-null and attachToRoot true, the new view is added to root; a null root leaves
    // it detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunitySearchLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast inside inflateInternal relies on this layout id matching this binding type.
    return ViewDataBinding.<FragmentCommunitySearchLifeBinding>inflateInternal(inflater, R.layout.fragment_community_search_life, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommunitySearchLifeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunitySearchLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so getRoot() is returned detached for the caller to place.
    return ViewDataBinding.<FragmentCommunitySearchLifeBinding>inflateInternal(inflater, R.layout.fragment_community_search_life, null, false, component);
  }

  public static FragmentCommunitySearchLifeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommunitySearchLifeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id steers DataBindingUtil to this layout's binding; the result is cast to this
    // type.
    return (FragmentCommunitySearchLifeBinding)bind(component, view, R.layout.fragment_community_search_life);
  }
}
