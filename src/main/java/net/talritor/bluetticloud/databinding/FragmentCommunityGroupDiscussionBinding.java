/*
 * Abstract data binding for the community group discussion fragment. It exposes a
 * SuperSwipeRefreshLayout, a RecyclerView of groups and a PlaceHolderView for the empty state.
 * FragmentCommunityGroupDiscussionBindingImpl locates these views and passes them to the protected
 * constructor. The static inflate and bind overloads all route through ViewDataBinding with
 * R.layout.fragment_community_group_discussion, using DataBindingUtil's default component when
 * none is given.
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

public abstract class FragmentCommunityGroupDiscussionBinding extends ViewDataBinding {
  @NonNull
  public final SuperSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final PlaceHolderView viewEmptyData;

  /**
   * Subclasses supply the three views already located in the layout; _localFieldCount is forwarded
   * unchanged to ViewDataBinding.
   */
  protected FragmentCommunityGroupDiscussionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull SuperSwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvGroup, @NonNull PlaceHolderView viewEmptyData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvGroup = rvGroup;
    this.viewEmptyData = viewEmptyData;
  }

  @NonNull
  public static FragmentCommunityGroupDiscussionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and defers to the overload that performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunityGroupDiscussionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommunityGroupDiscussionBinding>inflateInternal(inflater, R.layout.fragment_community_group_discussion, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommunityGroupDiscussionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunityGroupDiscussionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout params.
    return ViewDataBinding.<FragmentCommunityGroupDiscussionBinding>inflateInternal(inflater, R.layout.fragment_community_group_discussion, null, false, component);
  }

  public static FragmentCommunityGroupDiscussionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommunityGroupDiscussionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Hands the layout id to ViewDataBinding.bind and casts the returned binding to this type.
    return (FragmentCommunityGroupDiscussionBinding)bind(component, view, R.layout.fragment_community_group_discussion);
  }
}
