/*
 * Abstract data binding base for the notify-setting layout, holding its expandable list and head
 * bar. Every static inflate and bind overload goes through ViewDataBinding, which resolves the
 * concrete binding for R.layout.activity_notify_setting. The overloads that take no component pass
 * DataBindingUtil's default component.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.lib_common_ui.expandablerecyclerview.ExpandableRecyclerView;

public abstract class ActivityNotifySettingBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableRecyclerView expandView;

  @NonNull
  public final HeadTopView headTopView;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; a subclass passes the number of
   * observable fields it tracks.
   */
  protected ActivityNotifySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableRecyclerView expandView, HeadTopView headTopView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandView = expandView;
    this.headTopView = headTopView;
  }

  @NonNull
  public static ActivityNotifySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotifySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for its root, typed through the
    // type argument.
    return ViewDataBinding.<ActivityNotifySettingBinding>inflateInternal(inflater, R.layout.activity_notify_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotifySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotifySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the returned root is detached and the caller must add it to
    // a view hierarchy.
    return ViewDataBinding.<ActivityNotifySettingBinding>inflateInternal(inflater, R.layout.activity_notify_setting, null, false, component);
  }

  public static ActivityNotifySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotifySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast assumes the binding found for that view
    // comes from activity_notify_setting.
    return (ActivityNotifySettingBinding)bind(component, view, R.layout.activity_notify_setting);
  }
}
