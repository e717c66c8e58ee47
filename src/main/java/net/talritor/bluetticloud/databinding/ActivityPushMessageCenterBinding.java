/*
 * Holds typed references to the five id-bearing views of the activity_push_message_center layout:
 * the head bar, an empty-state container with its image, a SuperSwipeRefreshLayout and a
 * SwipeMenuRecyclerView. Instances come from the inflate overloads, which create the tree from the
 * layout, or from the bind overloads, which wrap an existing tree. Both paths go through
 * ViewDataBinding to the concrete subclass that finds and casts the views.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.superswiperefresh.SuperSwipeRefreshLayout;
import net.talritor.bluetticloud.widget.swipe.SwipeMenuRecyclerView;

public abstract class ActivityPushMessageCenterBinding extends ViewDataBinding {
  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final SuperSwipeRefreshLayout refreshLayout;

  @NonNull
  public final SwipeMenuRecyclerView rvPushMessage;

  @NonNull
  public final RelativeLayout viewEmptyData;

  /**
   * Each field is assigned once here from a view the subclass has already cast. The root view has
   * no field in this class.
   */
  protected ActivityPushMessageCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeadTopView headTopView, ImageView ivEmpty,
      SuperSwipeRefreshLayout refreshLayout, SwipeMenuRecyclerView rvPushMessage,
      RelativeLayout viewEmptyData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headTopView = headTopView;
    this.ivEmpty = ivEmpty;
    this.refreshLayout = refreshLayout;
    this.rvPushMessage = rvPushMessage;
    this.viewEmptyData = viewEmptyData;
  }

  @NonNull
  public static ActivityPushMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil and leaves the inflation to the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPushMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only provides
    // layout parameters, and root may be null.
    return ViewDataBinding.<ActivityPushMessageCenterBinding>inflateInternal(inflater, R.layout.activity_push_message_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPushMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPushMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach produce a detached tree.
    return ViewDataBinding.<ActivityPushMessageCenterBinding>inflateInternal(inflater, R.layout.activity_push_message_center, null, false, component);
  }

  @NonNull
  public static ActivityPushMessageCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPushMessageCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of activity_push_message_center.
    return (ActivityPushMessageCenterBinding)bind(component, view, R.layout.activity_push_message_center);
  }
}
