/*
 * Declares the data-binding class for the shop_rv_item_logistics_date layout: a date text, a
 * nested RecyclerView and several plain views. Unlike the view bindings, it extends
 * ViewDataBinding and is abstract, so its inflate and bind methods obtain the instance from the
 * data-binding library for this layout ID. The non-deprecated overloads pass DataBindingUtil's
 * default component, and the deprecated ones take the component directly.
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
import androidx.recyclerview.widget.RecyclerView;

import net.talritor.bluetticloud.R;

/**
 * Abstract, so instances come only from the library calls in inflate and bind, never from a
 * constructor call here.
 */
public abstract class ShopRvItemLogisticsDateBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvTime;

  @NonNull
  public final TextView tvDate;

  /**
   * Typed as plain View, so only base View operations, such as visibility and background, are
   * available without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewCircle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewMid;

  @NonNull
  public final View viewTop;

  /**
   * Passes the component, root and local field count up to ViewDataBinding and then stores the
   * child views. It is protected, so only subclasses can supply them.
   */
  protected ShopRvItemLogisticsDateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvTime, TextView tvDate, View view, View viewBottom,
      View viewCircle, View viewLine, View viewMid, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTime = rvTime;
    this.tvDate = tvDate;
    this.view = view;
    this.viewBottom = viewBottom;
    this.viewCircle = viewCircle;
    this.viewLine = viewLine;
    this.viewMid = viewMid;
    this.viewTop = viewTop;
  }

  @NonNull
  public static ShopRvItemLogisticsDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component and forwards to the deprecated four-argument form,
    // which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ShopRvItemLogisticsDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it if attachToRoot is true, and
    // returns the binding typed as this class.
    return ViewDataBinding.<ShopRvItemLogisticsDateBinding>inflateInternal(inflater, R.layout.shop_rv_item_logistics_date, root, attachToRoot, component);
  }

  @NonNull
  public static ShopRvItemLogisticsDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parentless form of the view bindings: no root, no attach, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ShopRvItemLogisticsDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so the returned binding's root carries no
    // layout params from a container.
    return ViewDataBinding.<ShopRvItemLogisticsDateBinding>inflateInternal(inflater, R.layout.shop_rv_item_logistics_date, null, false, component);
  }

  @NonNull
  public static ShopRvItemLogisticsDateBinding bind(@NonNull View view) {
    // Binds an existing view tree that was inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ShopRvItemLogisticsDateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind looks up the binding for this layout ID, and the result is then cast to
    // this type.
    return (ShopRvItemLogisticsDateBinding)bind(component, view, R.layout.shop_rv_item_logistics_date);
  }
}
