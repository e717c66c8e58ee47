/*
 * Declares the data-binding class for shop_rv_item_logistics_time, with its state and time text
 * views. Every static inflate and bind overload reaches ViewDataBinding with this layout id. Each
 * takes the default binding component unless one is given. The class is abstract, so the object
 * returned is always a subclass.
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

public abstract class ShopRvItemLogisticsTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  /**
   * A subclass passes in the two views it resolved, and they are kept as given.
   */
  protected ShopRvItemLogisticsTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvState, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvState = tvState;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ShopRvItemLogisticsTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopRvItemLogisticsTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root. With a null root, the
    // layout is inflated without parent layout params.
    return ViewDataBinding.<ShopRvItemLogisticsTimeBinding>inflateInternal(inflater, R.layout.shop_rv_item_logistics_time, root, attachToRoot, component);
  }

  @NonNull
  public static ShopRvItemLogisticsTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopRvItemLogisticsTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShopRvItemLogisticsTimeBinding>inflateInternal(inflater, R.layout.shop_rv_item_logistics_time, null, false, component);
  }

  public static ShopRvItemLogisticsTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopRvItemLogisticsTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of this layout, because ViewDataBinding.bind
    // selects the binding by layout id.
    return (ShopRvItemLogisticsTimeBinding)bind(component, view, R.layout.shop_rv_item_logistics_time);
  }
}
