/*
 * Gives typed access to the header bar, tab strip and ViewPager2 of the
 * activity_user_install_apply layout, and produces instances either by inflating that layout or by
 * wrapping a view already inflated from it. Every factory ends in ViewDataBinding.inflateInternal
 * or the base bind, using DataBindingUtil's default component when the caller passes none.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public abstract class ActivityUserInstallApplyBinding extends ViewDataBinding {
  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPage2;

  /**
   * The views arrive already located, so the constructor only stores them; _localFieldCount tells
   * the base class how many observable fields it must track.
   */
  protected ActivityUserInstallApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeadTopView headTopView, TabLayout tabLayout, ViewPager2 viewPage2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headTopView = headTopView;
    this.tabLayout = tabLayout;
    this.viewPage2 = viewPage2;
  }

  /**
   * Uses the default component, so a DataBindingComponent registered through DataBindingUtil still
   * takes part in this inflation.
   */
  @NonNull
  public static ActivityUserInstallApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserInstallApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new hierarchy is added to root; with false, root only supplies
    // layout parameters, as LayoutInflater does.
    return ViewDataBinding.<ActivityUserInstallApplyBinding>inflateInternal(inflater, R.layout.activity_user_install_apply, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserInstallApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout parameters from a container until it
    // is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserInstallApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserInstallApplyBinding>inflateInternal(inflater, R.layout.activity_user_install_apply, null, false, component);
  }

  public static ActivityUserInstallApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserInstallApplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns the general ViewDataBinding type.
    return (ActivityUserInstallApplyBinding)bind(component, view, R.layout.activity_user_install_apply);
  }
}
