/*
 * Exposes six views of the device-energy-type item layout, including a RecyclerView, and provides
 * the factories that create the binding. The inflate overloads route to
 * ViewDataBinding.inflateInternal with R.layout.item_device_energy_type, and the bind overloads
 * route to ViewDataBinding's bind with the same id. Overloads lacking a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.talritor.bluetticloud.R;

public abstract class ItemDeviceEnergyTypeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton ivMore;

  @NonNull
  public final AppCompatImageView ivTypeTag;

  /**
   * The binding only holds this reference; it sets no adapter or layout manager, so the caller
   * must supply both.
   */
  @NonNull
  public final RecyclerView rvInner;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvTypeName;

  /**
   * The view arguments arrive in field order and are stored as given. Three of them are TextViews,
   * so a subclass that passes them in the wrong order still compiles but fills tvLocation, tvPower
   * and tvTypeName with the wrong views.
   */
  protected ItemDeviceEnergyTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton ivMore, AppCompatImageView ivTypeTag,
      RecyclerView rvInner, TextView tvLocation, TextView tvPower, TextView tvTypeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMore = ivMore;
    this.ivTypeTag = ivTypeTag;
    this.rvInner = rvInner;
    this.tvLocation = tvLocation;
    this.tvPower = tvPower;
    this.tvTypeName = tvTypeName;
  }

  @NonNull
  public static ItemDeviceEnergyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated view is added to root; otherwise root only acts as the
    // parent during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceEnergyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceEnergyTypeBinding>inflateInternal(inflater, R.layout.item_device_energy_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceEnergyTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the caller adds getRoot() where it is needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceEnergyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceEnergyTypeBinding>inflateInternal(inflater, R.layout.item_device_energy_type, null, false, component);
  }

  public static ItemDeviceEnergyTypeBinding bind(@NonNull View view) {
    // Expects the root view of item_device_energy_type, because the layout id decides which
    // binding class is built.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceEnergyTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the base method returns.
    return (ItemDeviceEnergyTypeBinding)bind(component, view, R.layout.item_device_energy_type);
  }
}
