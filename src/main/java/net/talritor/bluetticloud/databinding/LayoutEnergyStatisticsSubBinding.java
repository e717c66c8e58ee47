/*
 * Abstract data binding type for the energy statistics sub layout, with no views or variables of
 * its own. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout's id,
 * and both bind overloads end in ViewDataBinding.bind with it. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated variants that take one.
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

public abstract class LayoutEnergyStatisticsSubBinding extends ViewDataBinding {
  protected LayoutEnergyStatisticsSubBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // _localFieldCount is the number of observable fields the subclass tracks; the implementation
    // in this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutEnergyStatisticsSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with attachToRoot lets the inflater both apply the parent's params and attach
    // the view; the component overload does the actual work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEnergyStatisticsSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEnergyStatisticsSubBinding>inflateInternal(inflater, R.layout.layout_energy_statistics_sub, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEnergyStatisticsSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEnergyStatisticsSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the returned binding's root is detached.
    return ViewDataBinding.<LayoutEnergyStatisticsSubBinding>inflateInternal(inflater, R.layout.layout_energy_statistics_sub, null, false, component);
  }

  public static LayoutEnergyStatisticsSubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEnergyStatisticsSubBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up a binding for the view against this layout id and casts the result to this type.
    return (LayoutEnergyStatisticsSubBinding)bind(component, view, R.layout.layout_energy_statistics_sub);
  }
}
