/*
 * Declares the data binding type for the device_item_energy_type_item_dialog layout, with three
 * final view fields. The class is abstract, so instances come from the static inflate and bind
 * methods, which delegate to ViewDataBinding by layout resource ID and cast the result to this
 * type. Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * overload that takes one. The overloads that take a component explicitly are marked deprecated.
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

public abstract class DeviceItemEnergyTypeItemDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageFilterView ivType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  /**
   * Protected, so only a subclass can supply the views; the binding component, root and local
   * field count are passed to the ViewDataBinding constructor unchanged.
   */
  protected DeviceItemEnergyTypeItemDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageFilterView ivType, TextView tvTitle, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivType = ivType;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @NonNull
  public static DeviceItemEnergyTypeItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component, keeping root and
    // attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceItemEnergyTypeItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource ID and attaches it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<DeviceItemEnergyTypeItemDialogBinding>inflateInternal(inflater, R.layout.device_item_energy_type_item_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceItemEnergyTypeItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceItemEnergyTypeItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, which matches the single-argument inflate that delegates here.
    return ViewDataBinding.<DeviceItemEnergyTypeItemDialogBinding>inflateInternal(inflater, R.layout.device_item_energy_type_item_dialog, null, false, component);
  }

  /**
   * Unlike the inflate methods, this bind carries no NonNull annotation on its return value.
   */
  public static DeviceItemEnergyTypeItemDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceItemEnergyTypeItemDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind obtains the binding for this layout ID on the given view, and the cast
    // expects that result to be an instance of this type.
    return (DeviceItemEnergyTypeItemDialogBinding)bind(component, view, R.layout.device_item_energy_type_item_dialog);
  }
}
