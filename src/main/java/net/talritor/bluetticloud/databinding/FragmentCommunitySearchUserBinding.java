/*
 * Declares the data-binding type for fragment_community_search_user, exposing four views as final
 * fields: the swipe-refresh container, the rvUser list, the tvUserNum text and the empty-data
 * placeholder. The static inflate and bind methods pass this layout's id to ViewDataBinding or
 * DataBindingUtil and cast the result to this type. The overloads without a component supply
 * DataBindingUtil's default component and forward to the deprecated overloads that take one.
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

public abstract class FragmentCommunitySearchUserBinding extends ViewDataBinding {
  @NonNull
  public final SuperSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final TextView tvUserNum;

  @NonNull
  public final PlaceHolderView viewEmptyData;

  protected FragmentCommunitySearchUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SuperSwipeRefreshLayout refreshLayout, RecyclerView rvUser,
      TextView tvUserNum, PlaceHolderView viewEmptyData) {
    // _localFieldCount is handed to ViewDataBinding, which uses it to size its tracking of
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvUser = rvUser;
    this.tvUserNum = tvUserNum;
    this.viewEmptyData = viewEmptyData;
  }

  @NonNull
  public static FragmentCommunitySearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is non-null and attachToRoot is true, the inflated view is added to root; otherwise
    // it is returned detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunitySearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast inside inflateInternal depends on this layout id matching this binding type.
    return ViewDataBinding.<FragmentCommunitySearchUserBinding>inflateInternal(inflater, R.layout.fragment_community_search_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommunitySearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunitySearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach getRoot() itself.
    return ViewDataBinding.<FragmentCommunitySearchUserBinding>inflateInternal(inflater, R.layout.fragment_community_search_user, null, false, component);
  }

  public static FragmentCommunitySearchUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommunitySearchUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets DataBindingUtil select this layout's binding, which is then cast to this
    // type.
    return (FragmentCommunitySearchUserBinding)bind(component, view, R.layout.fragment_community_search_user);
  }
}
