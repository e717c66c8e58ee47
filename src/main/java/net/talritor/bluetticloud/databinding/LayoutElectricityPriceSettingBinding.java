/*
 * Holds the four typed child views of R.layout.layout_electricity_price_setting and the static
 * ways to obtain a binding for it. inflate overloads build the view tree through
 * ViewDataBinding.inflateInternal with this layout ID. bind overloads attach to an existing view
 * through ViewDataBinding.bind. The forms without a component argument use
 * DataBindingUtil.getDefaultComponent(). Subclasses pass the found views to the protected
 * constructor, which stores each one once.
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
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;

public abstract class LayoutElectricityPriceSettingBinding extends ViewDataBinding {
  @NonNull
  public final KeyValueVerticalView kvvFixElectricitySetting;

  @NonNull
  public final KeyValueVerticalView kvvValleyElectricitySetting;

  @NonNull
  public final HeadTopView toolBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is handed to ViewDataBinding, which sizes its observable-field tracking from
   * it.
   */
  protected LayoutElectricityPriceSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, KeyValueVerticalView kvvFixElectricitySetting,
      KeyValueVerticalView kvvValleyElectricitySetting, HeadTopView toolBar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.kvvFixElectricitySetting = kvvFixElectricitySetting;
    this.kvvValleyElectricitySetting = kvvValleyElectricitySetting;
    this.toolBar = toolBar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutElectricityPriceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutElectricityPriceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding from inflateInternal, typed as this class. With attachToRoot true, the
    // view is also added to root.
    return ViewDataBinding.<LayoutElectricityPriceSettingBinding>inflateInternal(inflater, R.layout.layout_electricity_price_setting, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutElectricityPriceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutElectricityPriceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is detached inflation: with no parent, no parent layout params apply.
    return ViewDataBinding.<LayoutElectricityPriceSettingBinding>inflateInternal(inflater, R.layout.layout_electricity_price_setting, null, false, component);
  }

  public static LayoutElectricityPriceSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutElectricityPriceSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component is passed first, matching ViewDataBinding.bind's parameter order, and the
    // result is cast to this type.
    return (LayoutElectricityPriceSettingBinding)bind(component, view, R.layout.layout_electricity_price_setting);
  }
}
