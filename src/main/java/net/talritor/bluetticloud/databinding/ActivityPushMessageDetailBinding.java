/*
 * Exposes six id-bearing views of the activity_push_message_detail layout as public final fields:
 * the head bar, a tag image, an AppCompatButton named tvDeviceList and three text views. The
 * inflate overloads create that tree, and the bind overloads wrap one already built. Both resolve
 * through ViewDataBinding to the concrete subclass, which passes the views to the constructor.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public abstract class ActivityPushMessageDetailBinding extends ViewDataBinding {
  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final AppCompatImageView ivPushTag;

  @NonNull
  public final AppCompatButton tvDeviceList;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each reference is stored once and never reassigned. _localFieldCount is the number of
   * observable fields the base class tracks.
   */
  protected ActivityPushMessageDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeadTopView headTopView, AppCompatImageView ivPushTag,
      AppCompatButton tvDeviceList, TextView tvMessage, TextView tvTips, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headTopView = headTopView;
    this.ivPushTag = ivPushTag;
    this.tvDeviceList = tvDeviceList;
    this.tvMessage = tvMessage;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityPushMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, and the four-argument form does the work
    // with the same parent and flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPushMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root, while false uses root only for layout parameters.
    return ViewDataBinding.<ActivityPushMessageDetailBinding>inflateInternal(inflater, R.layout.activity_push_message_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPushMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPushMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach mean the result is detached.
    return ViewDataBinding.<ActivityPushMessageDetailBinding>inflateInternal(inflater, R.layout.activity_push_message_detail, null, false, component);
  }

  @NonNull
  public static ActivityPushMessageDetailBinding bind(@NonNull View view) {
    // Wraps an existing tree instead of inflating, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPushMessageDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of activity_push_message_detail.
    return (ActivityPushMessageDetailBinding)bind(component, view, R.layout.activity_push_message_detail);
  }
}
