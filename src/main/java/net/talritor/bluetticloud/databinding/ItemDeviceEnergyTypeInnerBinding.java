/*
 * Wraps the three views of the inner device-energy-type item layout, an ImageFilterView and two
 * TextViews, and builds the binding. Inflate overloads call ViewDataBinding.inflateInternal with
 * R.layout.item_device_energy_type_inner, and bind overloads call ViewDataBinding's bind with that
 * id. Where no component is passed, DataBindingUtil.getDefaultComponent() is used.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;

public abstract class ItemDeviceEnergyTypeInnerBinding extends ViewDataBinding {
  @NonNull
  public final ImageFilterView ivType;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvTitle;

  /**
   * tvPower and tvTitle are both TextViews, so passing them in swapped order compiles but binds
   * each field to the other view.
   */
  protected ItemDeviceEnergyTypeInnerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageFilterView ivType, TextView tvPower, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivType = ivType;
    this.tvPower = tvPower;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemDeviceEnergyTypeInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot controls whether the inflated view is added to root; root is also the parent
    // used during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceEnergyTypeInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceEnergyTypeInnerBinding>inflateInternal(inflater, R.layout.item_device_energy_type_inner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceEnergyTypeInnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching it anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceEnergyTypeInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceEnergyTypeInnerBinding>inflateInternal(inflater, R.layout.item_device_energy_type_inner, null, false, component);
  }

  public static ItemDeviceEnergyTypeInnerBinding bind(@NonNull View view) {
    // The view must be the root of item_device_energy_type_inner for the layout id lookup to
    // match.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceEnergyTypeInnerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general ViewDataBinding result to this class.
    return (ItemDeviceEnergyTypeInnerBinding)bind(component, view, R.layout.item_device_energy_type_inner);
  }
}
