/*
 * Declares the data-binding form of the reverse percentage screen's binding: four typed view
 * fields and static factories that inflate or bind that layout. Every factory ends in
 * ViewDataBinding.inflateInternal or in the inherited static bind, both keyed by
 * R.layout.activity_reverse_percentage. The non-deprecated overloads fill in DataBindingUtil's
 * default component. The class is abstract, and ActivityReversePercentageBindingImpl extends it
 * with the rebinding logic.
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

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.connect.view.DeviceSettingRangeValueLayout;
import net.talritor.bluetticloud.widget.HeadTopView;

public abstract class ActivityReversePercentageBinding extends ViewDataBinding {
  @NonNull
  public final LayoutBottomTextviewSwitchBinding bottomContainer;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final DeviceSettingRangeValueLayout srvLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Passes the component, the root and the count of observed local fields up to ViewDataBinding,
   * then stores the views the subclass has already resolved.
   */
  protected ActivityReversePercentageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBottomTextviewSwitchBinding bottomContainer, HeadTopView headTopView,
      DeviceSettingRangeValueLayout srvLayout, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.headTopView = headTopView;
    this.srvLayout = srvLayout;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityReversePercentageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReversePercentageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding factories, this passes attachToRoot straight through, and
    // inflateInternal handles attaching the view.
    return ViewDataBinding.<ActivityReversePercentageBinding>inflateInternal(inflater, R.layout.activity_reverse_percentage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReversePercentageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReversePercentageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the result's root is left detached for the caller to place.
    return ViewDataBinding.<ActivityReversePercentageBinding>inflateInternal(inflater, R.layout.activity_reverse_percentage, null, false, component);
  }

  @NonNull
  public static ActivityReversePercentageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReversePercentageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // component goes first because the inherited static bind takes it before the view, along with
    // the layout id that selects this binding.
    return (ActivityReversePercentageBinding)bind(component, view, R.layout.activity_reverse_percentage);
  }
}
