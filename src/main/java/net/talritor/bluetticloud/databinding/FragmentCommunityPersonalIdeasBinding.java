/*
 * Declares the data-binding type for fragment_community_personal_ideas, exposing its swipe-refresh
 * container, RecyclerView and empty-state PlaceHolderView as final fields. The static inflate and
 * bind methods reach ViewDataBinding and DataBindingUtil with this layout's id, and the result is
 * cast to this type. The overloads without a component argument supply DataBindingUtil's default
 * component and forward to the deprecated overloads that take one.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.PlaceHolderView;
import net.talritor.bluetticloud.widget.superswiperefresh.SuperSwipeRefreshLayout;

public abstract class FragmentCommunityPersonalIdeasBinding extends ViewDataBinding {
  @NonNull
  public final SuperSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvPersonal;

  @NonNull
  public final PlaceHolderView viewEmptyData;

  protected FragmentCommunityPersonalIdeasBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SuperSwipeRefreshLayout refreshLayout, RecyclerView rvPersonal,
      PlaceHolderView viewEmptyData) {
    // _localFieldCount tells ViewDataBinding how many observable local fields to track. The
    // subclass shown for this layout passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvPersonal = rvPersonal;
    this.viewEmptyData = viewEmptyData;
  }

  @NonNull
  public static FragmentCommunityPersonalIdeasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is true, the inflated view is added to root; with a
    // null root nothing is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunityPersonalIdeasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is what ties inflation to this binding type. The cast inside inflateInternal
    // assumes the layout and the type match.
    return ViewDataBinding.<FragmentCommunityPersonalIdeasBinding>inflateInternal(inflater, R.layout.fragment_community_personal_ideas, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommunityPersonalIdeasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunityPersonalIdeasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachToRoot false, so getRoot() must be added to a container by the
    // caller.
    return ViewDataBinding.<FragmentCommunityPersonalIdeasBinding>inflateInternal(inflater, R.layout.fragment_community_personal_ideas, null, false, component);
  }

  public static FragmentCommunityPersonalIdeasBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommunityPersonalIdeasBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets DataBindingUtil pick the binding built for this layout; the result is
    // then cast to this type.
    return (FragmentCommunityPersonalIdeasBinding)bind(component, view, R.layout.fragment_community_personal_ideas);
  }
}
