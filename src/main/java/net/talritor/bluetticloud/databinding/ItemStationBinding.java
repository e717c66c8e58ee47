/*
 * Wraps the item_station layout, which has a details button and two text views, and provides typed
 * access to them. Static inflate overloads build the tree through ViewDataBinding.inflateInternal
 * with R.layout.item_station, and bind attaches to a view that is already inflated. When no
 * component is given, DataBindingUtil.getDefaultComponent() is used. The three final fields are
 * assigned once, by the constructor a concrete subclass calls.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;

public abstract class ItemStationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnDetails;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPercent;

  /**
   * The views are stored as given; _localFieldCount is forwarded so ViewDataBinding can size its
   * observed-field tracking.
   */
  protected ItemStationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnDetails, TextView tvName, TextView tvPercent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDetails = btnDetails;
    this.tvName = tvName;
    this.tvPercent = tvPercent;
  }

  @NonNull
  public static ItemStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false root only shapes the layout
    // parameters.
    return ViewDataBinding.<ItemStationBinding>inflateInternal(inflater, R.layout.item_station, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attach is false, so the caller places the returned root itself.
    return ViewDataBinding.<ItemStationBinding>inflateInternal(inflater, R.layout.item_station, null, false, component);
  }

  public static ItemStationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStationBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from item_station, narrowed from the base type.
    return (ItemStationBinding)bind(component, view, R.layout.item_station);
  }
}
