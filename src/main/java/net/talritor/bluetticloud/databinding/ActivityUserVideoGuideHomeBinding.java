/*
 * Gives typed access to the header view and the list of the activity_user_video_guide_home layout,
 * and produces instances by inflating that layout or by wrapping an already inflated view. All
 * factories end in ViewDataBinding.inflateInternal or the base bind, using DataBindingUtil's
 * default component unless one is given.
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
import net.talritor.bluetticloud.widget.HeadTopView;

public abstract class ActivityUserVideoGuideHomeBinding extends ViewDataBinding {
  @NonNull
  public final HeadTopView headerView;

  @NonNull
  public final RecyclerView rvSerialModel;

  /**
   * Just keeps the two views it is handed; the base constructor takes _localFieldCount to size its
   * tracking of observable fields.
   */
  protected ActivityUserVideoGuideHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeadTopView headerView, RecyclerView rvSerialModel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.rvSerialModel = rvSerialModel;
  }

  @NonNull
  public static ActivityUserVideoGuideHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so a DataBindingComponent set through DataBindingUtil applies
    // here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserVideoGuideHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the result to root; false uses root only for layout parameters.
    return ViewDataBinding.<ActivityUserVideoGuideHomeBinding>inflateInternal(inflater, R.layout.activity_user_video_guide_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserVideoGuideHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserVideoGuideHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserVideoGuideHomeBinding>inflateInternal(inflater, R.layout.activity_user_video_guide_home, null, false, component);
  }

  /**
   * Works only for a view inflated from activity_user_video_guide_home, because that layout id
   * selects how the view is bound.
   */
  public static ActivityUserVideoGuideHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserVideoGuideHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrowing cast, as the base bind is typed to ViewDataBinding.
    return (ActivityUserVideoGuideHomeBinding)bind(component, view, R.layout.activity_user_video_guide_home);
  }
}
