/*
 * Gives typed access to the copy icon, progress bar, swipe-refresh container, content list, title
 * bar, two text labels and empty-state placeholder of the activity_vote_other_content layout.
 * Instances come from inflating that layout or from wrapping an already inflated view, and every
 * route passes through ViewDataBinding with DataBindingUtil's default component unless another is
 * given. A concrete subclass finds the eight views and hands them to the constructor in its
 * parameter order.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.PlaceHolderView;
import net.talritor.bluetticloud.widget.superswiperefresh.SuperSwipeRefreshLayout;

public abstract class ActivityVoteOtherContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCopyContent;

  @NonNull
  public final ProgressBar otherProgress;

  @NonNull
  public final SuperSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvOtherContent;

  @NonNull
  public final HeadTopView titleBar;

  /**
   * tvHasNum and tvProportion are both TextView, so only the field name tells them apart; a mix-up
   * would compile without error.
   */
  @NonNull
  public final TextView tvHasNum;

  @NonNull
  public final TextView tvProportion;

  @NonNull
  public final PlaceHolderView viewEmptyData;

  /**
   * The parameters follow the field order, not the layout order; the views are stored as given,
   * and _localFieldCount goes to the base class to size its observable-field tracking.
   */
  protected ActivityVoteOtherContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCopyContent, ProgressBar otherProgress,
      SuperSwipeRefreshLayout refreshLayout, RecyclerView rvOtherContent, HeadTopView titleBar,
      TextView tvHasNum, TextView tvProportion, PlaceHolderView viewEmptyData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCopyContent = ivCopyContent;
    this.otherProgress = otherProgress;
    this.refreshLayout = refreshLayout;
    this.rvOtherContent = rvOtherContent;
    this.titleBar = titleBar;
    this.tvHasNum = tvHasNum;
    this.tvProportion = tvProportion;
    this.viewEmptyData = viewEmptyData;
  }

  /**
   * Passes the default component, so a DataBindingComponent set through DataBindingUtil is used
   * here as well.
   */
  @NonNull
  public static ActivityVoteOtherContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVoteOtherContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the result to root; false uses root only to derive layout parameters.
    return ViewDataBinding.<ActivityVoteOtherContentBinding>inflateInternal(inflater, R.layout.activity_vote_other_content, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVoteOtherContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVoteOtherContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent, so the returned root is detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<ActivityVoteOtherContentBinding>inflateInternal(inflater, R.layout.activity_vote_other_content, null, false, component);
  }

  /**
   * Only a view inflated from activity_vote_other_content fits, because its layout id selects the
   * binding.
   */
  public static ActivityVoteOtherContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVoteOtherContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Cast from the general type the base bind returns.
    return (ActivityVoteOtherContentBinding)bind(component, view, R.layout.activity_vote_other_content);
  }
}
