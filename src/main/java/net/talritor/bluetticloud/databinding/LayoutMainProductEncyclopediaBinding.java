/*
 * Declares the data binding type for the product encyclopedia layout, exposing its RecyclerView
 * and HeadTopView title bar as final fields set by the protected constructor. Each inflate or bind
 * overload without a component delegates to one given DataBindingUtil.getDefaultComponent(). Those
 * overloads reach ViewDataBinding.inflateInternal or the library's bind with this layout's id and
 * cast the result.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public abstract class LayoutMainProductEncyclopediaBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HeadTopView titleBar;

  protected LayoutMainProductEncyclopediaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, HeadTopView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @NonNull
  public static LayoutMainProductEncyclopediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMainProductEncyclopediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMainProductEncyclopediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library maps to its id; the
    // type argument only fixes the return type.
    return ViewDataBinding.<LayoutMainProductEncyclopediaBinding>inflateInternal(inflater, R.layout.layout_main_product_encyclopedia, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutMainProductEncyclopediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attaching.
    return ViewDataBinding.<LayoutMainProductEncyclopediaBinding>inflateInternal(inflater, R.layout.layout_main_product_encyclopedia, null, false, component);
  }

  public static LayoutMainProductEncyclopediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMainProductEncyclopediaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id lets the library pick the binding for this layout, and the cast
    // narrows its ViewDataBinding result.
    return (LayoutMainProductEncyclopediaBinding)bind(component, view, R.layout.layout_main_product_encyclopedia);
  }
}
