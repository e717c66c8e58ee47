/*
 * Declares the binding type for the item_device_pv_ha1 layout. It holds three public final view
 * references, set once by the constructor, plus static inflate and bind helpers. The helpers
 * without a component argument pass DataBindingUtil.getDefaultComponent() to their deprecated
 * overloads. Those overloads hand the layout id to ViewDataBinding's inflateInternal or bind,
 * which build the concrete instance.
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
import net.talritor.lib_common_ui.layout.SettingItemView;

/**
 * The class is abstract, so every instance is a subclass such as ItemDevicePvHa1BindingImpl.
 */
public abstract class ItemDevicePvHa1Binding extends ViewDataBinding {
  @NonNull
  public final SettingItemView itemInputPower;

  @NonNull
  public final SettingItemView itemInputVoltage;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount tells the base class how many observable fields to track.
   * ItemDevicePvHa1BindingImpl passes 0.
   */
  protected ItemDevicePvHa1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      SettingItemView itemInputPower, SettingItemView itemInputVoltage, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemInputPower = itemInputPower;
    this.itemInputVoltage = itemInputVoltage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemDevicePvHa1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDevicePvHa1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated view is added to root. If it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemDevicePvHa1Binding>inflateInternal(inflater, R.layout.item_device_pv_ha1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDevicePvHa1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDevicePvHa1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ItemDevicePvHa1Binding>inflateInternal(inflater, R.layout.item_device_pv_ha1, null, false, component);
  }

  public static ItemDevicePvHa1Binding bind(@NonNull View view) {
    // The default component is passed on, so a custom component has to use the deprecated
    // overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDevicePvHa1Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDevicePvHa1Binding)bind(component, view, R.layout.item_device_pv_ha1);
  }
}
