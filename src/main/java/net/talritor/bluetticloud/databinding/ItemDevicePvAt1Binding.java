/*
 * Exposes two SettingItemView rows and a title TextView from the item_device_pv_at1 layout and
 * creates the binding for it. The inflate overloads delegate to ViewDataBinding.inflateInternal
 * with that layout id, and the bind overloads delegate to ViewDataBinding's bind with the same id.
 * Overloads missing a component argument use DataBindingUtil.getDefaultComponent().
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

public abstract class ItemDevicePvAt1Binding extends ViewDataBinding {
  @NonNull
  public final SettingItemView itemInputPower;

  @NonNull
  public final SettingItemView itemInputVoltage;

  @NonNull
  public final TextView tvTitle;

  /**
   * itemInputPower and itemInputVoltage are both SettingItemView, so swapping their arguments
   * compiles but puts each field on the other row.
   */
  protected ItemDevicePvAt1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      SettingItemView itemInputPower, SettingItemView itemInputVoltage, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemInputPower = itemInputPower;
    this.itemInputVoltage = itemInputVoltage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemDevicePvAt1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root serves as the parent during inflation, and the view is added to it only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDevicePvAt1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDevicePvAt1Binding>inflateInternal(inflater, R.layout.item_device_pv_at1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDevicePvAt1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller is responsible for placing getRoot().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDevicePvAt1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDevicePvAt1Binding>inflateInternal(inflater, R.layout.item_device_pv_at1, null, false, component);
  }

  public static ItemDevicePvAt1Binding bind(@NonNull View view) {
    // Works only on the root view of item_device_pv_at1, because that id picks the binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDevicePvAt1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the base method returns.
    return (ItemDevicePvAt1Binding)bind(component, view, R.layout.item_device_pv_at1);
  }
}
