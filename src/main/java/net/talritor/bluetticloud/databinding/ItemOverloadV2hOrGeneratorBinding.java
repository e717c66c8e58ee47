/*
 * Wraps layout item_overload_v2h_or_generator in a data binding that exposes its title text and
 * two SettingItemView rows as final fields. The static inflate and bind overloads that take no
 * component argument add DataBindingUtil's default component and forward to the versions that do
 * take one. Those versions pass the layout id to ViewDataBinding, which picks the concrete binding
 * class registered for that id and fills these fields through the protected constructor.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;
import net.talritor.lib_common_ui.layout.SettingItemView;

public abstract class ItemOverloadV2hOrGeneratorBinding extends ViewDataBinding {
  @NonNull
  public final SettingItemView itemInputPower;

  @NonNull
  public final SettingItemView itemInputVoltage;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views arrive already found in the inflated tree and are stored unchanged. _localFieldCount
   * goes to ViewDataBinding, which uses it to size its tracking of observed fields.
   */
  protected ItemOverloadV2hOrGeneratorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SettingItemView itemInputPower, SettingItemView itemInputVoltage,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemInputPower = itemInputPower;
    this.itemInputVoltage = itemInputVoltage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemOverloadV2hOrGeneratorBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOverloadV2hOrGeneratorBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is false, root only supplies layout params and the inflated view is not
    // added to it.
    return ViewDataBinding.<ItemOverloadV2hOrGeneratorBinding>inflateInternal(inflater, R.layout.item_overload_v2h_or_generator, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOverloadV2hOrGeneratorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOverloadV2hOrGeneratorBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemOverloadV2hOrGeneratorBinding>inflateInternal(inflater, R.layout.item_overload_v2h_or_generator, null, false, component);
  }

  public static ItemOverloadV2hOrGeneratorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOverloadV2hOrGeneratorBinding bind(@NonNull View view, Object component) {
    // The cast holds only for a view whose root came from this same layout, because bind chooses
    // the binding class by that layout id.
    return (ItemOverloadV2hOrGeneratorBinding)bind(component, view, R.layout.item_overload_v2h_or_generator);
  }
}
